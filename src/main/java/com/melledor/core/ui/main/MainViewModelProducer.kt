/*
 * Resolves a MainViewModel through Koin each time it is invoked. It uses the view model store of
 * the owner returned by ownerProducer and the fragment's Koin scope, passing through the given
 * qualifier and parameters.
 */
package com.melledor.core.ui.main

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.viewmodel.main.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class MainViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // ownerProducer is called once per invoke, so the store and the activity check below refer
        // to the same owner.
        val owner = ownerProducer();
        // Creation extras come from extrasProducer when one is given. Otherwise they are the
        // owner's defaults if the owner is a ComponentActivity, and the fragment's defaults if
        // not.
        return resolveViewModel(
            MainViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: (
                if (owner is ComponentActivity) owner.defaultViewModelCreationExtras
                else fragment.defaultViewModelCreationExtras
            ),
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
