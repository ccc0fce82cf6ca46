/*
 * Koin definition that ignores its parameters, takes the scope's Retrofit and returns the
 * implementation Retrofit creates for IVehicleService.
 */
package com.melledor.core.di

import com.melledor.core.webservice.vehicle.IVehicleService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val VehicleServiceProvider: Scope.(ParametersHolder) -> IVehicleService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IVehicleService::class.java) }
