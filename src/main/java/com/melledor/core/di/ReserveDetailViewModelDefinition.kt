/*
 * Gives Koin a factory object that builds a ReserveDetailViewModel from a ReservesRepository and a
 * CategoryRepository, both looked up in the scope.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import com.melledor.core.repository.category.CategoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReserveDetailViewModelDefinition : (Scope, ParametersHolder) -> ReserveDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ReserveDetailViewModel {
        // The argument order must match the constructor, with reserves first and categories
        // second; a missing registration for either type makes Koin throw.
        return ReserveDetailViewModel(
            scope.get<ReservesRepository>(),
            scope.get<CategoryRepository>()
        )
    }
}
