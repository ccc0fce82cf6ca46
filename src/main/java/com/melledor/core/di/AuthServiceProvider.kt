/*
 * Koin definition lambda that ignores its parameters and hands getAuthOkHttpClient's result to
 * provideAuthClient to build IAuthService.
 */
package com.melledor.core.di

import com.melledor.core.webservice.auth.IAuthService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AuthServiceProvider: Scope.(ParametersHolder) -> IAuthService
    get() = { _ -> provideAuthClient(getAuthOkHttpClient()) }
