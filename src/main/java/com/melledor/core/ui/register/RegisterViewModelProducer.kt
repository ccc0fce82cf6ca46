/*
 * Creates RegisterViewModel through Koin when invoked. It uses the ViewModelStore of the owner
 * that ownerProducer returns and resolves within the fragment's Koin scope.
 */
package com.melledor.core.ui.register

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.melledor.core.viewmodel.register.RegisterViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Lazy VM creation for [RegisterViewModel].
 */
public class RegisterViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> RegisterViewModel {

    override fun invoke(): RegisterViewModel {
        // The owner is produced on each call, so it must be available at that moment;
        // ActivityOwnerProducer, for example, throws if the fragment is detached.
        val storeOwner: ViewModelStoreOwner = ownerProducer()
        // Creation extras are chosen in order: extrasProducer if given, else the owner's defaults
        // when it is a ComponentActivity, else the fragment's defaults.
        return resolveViewModel(
            RegisterViewModel::class,
            storeOwner.viewModelStore,
            extras = extrasProducer?.invoke()
                ?: (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
