/*
 * Koin definition lambda that ignores its parameters, takes the Retrofit from the current scope
 * and returns the implementation Retrofit generates for IReservationService.
 */
package com.melledor.core.di

import com.melledor.core.webservice.reservation.IReservationService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val ReservationServiceProvider: Scope.(ParametersHolder) -> IReservationService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IReservationService::class.java) }
