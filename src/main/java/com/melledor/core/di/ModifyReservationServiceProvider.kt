/*
 * Koin definition that ignores its parameters, fetches the scope's Retrofit and has Retrofit
 * generate a runtime implementation of IModifyReservationService from its annotated interface.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.service.IModifyReservationService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val ModifyReservationServiceProvider: Scope.(ParametersHolder) -> IModifyReservationService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IModifyReservationService::class.java) }
