/*
 * A singleton no-argument callback whose invocation has no effect at all.
 */
package com.melledor.core.compose.travel.ui

internal object ExtraCostsNoop2 : () -> Unit {
    override fun invoke() {}
}
