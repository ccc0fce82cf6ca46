/*
 * Supplies a FreeFloatingVehicleViewModel built from six repositories resolved by type from the
 * Koin scope passed in, with named arguments binding each one to its constructor parameter.
 */
package com.melledor.core.di

import com.melledor.core.repository.brand.BrandRepository
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.viewmodel.travel.FreeFloatingVehicleViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the plain function type (Scope, ParametersHolder) gives this object the shape of a
 * Koin definition lambda, whose Scope receiver becomes the first argument.
 */
internal object FreeFloatingVehicleViewModelFactory :
	(Scope, ParametersHolder) -> FreeFloatingVehicleViewModel {
	override fun invoke(scope: Scope, params: ParametersHolder): FreeFloatingVehicleViewModel =
		FreeFloatingVehicleViewModel(
			vehicleRepository = scope.get<VehicleRepository>(),
			travelRepository = scope.get<TravelRepository>(),
			damageRepository = scope.get<DamageRepository>(),
			brandRepository = scope.get<BrandRepository>(),
			corporateNetworkRepository = scope.get<CorporateNetworkRepository>(),
			ownerRepository = scope.get<OwnerRepository>()
		)
}
