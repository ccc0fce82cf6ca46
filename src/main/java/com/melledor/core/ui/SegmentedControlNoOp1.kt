/*
 * A private singleton zero-argument function whose invoke does nothing.
 */
package com.melledor.core.ui

private object SegmentedControlNoOp1 : Function0<Unit> {
    override fun invoke() {
    }
}
