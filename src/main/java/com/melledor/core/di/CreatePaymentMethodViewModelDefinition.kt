/*
 * Creates a CreatePaymentMethodViewModel for Koin from a UserRepository and a PaymentRepository
 * resolved in the given scope.
 */
package com.melledor.core.di

import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.viewmodel.payment.CreatePaymentMethodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreatePaymentMethodViewModelDefinition :
    Function2<Scope, ParametersHolder, CreatePaymentMethodViewModel> {
    /**
     * Both lookups are positional, so the user repository must stay first and the payment
     * repository second to match the constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CreatePaymentMethodViewModel(
        scope.get(
            UserRepository::class,
            null,
            null
        ),
        scope.get(
            PaymentRepository::class,
            null,
            null
        ),
    )
}
