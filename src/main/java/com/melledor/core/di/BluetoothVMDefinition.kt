/*
 * Gives Koin a factory object for BluetoothVM; calling it builds a new instance with no arguments
 * and reads nothing from the scope or parameters.
 */
package com.melledor.core.di

import com.melledor.blemanagerlibrary.viewmodel.BluetoothVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BluetoothVMDefinition : (Scope, ParametersHolder) -> BluetoothVM {
    override fun invoke(scope: Scope, params: ParametersHolder): BluetoothVM {
        return BluetoothVM(
        )
    }
}
