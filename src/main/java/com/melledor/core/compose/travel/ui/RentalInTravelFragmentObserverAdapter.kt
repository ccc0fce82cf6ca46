package com.melledor.core.compose.travel.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to an androidx Observer, forwarding each onChanged value to it and
 * delegating equality and hashing to the wrapped function.
 */
internal class RentalInTravelFragmentObserverAdapter : Observer<Any?>, FunctionAdapter {
	constructor(function: (Any?) -> Unit) {
		this.function = function
	}

	private val function: (Any?) -> Unit

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}

	override fun equals(other: Any?): Boolean {
		// Equal only to another Observer that is also a FunctionAdapter whose delegate equals this
		// one, so two adapters around the same function compare equal.
		if ((other is Observer<*>) && (other is FunctionAdapter)) {
			return (getFunctionDelegate() == other.getFunctionDelegate())
		}
		return false
	}

	override fun getFunctionDelegate(): Function<*> {
			return function
		}

	/**
	 * Hashes the same delegate that equals compares, keeping the two consistent.
	 */
	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}
}
