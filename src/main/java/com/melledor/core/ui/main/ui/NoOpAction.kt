/*
 * A single reusable () -> Unit callback that does nothing when invoked.
 */
package com.melledor.core.ui.main.ui

object NoOpAction : () -> Unit {

    override fun invoke() {
        /** no-op **/
    }

}
