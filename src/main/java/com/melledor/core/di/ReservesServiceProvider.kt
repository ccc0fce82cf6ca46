/*
 * Builds IReservesService through Retrofit.create, with the Retrofit instance resolved from the
 * Koin scope and definition parameters left unused.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.service.IReservesService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val ReservesServiceProvider: Scope.(ParametersHolder) -> IReservesService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IReservesService::class.java) }
