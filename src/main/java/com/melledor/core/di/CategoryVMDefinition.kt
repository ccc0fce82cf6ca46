/*
 * Creates a CategoryVM from four repositories looked up in a Koin scope. The object has the shape
 * of a Koin definition lambda: it takes the scope and its parameters and returns a new instance on
 * each call.
 */
package com.melledor.core.di

import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.subscription.SubscriptionRepository
import com.melledor.core.viewmodel.category.CategoryVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoryVMDefinition :
    Function2<Scope, ParametersHolder, CategoryVM> {
    /**
     * The lookups are passed by position, so their order must follow the constructor's parameter
     * order.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CategoryVM(
        scope.get(CategoryRepository::class, null, null),
        scope.get(OwnerRepository::class, null, null),
        scope.get(SubscriptionRepository::class, null, null),
        scope.get(PaymentRepository::class, null, null)
    )
}
