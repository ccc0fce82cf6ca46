/*
 * Hands Koin an ILidarService built by the scope's Retrofit, which generates the interface
 * implementation at runtime.
 */
package com.melledor.core.di

import com.melledor.core.webservice.lidar.ILidarService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LidarServiceDefinition : Function2<Scope, ParametersHolder, ILidarService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ILidarService {
        // The passed parameters are unused.
        return scope.get<Retrofit>().create(ILidarService::class.java)
    }
}
