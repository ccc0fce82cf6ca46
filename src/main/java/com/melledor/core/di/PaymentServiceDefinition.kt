/*
 * Builds IPaymentService for Koin from the scope's Retrofit, so that Retrofit's base URL, client
 * and converters govern every payment request.
 */
package com.melledor.core.di

import com.melledor.core.webservice.payment.IPaymentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PaymentServiceDefinition : Function2<Scope, ParametersHolder, IPaymentService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IPaymentService {
        return scope.get<Retrofit>().create(IPaymentService::class.java)
    }
}
