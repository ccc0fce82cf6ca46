/*
 * Int callback that ignores its argument, for any required (Int) -> Unit.
 */
package com.melledor.core.compose.main.ui

internal object IgnoreInt : (Int) -> Unit {
    override fun invoke(value: Int): Unit = Unit
}
