/*
 * Produces IVehicleNewService by resolving Retrofit from the current Koin scope and calling create
 * on it; the lambda ignores its parameters.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.service.IVehicleNewService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val VehicleNewServiceProvider: Scope.(ParametersHolder) -> IVehicleNewService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IVehicleNewService::class.java) }
