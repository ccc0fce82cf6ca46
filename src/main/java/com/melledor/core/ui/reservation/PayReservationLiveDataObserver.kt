/*
 * Wraps a function taking Any? as a LiveData Observer, passing each value emitted to onChanged
 * straight to that function.
 */
package com.melledor.core.ui.reservation

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
     * Adaptador que convierte una función en un Observer de LiveData
     */
internal class PayReservationLiveDataObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with the same delegate, so two wrappers
     * of one function count as equal; hashCode uses the same delegate to stay consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
