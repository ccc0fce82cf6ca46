/*
 * Builds IPersonService by resolving the scope's Retrofit and letting Retrofit create an
 * implementation of that interface; parameters are ignored.
 */
package com.melledor.core.di

import com.melledor.core.webservice.person.IPersonService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal val PersonServiceProvider: Scope.(ParametersHolder) -> IPersonService
    get() = { _ -> get<Retrofit>(Retrofit::class).create(IPersonService::class.java) }
