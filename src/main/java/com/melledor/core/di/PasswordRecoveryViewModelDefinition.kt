/*
 * Creates a PasswordRecoveryViewModel for Koin, handing it the UserRepository resolved from the
 * calling scope.
 */
package com.melledor.core.di

import com.melledor.core.repository.user.UserRepository
import com.melledor.core.viewmodel.auth.PasswordRecoveryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PasswordRecoveryViewModelDefinition :
    Function2<Scope, ParametersHolder, PasswordRecoveryViewModel> {
    /**
     * The lookup uses the unqualified binding, and a missing UserRepository definition makes Koin
     * throw here.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PasswordRecoveryViewModel(
        scope.get(
            UserRepository::class,
            null,
            null
        ),
    )
}
