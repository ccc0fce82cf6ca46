/*
 * Resolves Retrofit from the Koin scope and calls create on it to obtain an IPlaceService
 * implementation, ignoring definition parameters.
 */
package com.melledor.core.di

import com.melledor.core.webservice.place.IPlaceService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val PlaceServiceProvider: Scope.(ParametersHolder) -> IPlaceService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IPlaceService::class.java) }
