/*
 * Resolves VehicleNewViewModel through Koin each time it is invoked. The store is taken from
 * whatever owner ownerProducer returns, which decides whether the instance is scoped to the
 * fragment or shared more widely. Extras come from extrasProducer, falling back to the fragment's
 * defaults, and the fragment's Koin scope plus qualifier and parameters pick the definition.
 */
package com.melledor.core.compose.travel.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class RentalInTravelFragmentVehicleNewVMProvider : () -> VehicleNewViewModel {
	constructor(
		fragment: Fragment,
		qualifier: Qualifier?,
		ownerProducer: () -> ViewModelStoreOwner,
		extrasProducer: (() -> CreationExtras?)?,
		parameters: ParametersDefinition?
	) {
		this.fragment = fragment
		this.qualifier = qualifier
		this.ownerProducer = ownerProducer
		this.extrasProducer = extrasProducer
		this.parameters = parameters
	}

	private val fragment: Fragment

	/**
	 * Optional Koin qualifier; null means the unqualified VehicleNewViewModel definition.
	 */
	private val qualifier: Qualifier?

	private val ownerProducer: () -> ViewModelStoreOwner

	/**
	 * May be null or return null; either way the fragment's default creation extras are used.
	 */
	private val extrasProducer: (() -> CreationExtras?)?

	private val parameters: ParametersDefinition?

	override operator fun invoke(): VehicleNewViewModel {
		// The owner is produced at this call, so it is looked up only when the ViewModel is
		// actually resolved.
		return resolveViewModel(
			 VehicleNewViewModel::class ,
			 ownerProducer().viewModelStore,
			 null, (extrasProducer?.invoke()?:(fragment.defaultViewModelCreationExtras)),
			 (qualifier), (fragment.getKoinScope()), (parameters)
		)
	}
}
