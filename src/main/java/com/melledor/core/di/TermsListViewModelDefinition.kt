/*
 * Creates a TermsListViewModel for Koin around the CorporateNetworkRepository resolved from the
 * scope passed to invoke.
 */
package com.melledor.core.di

import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.viewmodel.support.TermsListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TermsListViewModelDefinition :
    Function2<Scope, ParametersHolder, TermsListViewModel> {
    /**
     * Each call builds a new view model; whether the repository is shared depends on how that
     * class is registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = TermsListViewModel(
        scope.get(
            CorporateNetworkRepository::class,
            null,
            null
        ),
    )
}
