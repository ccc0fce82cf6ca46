/*
 * Supplies the fixed page index 2 whenever invoked, with no state.
 */
package com.melledor.core.compose.damages

private object DamagesPagerStateInitialPage : () -> Int {
	override fun invoke(): Int = 2
}
