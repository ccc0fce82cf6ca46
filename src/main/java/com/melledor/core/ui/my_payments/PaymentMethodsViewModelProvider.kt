/*
 * Resolves a PaymentMethodsViewModel through Koin in the store of the owner the producer returns.
 * When that owner is PaymentMethodsOwnerProducer's activity, the instance is shared across the
 * activity's fragments. The fragment still supplies the Koin scope and the last-resort extras.
 */
package com.melledor.core.ui.my_payments

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.viewmodel.payment.PaymentMethodsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class PaymentMethodsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is produced once per call and used for both the store and the extras check, so
        // both come from the same object.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Prefer the activity's default extras when the owner is an activity
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            PaymentMethodsViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            parameters = parameters,
            scope = fragment.getKoinScope()
        )
    }
}
