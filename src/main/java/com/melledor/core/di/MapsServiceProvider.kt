/*
 * Resolves an OkHttpClient from the Koin scope and passes it to provideMapsClient to produce
 * IMapsService; definition parameters are ignored.
 */
package com.melledor.core.di

import com.melledor.core.webservice.maps.IMapsService

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MapsServiceProvider: Scope.(ParametersHolder) -> IMapsService
    get() = { _ ->
        provideMapsClient(
            get(
                clazz = OkHttpClient::class
            )
        )
    }
