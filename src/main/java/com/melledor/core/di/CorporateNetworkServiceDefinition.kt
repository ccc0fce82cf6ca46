/*
 * Supplies the corporate network service to the dependency container by building a Retrofit proxy
 * from the Retrofit instance resolved in the scope.
 */
package com.melledor.core.di

import com.melledor.core.webservice.corporatenetwork.ICorporateNetworkService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CorporateNetworkServiceDefinition : (Scope, ParametersHolder) -> ICorporateNetworkService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ICorporateNetworkService {
        // Any parameters passed are ignored; the proxy's base URL, client and converters come from
        // whichever Retrofit is registered.
        return scope.get<Retrofit>()
            .create(ICorporateNetworkService::class.java)
    }
}
