/*
 * Wraps a function as a LiveData Observer that passes each emitted value to it.
 */
package com.melledor.core.ui.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileRegisterDocumentationActivityObserver(private val function: (Any?) -> Unit) :
	Observer<Any?>, FunctionAdapter {
	/**
	 * Equality and hash code both follow the wrapped function, so two wrappers around the same
	 * function are treated as one observer.
	 */
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
	}

	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	override fun hashCode(): Int {
		return function.hashCode()
	}

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}
}
