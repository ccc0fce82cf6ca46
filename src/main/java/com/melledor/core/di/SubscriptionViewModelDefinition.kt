/*
 * Gives Koin a factory object that builds a SubscriptionViewModel around a SubscriptionRepository
 * looked up in the scope.
 */
package com.melledor.core.di

import com.melledor.core.repository.subscription.SubscriptionRepository
import com.melledor.core.viewmodel.subscription.SubscriptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionViewModelDefinition : (Scope, ParametersHolder) -> SubscriptionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionViewModel {
        // The import resolves to repository.subscription.SubscriptionRepository, so the compose
        // reservation type with the same name would not satisfy this lookup.
        return SubscriptionViewModel(
            scope.get<SubscriptionRepository>()
        )
    }
}
