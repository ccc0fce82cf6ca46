/*
 * Creates a new observable Compose boolean state for comment-field visibility, starting hidden
 * (false).
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EvaluationAndCommentsVisibleComments : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
