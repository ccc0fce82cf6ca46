/*
 * A singleton no-argument callback whose invocation has no effect at all.
 */
package com.melledor.core.compose.travel.ui

internal object ExtraCostsNoop1 : () -> Unit {
    override fun invoke() {}
}
