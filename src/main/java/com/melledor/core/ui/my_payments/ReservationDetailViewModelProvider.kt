/*
 * Resolves a ReservationDetailViewModel through Koin in the store the owner producer returns. With
 * ReservationDetailOwnerProducer that store is the activity's, so the instance is shared by the
 * activity's fragments. The Koin scope and the fallback extras still come from the fragment.
 */
package com.melledor.core.ui.my_payments

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.viewmodel.reservation.ReservationDetailViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ReservationDetailViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // One owner serves both the store and the ComponentActivity check, so the extras match the
        // store they are used with.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Prefer the activity's default extras when the owner is an activity
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            ReservationDetailViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            parameters = parameters,
            scope = fragment.getKoinScope()
        )
    }
}
