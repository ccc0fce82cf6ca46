/*
 * Gives Koin a factory object that builds a SubInTravelVM from three repositories looked up in the
 * scope: categories, subscriptions and reserves.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.compose.subscriptions.viewmodel.SubInTravelVM
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.subscription.SubscriptionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubInTravelVMDefinition : (Scope, ParametersHolder) -> SubInTravelVM {
    override fun invoke(scope: Scope, params: ParametersHolder): SubInTravelVM {
        // The lookups are positional, in the order category, subscription, reserves. The
        // SubscriptionRepository here is the one from repository.subscription, not the compose
        // reservation type with the same simple name.
        return SubInTravelVM(
            scope.get<CategoryRepository>(),
            scope.get<SubscriptionRepository>(),
            scope.get<ReservesRepository>()
        )
    }
}
