/*
 * Adapts a function to a LiveData Observer, so onChanged passes each new value straight to that
 * function.
 */
package com.melledor.core.ui.reservation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
  private val function: (Any?) -> Unit
) : Observer<Any?>,
    FunctionAdapter {
  /**
   * Two adapters are equal whenever they wrap equal functions, and hashCode uses the same delegate
   * so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
        functionDelegate == other.functionDelegate
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  override fun onChanged(value: Any?) {
    function(value)
  }
}
