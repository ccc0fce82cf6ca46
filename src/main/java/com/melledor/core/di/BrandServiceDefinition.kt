/*
 * Supplies the brand service to the dependency container by building a Retrofit proxy from the
 * Retrofit instance resolved in the scope.
 */
package com.melledor.core.di

import com.melledor.core.webservice.brand.IBrandService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BrandServiceDefinition : (Scope, ParametersHolder) -> IBrandService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IBrandService {
        // Any parameters passed are ignored; the proxy's base URL and converters come from
        // whichever Retrofit is registered.
        return scope.get<Retrofit>()
            .create(IBrandService::class.java)
    }
}
