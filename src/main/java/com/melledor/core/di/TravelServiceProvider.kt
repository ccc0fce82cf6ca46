/*
 * Returns a Retrofit-created ITravelService, resolving the Retrofit instance from the Koin scope
 * and ignoring definition parameters.
 */
package com.melledor.core.di

import com.melledor.core.webservice.travel.ITravelService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val TravelServiceProvider: Scope.(ParametersHolder) -> ITravelService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(ITravelService::class.java) }
