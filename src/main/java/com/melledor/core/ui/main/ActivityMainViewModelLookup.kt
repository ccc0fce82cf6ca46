/*
 * Resolves MainViewModel through Koin from the view model store of an owner the caller picks. Any
 * fragment that names the same owner gets the instance held there.
 */
package com.melledor.core.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

import com.melledor.core.viewmodel.main.MainViewModel

class ActivityMainViewModelLookup(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val extrasProducer: (() -> CreationExtras?)?,
	private val parameters: ParametersDefinition?,
) : () -> MainViewModel {
	@OptIn(KoinInternalApi::class)
	override fun invoke(): MainViewModel {
		// The owner is produced once per call, so the store and the extras choice refer to the
		// same object.
		val owner = ownerProducer()
		// Explicit extras take precedence. Otherwise an activity owner gives its own defaults and
		// any other owner gives the fragment's. The scope is always the fragment's Koin scope.
		return resolveViewModel(
			MainViewModel::class,
			owner.viewModelStore,
			extras = extrasProducer?.invoke()
				?: if (owner is ComponentActivity) owner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras,
			qualifier = qualifier,
			scope = fragment.getKoinScope(),
			parameters = parameters
		)
	}
}
