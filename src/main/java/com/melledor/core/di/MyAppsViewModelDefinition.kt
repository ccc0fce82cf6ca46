/*
 * Creates a MyAppsViewModel for Koin from person, corporate network, owner and payment
 * repositories, each resolved in the scope passed to invoke.
 */
package com.melledor.core.di

import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.viewmodel.myapps.MyAppsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyAppsViewModelDefinition :
    Function2<Scope, ParametersHolder, MyAppsViewModel> {
    /**
     * Every lookup uses no qualifier and no parameters. Koin throws when any of the four classes
     * has no definition, so the view model is built only when all of them resolve.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = MyAppsViewModel(
        scope.get(
            PersonRepository::class,
            null,
            null
        ),
        scope.get(
            CorporateNetworkRepository::class,
            null,
            null
        ),
        scope.get(
            OwnerRepository::class,
            null,
            null
        ),
        scope.get(PaymentRepository::class, null, null)
    )
}
