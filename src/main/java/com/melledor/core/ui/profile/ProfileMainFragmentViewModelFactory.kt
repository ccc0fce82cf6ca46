/*
 * Lazily resolves the UserProfileViewModel through Koin for a fragment, in the store of a
 * caller-chosen owner. Each call gets the owner, picks creation extras, and asks Koin to return
 * the view model held in that owner's store or create one there.
 */
package com.melledor.core.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ProfileMainFragmentViewModelFactory(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: (() -> ParametersHolder)?
) : () -> UserProfileViewModel {
	override fun invoke(): UserProfileViewModel {
		val owner = ownerProducer()
		val store = owner.viewModelStore
		var defaultExtras = extrasProducer?.invoke()
		// If there is no extras producer, or it returns null, the extras come from the owner when
		// it is an activity. Otherwise they come from the fragment itself.
		if (defaultExtras == null) {
			defaultExtras = if (owner is ComponentActivity) {
				owner.defaultViewModelCreationExtras
			} else {
				fragment.defaultViewModelCreationExtras
			}
		}
		// The Koin scope is always the fragment's, even when the store belongs to the activity.
		return resolveViewModel(
			UserProfileViewModel::class,
			store,
			extras = defaultExtras,
			qualifier = qualifier,
			scope = fragment.getKoinScope(),
			parameters = parameters
		)
	}
}
