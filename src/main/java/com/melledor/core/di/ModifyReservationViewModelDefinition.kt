/*
 * Gives Koin a factory object that builds a ModifyReservationViewModel around a
 * ModifyReservationRepository looked up in the scope.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.repository.ModifyReservationRepository
import com.melledor.core.compose.reservation.viewmodel.ModifyReservationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ModifyReservationViewModelDefinition : (Scope, ParametersHolder) -> ModifyReservationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ModifyReservationViewModel {
        // The repository type imported here comes from the compose reservation package, and that
        // exact type must be registered with Koin.
        return ModifyReservationViewModel(
            scope.get<ModifyReservationRepository>()
        )
    }
}
