/*
 * Zero-argument callback that does nothing when invoked.
 */
package com.melledor.core.ui.main.mapLists

object ReserveListNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
