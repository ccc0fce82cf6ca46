/*
 * Produces IRentalInTravelService by resolving the scope's Retrofit and calling create with the
 * interface's Java class; definition parameters go unused.
 */
package com.melledor.core.di

import com.melledor.core.compose.travel.service.IRentalInTravelService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val RentalInTravelServiceProvider: Scope.(ParametersHolder) -> IRentalInTravelService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IRentalInTravelService::class.java) }
