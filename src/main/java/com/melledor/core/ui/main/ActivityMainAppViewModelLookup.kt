/*
 * Resolves MainAppViewModel through Koin from the view model store of an owner the caller picks. A
 * fragment can therefore reach the same instance that the owner already holds.
 */
package com.melledor.core.ui.main

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

import com.melledor.core.viewmodel.main.MainAppViewModel

class ActivityMainAppViewModelLookup(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val extrasProducer: (() -> CreationExtras?)?,
	private val parameters: ParametersDefinition?,
) : () -> MainAppViewModel {
	@OptIn(KoinInternalApi::class)
	override fun invoke(): MainAppViewModel {
		// The owner is fetched once per call and serves both as the store and as the basis for the
		// default extras.
		val owner = ownerProducer()
		// Explicit extras win. Without them, an activity owner supplies its own defaults and any
		// other owner falls back to the fragment's. The Koin scope always comes from the fragment.
		return resolveViewModel(
			MainAppViewModel::class,
			owner.viewModelStore,
			extras = extrasProducer?.invoke()
				?: if (owner is ComponentActivity) owner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras,
			qualifier = qualifier,
			scope = fragment.getKoinScope(),
			parameters = parameters
		)
	}
}
