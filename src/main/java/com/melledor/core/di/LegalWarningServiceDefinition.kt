/*
 * Supplies ILegalWarningService to Koin by asking the resolving scope for Retrofit and letting
 * Retrofit generate the interface implementation.
 */
package com.melledor.core.di

import com.melledor.core.webservice.legalwarning.ILegalWarningService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LegalWarningServiceDefinition :
    Function2<Scope, ParametersHolder, ILegalWarningService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ILegalWarningService {
        // Koin throws here if no Retrofit definition is registered.
        return scope.get<Retrofit>().create(ILegalWarningService::class.java)
    }
}
