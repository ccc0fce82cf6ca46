package com.melledor.core.compose.reservation.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; two wrappers are equal when they wrap the same function.
private class CreateReserveActivityObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * A fresh wrapper around the same function equals the registered one, so it can stand in when
     * looking up or removing that observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the wrapped function so that equal wrappers always share a hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
