/*
 * Koin definition producing IOwnerService through the Retrofit instance resolved from the calling
 * scope.
 */
package com.melledor.core.di

import com.melledor.core.webservice.owner.IOwnerService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object OwnerServiceDefinition : Function2<Scope, ParametersHolder, IOwnerService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IOwnerService {
        // Retrofit.create returns a runtime proxy implementing the interface.
        return scope.get<Retrofit>().create(IOwnerService::class.java)
    }
}
