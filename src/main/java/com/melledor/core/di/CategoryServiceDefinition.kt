/*
 * Supplies the category service to the dependency container by building a Retrofit proxy from the
 * Retrofit instance resolved in the scope.
 */
package com.melledor.core.di

import com.melledor.core.webservice.category.ICategoryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CategoryServiceDefinition : (Scope, ParametersHolder) -> ICategoryService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ICategoryService {
        // Any parameters passed are ignored; the proxy's base URL and converters come from
        // whichever Retrofit is registered.
        return scope.get<Retrofit>()
            .create(ICategoryService::class.java)
    }
}
