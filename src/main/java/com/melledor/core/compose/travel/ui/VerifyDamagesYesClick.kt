/*
 * Adapts a String callback into a no-argument click passing "YES".
 */
package com.melledor.core.compose.travel.ui

internal class VerifyDamagesYesClick(
    private val onClickAction: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickAction("YES")
    }
}
