/*
 * Koin definition lambda that ignores its parameters and builds IUserService through create on the
 * Retrofit resolved from scope.
 */
package com.melledor.core.di

import com.melledor.core.webservice.user.IUserService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val UserServiceProvider: Scope.(ParametersHolder) -> IUserService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IUserService::class.java) }
