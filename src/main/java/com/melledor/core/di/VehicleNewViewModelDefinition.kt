/*
 * Gives Koin a factory object that builds a VehicleNewViewModel around a VehicleNewRepository
 * looked up in the scope.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.repository.VehicleNewRepository
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VehicleNewViewModelDefinition : (Scope, ParametersHolder) -> VehicleNewViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VehicleNewViewModel {
        // The lookup is by type, so Koin throws when this is invoked if no VehicleNewRepository is
        // registered.
        return VehicleNewViewModel(
            scope.get<VehicleNewRepository>()
        )
    }
}
