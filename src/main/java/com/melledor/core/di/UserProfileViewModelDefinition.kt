/*
 * Creates a UserProfileViewModel for Koin from six repositories: image, person, user, corporate
 * network, owner and place. Each is resolved from the scope passed to invoke, with no qualifier
 * and no parameters.
 */
package com.melledor.core.di

import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileViewModelDefinition :
    Function2<Scope, ParametersHolder, UserProfileViewModel> {
    /**
     * Unlike the other definitions, this one names its arguments, so the constructor's parameter
     * order can change freely. Renaming a constructor parameter, though, breaks this call at
     * compile time.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = UserProfileViewModel(
        imageRepository = scope.get(
            ImageRepository::class,
            null,
            null
        ),
        personRepository = scope.get(
            PersonRepository::class,
            null,
            null
        ),
        userRepository = scope.get(
            UserRepository::class,
            null,
            null
        ),
        corporateNetworkRepository = scope.get(
            CorporateNetworkRepository::class,
            null,
            null
        ),
        ownerRepository = scope.get(
            OwnerRepository::class,
            null,
            null
        ),
        placeRepository = scope.get(
            PlaceRepository::class,
            null,
            null
        ),
    )
}
