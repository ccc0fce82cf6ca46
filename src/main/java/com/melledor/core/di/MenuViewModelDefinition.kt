/*
 * Gives Koin a factory object for MenuViewModel; calling it builds a new instance with no
 * dependencies from the scope.
 */
package com.melledor.core.di

import com.melledor.core.viewmodel.main.MenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MenuViewModelDefinition : (Scope, ParametersHolder) -> MenuViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MenuViewModel {
        return MenuViewModel(
        )
    }
}
