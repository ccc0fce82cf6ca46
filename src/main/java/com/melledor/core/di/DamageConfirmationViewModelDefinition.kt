/*
 * Gives Koin a factory object that builds a DamageConfirmationViewModel from two repositories
 * looked up in the scope by type.
 */
package com.melledor.core.di

import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.viewmodel.damage.DamageConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DamageConfirmationViewModelDefinition : (Scope, ParametersHolder) -> DamageConfirmationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DamageConfirmationViewModel {
        // The arguments are positional, so the DamageRepository lookup must come before the
        // ImageRepository lookup, matching the constructor order; a missing registration makes
        // Koin throw when the view model is built.
        return DamageConfirmationViewModel(
            scope.get<DamageRepository>(),
            scope.get<ImageRepository>()
        )
    }
}
