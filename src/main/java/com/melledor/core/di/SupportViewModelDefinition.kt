/*
 * Creates a SupportViewModel for Koin around the CorporateNetworkRepository resolved from the
 * calling scope.
 */
package com.melledor.core.di

import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.viewmodel.support.SupportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SupportViewModelDefinition :
    Function2<Scope, ParametersHolder, SupportViewModel> {
    /**
     * The lookup takes the unqualified binding with no parameters, and Koin throws if none is
     * registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SupportViewModel(
        scope.get(
            CorporateNetworkRepository::class,
            null,
            null
        ),
    )
}
