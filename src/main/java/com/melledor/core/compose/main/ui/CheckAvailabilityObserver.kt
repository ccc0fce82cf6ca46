/*
 * Wraps a lambda as a LiveData Observer that forwards each value; wrappers of the same function
 * compare and hash as equal.
 */
package com.melledor.core.compose.main.ui

import androidx.lifecycle.Observer

class CheckAvailabilityObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is CheckAvailabilityObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
