/*
 * Gives Koin a factory object that builds a SubscriptionsViewModel around a SubscriptionRepository
 * looked up in the scope.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.repository.SubscriptionRepository
import com.melledor.core.compose.reservation.viewmodel.SubscriptionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionsViewModelDefinition : (Scope, ParametersHolder) -> SubscriptionsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionsViewModel {
        // The import resolves to compose.reservation.repository.SubscriptionRepository, a
        // different type from the one used by SubscriptionViewModelDefinition, so each must be
        // registered separately.
        return SubscriptionsViewModel(
            scope.get<SubscriptionRepository>()
        )
    }
}
