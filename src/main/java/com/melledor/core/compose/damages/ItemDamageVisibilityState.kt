/*
 * Each call creates a new MutableState starting at false, so no two callers share one.
 */
package com.melledor.core.compose.damages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ItemDamageVisibilityState : () -> MutableState<Boolean> {
	override fun invoke(): MutableState<Boolean> =
		mutableStateOf(false)
}
