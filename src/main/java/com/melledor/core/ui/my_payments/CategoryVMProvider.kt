/*
 * Resolves a CategoryVM through Koin for a fragment. Each call asks the owner producer for the
 * ViewModelStore, uses the given extras or else the fragment's defaults, and resolves in the
 * fragment's Koin scope with the qualifier and parameters passed in.
 */
package com.melledor.core.ui.my_payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.viewmodel.category.CategoryVM
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class CategoryVMProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The store decides how long the instance lives: CategoryOwnerProducer gives the fragment's
     * own store, so the instance is tied to that fragment.
     */
    override fun invoke(): ViewModel =
        resolveViewModel(
            CategoryVM::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            parameters = parameters,
            scope = fragment.getKoinScope()
        )
}
