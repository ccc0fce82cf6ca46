package com.melledor.core.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) :
		Observer<Any?>, FunctionAdapter {
	override fun onChanged(value: Any?) {
		function(value)
	}

	override val functionDelegate: Function<*> get() = function

	/**
	 * Equality and hash follow the wrapped function, so two adapters around one function count as
	 * the same observer.
	 */
	override fun equals(other: Any?): Boolean =
		if (other is Observer<*> && other is FunctionAdapter)
			functionDelegate == other.functionDelegate
		else
			false

	override fun hashCode(): Int = functionDelegate.hashCode()
}
