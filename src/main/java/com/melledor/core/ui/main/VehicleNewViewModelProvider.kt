/*
 * Resolves a VehicleNewViewModel through Koin each time it is invoked and keeps it in the
 * ViewModelStore of the owner that the producer returns. Extras come from the given producer or,
 * without one, from the fragment's defaults. The Koin scope and any parameters also come from the
 * fragment and the constructor, so the same fragment, qualifier and owner give the same lookup
 * every time.
 */
package com.melledor.core.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class VehicleNewViewModelProvider(private val fragment: Fragment,
                          private val qualifier: Qualifier?,
                          private val ownerProducer: () -> ViewModelStoreOwner,
                          private val extrasProducer: (() -> CreationExtras)?,
                          private val parameters: ParametersDefinition?) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        // The owner producer runs on every invoke, so the owner must already be able to give its
        // store when the ViewModel is requested.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Passing a null key leaves the choice of store key to resolveViewModel.
        return resolveViewModel(VehicleNewViewModel::class, viewModelStore, null, extras, qualifier, scope, parameters)
    }
}
