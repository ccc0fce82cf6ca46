/*
 * Resolves a PayReservationViewModel through Koin each time it is invoked. It gets the
 * ViewModelStoreOwner from ownerProducer, picks the creation extras and takes the fragment's Koin
 * scope. It then passes all of this, with the optional qualifier and parameters, to
 * resolveViewModel, tying the instance to that owner's store.
 */
package com.melledor.core.ui.reservation

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.melledor.core.viewmodel.reservation.PayReservationViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
     * Provider que resuelve el PayReservationViewModel usando la Scope de Koin
     */
public class PayReservationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Extras from extrasProducer win. Without them, an activity owner supplies its own
        // defaults, and any other owner, such as a parent fragment, falls back to this fragment's
        // default extras.
        val extras =
            extrasProducer?.invoke() ?: when (owner) {
                is ComponentActivity -> owner.defaultViewModelCreationExtras
                else -> fragment.defaultViewModelCreationExtras
            }

        // The scope always comes from the fragment, never from the owner, so scoped dependencies
        // follow this fragment even when the store belongs to the activity.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            PayReservationViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
