/*
 * A shared no-argument callback that does nothing, used for actions that have no behaviour.
 */
package com.melledor.core.compose.reservation.ui.extend

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
