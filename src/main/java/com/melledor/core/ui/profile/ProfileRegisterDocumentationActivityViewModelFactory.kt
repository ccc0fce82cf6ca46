/*
 * Resolves the UserProfileViewModel through Koin in the activity's own view-model store and Koin
 * scope.
 */
package com.melledor.core.ui.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ProfileRegisterDocumentationActivityViewModelFactory(
	private val activity: ComponentActivity,
	private val qualifier: Qualifier?,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: (() -> ParametersHolder)?
) : () -> UserProfileViewModel {
	override fun invoke(): UserProfileViewModel {
		val store = activity.viewModelStore
		var defaultExtras = extrasProducer?.invoke()
		// Extras from the producer win. If the producer is absent or returns null, the activity's
		// default creation extras are used.
		defaultExtras = (defaultExtras ?: activity.defaultViewModelCreationExtras)
		// Returns the view model already held in the activity's store, or has Koin create one
		// using the given qualifier and parameters.
		return resolveViewModel(
			UserProfileViewModel::class,
			store,
			extras = defaultExtras,
			qualifier = qualifier,
			scope = activity.getKoinScope(),
			parameters = parameters
		)
	}
}
