/*
 * Adapts a one-argument function into a lifecycle Observer, passing each changed value straight to
 * that function.
 */
package com.melledor.core.ui.main.mapLists

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ReserveListObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only this class; hashCode
        // uses the same delegate, so equal observers hash alike.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
