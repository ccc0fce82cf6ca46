/*
 * Resolves a MainViewModel through Koin on demand, held in the store of whichever owner the
 * producer returns. Creation extras come from the explicit producer first, then from the owner
 * when it is a ComponentActivity, else from the fragment. The fragment's Koin scope and the
 * optional qualifier and parameters drive the resolution.
 */
package com.melledor.core.ui.main.mapLists

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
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
    private val parameters: Function0<ParametersHolder>?,
) : Function0<MainViewModel> {
    override fun invoke(): MainViewModel {
        // The owner is produced anew on each call, so the producer must be able to supply it
        // whenever this runs.
        val owner = ownerProducer.invoke()
        val viewModelStore = owner.viewModelStore
        var extras =
            extrasProducer?.invoke()
                ?: if (owner is ComponentActivity) {
                    owner.defaultViewModelCreationExtras
                } else {
                    this.fragment.defaultViewModelCreationExtras
                }
        // Qualifier and parameters pass to Koin unchanged.
        return resolveViewModel(
            MainViewModel::class,
            viewModelStore,
            key = null,
            extras,
            qualifier,
            this.fragment.getKoinScope(),
            parameters,
        )
    }
}
