/*
 * Gives Koin a factory object that builds a PayPaymentVM and looks up its one PaymentRepository
 * dependency in the scope.
 */
package com.melledor.core.di

import com.melledor.core.compose.payments.viewmodel.PayPaymentVM
import com.melledor.core.repository.payment.PaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayPaymentVMDefinition : (Scope, ParametersHolder) -> PayPaymentVM {
    override fun invoke(scope: Scope, params: ParametersHolder): PayPaymentVM {
        // This is the same PaymentRepository type that MainAppViewModelDefinition requests.
        return PayPaymentVM(
            scope.get<PaymentRepository>()
        )
    }
}
