/*
 * Gives Koin a factory object that builds a DamageDetailViewModel and looks up its one dependency,
 * a DamageRepository, in the scope.
 */
package com.melledor.core.di

import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.viewmodel.damage.DamageDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DamageDetailViewModelDefinition : (Scope, ParametersHolder) -> DamageDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DamageDetailViewModel {
        // Koin throws when this is invoked if no DamageRepository is registered.
        return DamageDetailViewModel(
            scope.get<DamageRepository>()
        )
    }
}
