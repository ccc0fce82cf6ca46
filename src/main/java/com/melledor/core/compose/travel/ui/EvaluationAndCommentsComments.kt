/*
 * Creates a new observable Compose string state for comment text, starting empty on every call.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EvaluationAndCommentsComments : () -> MutableState<String> {

    override fun invoke(): MutableState<String> = mutableStateOf("")

}
