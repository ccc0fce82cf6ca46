/*
 * Koin definition that supplies OkHttpClient by delegating entirely to provideOkHttpClient,
 * ignoring the scope and parameters.
 */
package com.melledor.core.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return provideOkHttpClient()
    }
}
