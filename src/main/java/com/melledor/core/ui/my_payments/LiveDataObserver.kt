/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash follow the wrapped function,
 * so two adapters around the same function count as one observer.
 */
package com.melledor.core.ui.my_payments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    /**
     * Any other Observer that also implements FunctionAdapter is equal when it delegates to the
     * same function, whatever its class.
     */
    override fun equals(other: Any?): Boolean {

        return (other is Observer<*>) && (other is FunctionAdapter) && this.functionDelegate == other.functionDelegate

    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
