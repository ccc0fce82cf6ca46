/*
 * Builds a MainViewModel from thirteen repositories, covering vehicles, places, maps, travel,
 * reservations, payments, damage and more, each fetched by type from the Koin scope passed to
 * invoke. Being a stateless internal object, the factory can be referenced only inside its module,
 * and it returns a new view model on each call.
 */
package com.melledor.core.di

import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.repository.maps.MapsRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.rental.RentalRepository
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.viewmodel.main.MainViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every one of the thirteen types must be resolvable from the scope, because a missing definition
 * makes get throw. A new constructor parameter added here therefore needs its own definition
 * before this factory can run. Whether each repository is shared or newly created depends on how
 * it is defined, not on this factory.
 */
internal object MainViewModelFactory : (Scope, ParametersHolder) -> MainViewModel {
	/**
	 * Repositories are resolved in the listed order, each by type from the passed scope. Named
	 * arguments, including travelRepository, tie each one to its constructor parameter, so
	 * reordering lines changes only the lookup order, not the wiring.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel = MainViewModel(
		vehicleRepository = scope.get<VehicleRepository>(),
		placeRepository = scope.get<PlaceRepository>(),
		mapsRepository = scope.get<MapsRepository>(),
		travelRepository = scope.get<TravelRepository>(),
		reservationRepository = scope.get<ReservationRepository>(),
		corporateNetworkRepository = scope.get<CorporateNetworkRepository>(),
		userRepository = scope.get<UserRepository>(),
		personRepository = scope.get<PersonRepository>(),
		ownerRepository = scope.get<OwnerRepository>(),
		rentalRepository = scope.get<RentalRepository>(),
		paymentRepository = scope.get<PaymentRepository>(),
		categoryRepository = scope.get<CategoryRepository>(),
		damageRepository = scope.get<DamageRepository>()
	)
}
