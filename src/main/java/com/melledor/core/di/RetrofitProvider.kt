/*
 * Supplies a Retrofit by passing an OkHttpClient resolved from the Koin scope to provideRetrofit;
 * the service definitions here each resolve a Retrofit.
 */
package com.melledor.core.di

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val RetrofitProvider: Scope.(ParametersHolder) -> Retrofit
    get() = { _ ->
        provideRetrofit(
            get(
                clazz = OkHttpClient::class
            )
        )
    }
