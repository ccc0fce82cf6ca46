/*
 * Adapts a String callback into a no-argument click passing "NO".
 */
package com.melledor.core.compose.travel.ui

internal class VerifyDamagesNoClick(
    private val onClickAction: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickAction("NO")
    }
}
