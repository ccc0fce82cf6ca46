/*
 * Creates a new observable Compose boolean state for star visibility, starting hidden (false) on
 * every call.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EvaluationAndCommentsVisibleStars : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
