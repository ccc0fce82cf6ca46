/*
 * Supplies the damage service to the dependency container by building a Retrofit proxy from the
 * Retrofit instance resolved in the scope.
 */
package com.melledor.core.di

import com.melledor.core.webservice.damage.IDamageService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DamageServiceDefinition : (Scope, ParametersHolder) -> IDamageService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IDamageService {
        // Any parameters passed are ignored; the proxy's base URL and converters come from
        // whichever Retrofit is registered.
        return scope.get<Retrofit>()
            .create(IDamageService::class.java)
    }
}
