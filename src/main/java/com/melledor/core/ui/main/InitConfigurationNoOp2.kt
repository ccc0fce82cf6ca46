/*
 * A shared, stateless zero-argument callback whose invoke does nothing.
 */
package com.melledor.core.ui.main

internal object InitConfigurationNoOp2 : Function0<Unit> {
    override fun invoke() {
    }
}
