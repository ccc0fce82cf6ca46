/*
 * Wraps a Kotlin function as a LiveData Observer, passing each value it gets to that function.
 * Equality and hashing go through the wrapped function, so two wrappers around the same function
 * are treated as the same observer.
 */
package com.melledor.core.ui.camera.carddetection

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CameraCardScanObserver : Observer<Any?>, FunctionAdapter {
    private val function: Function1<Any?, *>

    constructor(function: Function1<Any?, *>) {
        this.function = function
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * The other object must be both an Observer and a FunctionAdapter. Its delegate function is
     * then compared with this one's.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
