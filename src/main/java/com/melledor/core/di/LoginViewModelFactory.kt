/*
 * Creates the LoginViewModel by fetching the auth, person, user, corporate network, place and
 * owner repositories from the Koin scope by type.
 */
package com.melledor.core.di

import com.melledor.core.repository.auth.AuthRepository
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.viewmodel.auth.LoginViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelFactory : (Scope, ParametersHolder) -> LoginViewModel {
	/**
	 * Lookups run top to bottom, so a missing definition for an earlier type throws before later
	 * ones are tried, and no partly built view model escapes.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel = LoginViewModel(
		authRepository = scope.get<AuthRepository>(),
		personRepository = scope.get<PersonRepository>(),
		userRepository = scope.get<UserRepository>(),
		corporateNetworkRepository = scope.get<CorporateNetworkRepository>(),
		placeRepository = scope.get<PlaceRepository>(),
		ownerRepository = scope.get<OwnerRepository>()
	)
}
