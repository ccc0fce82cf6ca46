/*
 * Creates a PromotionViewModel for Koin, passing the PromotionRepository first and the
 * OwnerRepository second, both resolved in the given scope.
 */
package com.melledor.core.di

import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.promotion.PromotionRepository
import com.melledor.core.viewmodel.promotion.PromotionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromotionViewModelDefinition :
    Function2<Scope, ParametersHolder, PromotionViewModel> {
    /**
     * Both lookups ask for the default binding, with no qualifier and no injection parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PromotionViewModel(
        scope.get(PromotionRepository::class, null, null),
        scope.get(
            OwnerRepository::class,
            null,
            null
        )
    )
}
