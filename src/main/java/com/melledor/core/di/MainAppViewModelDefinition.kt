/*
 * Gives Koin a factory object for MainAppViewModel, which depends on seven repositories covering
 * vehicles, travel, reservations, users, payments, persons and owners. Calling the object resolves
 * all seven from one scope and passes them straight to the constructor.
 */
package com.melledor.core.di

import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.viewmodel.main.MainAppViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainAppViewModelDefinition : (Scope, ParametersHolder) -> MainAppViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MainAppViewModel {
        // The seven lookups are positional and run in the order written, so this order must match
        // the constructor's parameter order. Each lookup is by type, and any missing registration
        // makes Koin throw before the view model exists.
        return MainAppViewModel(
            scope.get<VehicleRepository>(),
            scope.get<TravelRepository>(),
            scope.get<ReservationRepository>(),
            scope.get<UserRepository>(),
            scope.get<PaymentRepository>(),
            scope.get<PersonRepository>(),
            scope.get<OwnerRepository>(),
        )
    }
}
