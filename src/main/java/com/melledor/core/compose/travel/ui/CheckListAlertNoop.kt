/*
 * A singleton no-argument callback whose invocation does nothing at all.
 */
package com.melledor.core.compose.travel.ui

internal object CheckListAlertNoop : () -> Unit {
    override fun invoke() {}

}
