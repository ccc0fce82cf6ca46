/*
 * A single shared zero-argument callback that does nothing when invoked.
 */
package com.melledor.core.ui.main

internal object InitConfigurationNoOp3 : Function0<Unit> {
    override fun invoke() {
    }
}
