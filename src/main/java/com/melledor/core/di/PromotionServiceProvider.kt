/*
 * Koin definition that ignores its parameters and returns a Retrofit-created implementation of
 * IPromotionService, using the Retrofit resolved from scope.
 */
package com.melledor.core.di

import com.melledor.core.webservice.promotion.IPromotionService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val PromotionServiceProvider: Scope.(ParametersHolder) -> IPromotionService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IPromotionService::class.java) }
