/*
 * Koin definition that ignores its parameters and returns the implementation of
 * ISubscriptionService that the scope's Retrofit creates from the interface.
 */
package com.melledor.core.di

import com.melledor.core.webservice.subscription.ISubscriptionService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val SubscriptionServiceProvider: Scope.(ParametersHolder) -> ISubscriptionService
    get() = { _ ->
        get<Retrofit>(Retrofit::class).create(ISubscriptionService::class.java)
    }
