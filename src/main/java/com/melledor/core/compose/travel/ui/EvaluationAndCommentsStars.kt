/*
 * Creates a new observable Compose integer state for the star rating, starting at 0 on every call.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object EvaluationAndCommentsStars : () -> MutableIntState {

    override fun invoke(): MutableIntState = mutableIntStateOf(0)

}
