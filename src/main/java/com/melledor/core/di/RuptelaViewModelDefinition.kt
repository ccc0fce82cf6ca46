/*
 * Creates a RuptelaViewModel for Koin around the RuptelaRepository resolved from the scope passed
 * to invoke.
 */
package com.melledor.core.di

import com.melledor.core.repository.bluetooth.RuptelaRepository
import com.melledor.core.viewmodel.bluetooth.RuptelaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RuptelaViewModelDefinition :
    Function2<Scope, ParametersHolder, RuptelaViewModel> {
    /**
     * Each call builds a new view model, using whatever the scope binds for RuptelaRepository.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = RuptelaViewModel(
        scope.get(
            RuptelaRepository::class,
            null,
            null
        )
    )
}
