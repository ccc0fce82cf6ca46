/*
 * Resolves a UserProfileViewModel through Koin when invoked, keeping it in the ViewModelStore of
 * whatever owner ownerProducer returns, so its lifetime follows that owner rather than necessarily
 * the fragment. Creation extras and the Koin scope are taken from the fragment when nothing more
 * specific is given.
 */
package com.melledor.core.ui.profile

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ActivityViewModelProducer (private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?): () -> UserProfileViewModel {
    override fun invoke(): UserProfileViewModel {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Extras fall back in order: the explicit producer, then the owner's defaults if it is a
        // ComponentActivity, then the fragment's own defaults.
        val defaultExtras =
            extrasProducer?.invoke() ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras

        // The Koin scope is always the fragment's, even when the store belongs to another owner
        // such as the activity.
        return resolveViewModel(
            UserProfileViewModel::class,
            viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
