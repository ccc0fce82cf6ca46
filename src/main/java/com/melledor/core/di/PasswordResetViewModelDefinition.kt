/*
 * Creates a PasswordResetViewModel for Koin from user, person and auth repositories resolved in
 * the given scope.
 */
package com.melledor.core.di

import com.melledor.core.repository.auth.AuthRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.viewmodel.auth.PasswordResetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PasswordResetViewModelDefinition :
    Function2<Scope, ParametersHolder, PasswordResetViewModel> {
    /**
     * The three lookups run in this order and are passed by position, so they must stay aligned
     * with the constructor's parameter order. Each one asks for the default binding of its class.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PasswordResetViewModel(
        scope.get(
            UserRepository::class,
            null,
            null
        ),
        scope.get(
            PersonRepository::class,
            null,
            null
        ),
        scope.get(
            AuthRepository::class,
            null,
            null
        ),
    )
}
