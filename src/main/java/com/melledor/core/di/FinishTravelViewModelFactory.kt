/*
 * Builds a FinishTravelViewModel from a Koin scope by resolving its five repositories by type; the
 * object holds no state, so every call yields a fresh view model.
 */
package com.melledor.core.di

import com.melledor.core.repository.bluetooth.RuptelaRepository
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.viewmodel.travel.FinishTravelViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FinishTravelViewModelFactory : (Scope, ParametersHolder) -> FinishTravelViewModel {
    /**
     * If the scope lacks a definition for any of these types, get throws and no view model is
     * built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FinishTravelViewModel = FinishTravelViewModel(
        travelRepository = scope.get<TravelRepository>(),
        imageRepository = scope.get<ImageRepository>(),
        vehicleRepository = scope.get<VehicleRepository>(),
        userRepository = scope.get<UserRepository>(),
        ruptelaRepository = scope.get<RuptelaRepository>()
    )
}
