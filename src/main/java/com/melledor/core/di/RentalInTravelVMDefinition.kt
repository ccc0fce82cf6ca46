/*
 * Gives Koin a factory object that builds a RentalInTravelVM from a RentalInTravelRepository and a
 * ReservesRepository, both looked up in the scope by type.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.compose.travel.repository.RentalInTravelRepository
import com.melledor.core.compose.travel.viewmodel.RentalInTravelVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RentalInTravelVMDefinition : (Scope, ParametersHolder) -> RentalInTravelVM {
    override fun invoke(scope: Scope, params: ParametersHolder): RentalInTravelVM {
        // The lookups are positional: the rental repository must come first and the reserves
        // repository second to match the constructor.
        return RentalInTravelVM(
            scope.get<RentalInTravelRepository>(),
            scope.get<ReservesRepository>()
        )
    }
}
