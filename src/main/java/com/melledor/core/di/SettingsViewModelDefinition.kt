/*
 * Creates a SettingsViewModel for Koin from user, owner, corporate network and place repositories
 * resolved in the scope passed to invoke.
 */
package com.melledor.core.di

import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.viewmodel.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition :
    Function2<Scope, ParametersHolder, SettingsViewModel> {
    /**
     * The arguments are positional, so the lookup order here must match the constructor. Each
     * lookup uses no qualifier or parameters, and Koin throws if any of the four classes has no
     * definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SettingsViewModel(
        scope.get(
            UserRepository::class,
            null,
            null
        ),
        scope.get(
            OwnerRepository::class,
            null,
            null
        ),
        scope.get(
            CorporateNetworkRepository::class,
            null,
            null
        ),
        scope.get(
            PlaceRepository::class,
            null,
            null
        )
    )
}
