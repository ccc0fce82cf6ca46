/*
 * Resolves Retrofit from the scope and asks it to create an IRentalService implementation; the
 * definition's parameters are ignored.
 */
package com.melledor.core.di

import com.melledor.core.webservice.rental.IRentalService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val RentalServiceProvider: Scope.(ParametersHolder) -> IRentalService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IRentalService::class.java) }
