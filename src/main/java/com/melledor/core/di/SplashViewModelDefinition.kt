/*
 * Creates a SplashViewModel for Koin from an AuthRepository and a PersonRepository resolved in the
 * given scope.
 */
package com.melledor.core.di

import com.melledor.core.repository.auth.AuthRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.viewmodel.auth.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition :
    Function2<Scope, ParametersHolder, SplashViewModel> {
    /**
     * The auth repository is passed first and the person repository second, matching the
     * constructor by position. Both lookups use the unqualified binding.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SplashViewModel(
        scope.get(
            AuthRepository::class,
            null,
            null
        ),
        scope.get(
            PersonRepository::class,
            null,
            null
        )
    )
}
