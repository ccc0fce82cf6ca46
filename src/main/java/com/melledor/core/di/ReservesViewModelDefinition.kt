/*
 * Gives Koin a factory object that builds a ReservesViewModel around a ReservesRepository looked
 * up in the scope.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.compose.reservation.viewmodel.ReservesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReservesViewModelDefinition : (Scope, ParametersHolder) -> ReservesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ReservesViewModel {
        // This uses the same ReservesRepository type that the detail, rental and subscription
        // definitions request.
        return ReservesViewModel(
            scope.get<ReservesRepository>()
        )
    }
}
