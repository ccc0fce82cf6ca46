/*
 * Gives Koin a factory object that builds a BluetoothViewModel and looks up its one
 * VehicleRepository dependency in the given scope.
 */
package com.melledor.core.di

import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.viewmodel.bluetooth.BluetoothViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BluetoothViewModelDefinition : (Scope, ParametersHolder) -> BluetoothViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BluetoothViewModel {
        // The lookup is by type, so Koin throws here at creation time if no VehicleRepository is
        // registered for this scope.
        return BluetoothViewModel(scope.get<VehicleRepository>())
    }
}
