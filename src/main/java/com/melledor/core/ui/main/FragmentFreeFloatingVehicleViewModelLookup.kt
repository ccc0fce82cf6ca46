/*
 * Resolves FreeFloatingVehicleViewModel through Koin, using the store of the owner the caller
 * supplies and the fragment's Koin scope.
 */
package com.melledor.core.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

import com.melledor.core.viewmodel.travel.FreeFloatingVehicleViewModel

class FragmentFreeFloatingVehicleViewModelLookup(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val extrasProducer: (() -> CreationExtras?)?,
	private val parameters: ParametersDefinition?,
) : () -> FreeFloatingVehicleViewModel {
	@OptIn(KoinInternalApi::class)
	override fun invoke(): FreeFloatingVehicleViewModel {
		// The owner producer runs on every call. When no extras are supplied, they always come
		// from the fragment, even if the owner is an activity. The activity-aware lookups choose
		// this fallback differently.
		return resolveViewModel(
			FreeFloatingVehicleViewModel::class,
			ownerProducer().viewModelStore,
			extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
			qualifier = qualifier,
			scope = fragment.getKoinScope(),
			parameters = parameters
		)
	}
}
