/*
 * Creates a TravelViewModel for Koin from an ImageRepository and a VehicleRepository resolved in
 * the given scope.
 */
package com.melledor.core.di

import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.viewmodel.travel.TravelViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TravelViewModelDefinition :
    Function2<Scope, ParametersHolder, TravelViewModel> {
    /**
     * The image repository goes first and the vehicle repository second, matching the constructor
     * by position.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = TravelViewModel(
        scope.get(ImageRepository::class, null, null),
        scope.get(VehicleRepository::class, null, null)
    )
}
