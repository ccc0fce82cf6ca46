/*
 * Resolves the scope's Retrofit and calls create with ISubscriptionsService's Java class,
 * returning the generated implementation; definition parameters are not read.
 */
package com.melledor.core.di

import com.melledor.core.compose.reservation.service.ISubscriptionsService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val SubscriptionsServiceProvider: Scope.(ParametersHolder) -> ISubscriptionsService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(ISubscriptionsService::class.java) }
