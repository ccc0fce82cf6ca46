/*
 * Builds a MainViewModel on demand by the same steps as MainAppViewModelProvider, differing only
 * in the requested class. The store comes from whichever owner the producer returns at invoke
 * time, so an activity owner lets fragments of that activity share one instance. When no extras
 * producer is given, or it returns null, default extras are used instead.
 */
package com.melledor.core.ui.main

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.viewmodel.main.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class MainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<MainViewModel> {
    public override fun invoke(): MainViewModel {
        val storeOwner: ViewModelStoreOwner = ownerProducer.invoke()
        val viewModelStore: ViewModelStore = storeOwner.viewModelStore
        var extras: CreationExtras? = extrasProducer?.invoke()
        // For example, if the owner is the host activity and there is no extras producer, the
        // activity's default extras are used.
        if (extras == null) {
            extras =
                (if ((storeOwner is ComponentActivity)) storeOwner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras)
        }

        // No key is passed, so instances are told apart by class and qualifier within the chosen
        // store, resolved in the fragment's Koin scope.
        return resolveViewModel(
            MainViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
