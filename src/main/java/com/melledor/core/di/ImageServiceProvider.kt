/*
 * Koin definition lambda that ignores its parameters, resolves an OkHttpClient from the current
 * scope and passes it to provideImageClient, yielding IImageService.
 */
package com.melledor.core.di

import com.melledor.core.webservice.image.IImageService

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ImageServiceProvider: Scope.(ParametersHolder) -> IImageService
    get() = { _ ->
        provideImageClient(
            get(
                clazz = OkHttpClient::class
            )
        )
    }
