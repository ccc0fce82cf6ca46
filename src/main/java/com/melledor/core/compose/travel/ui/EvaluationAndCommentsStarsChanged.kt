/*
 * Writes a new star rating into the shared state and shows the comments field the first time a
 * nonzero rating arrives.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class EvaluationAndCommentsStarsChanged(
    private val stars: MutableIntState,
    private val isVisibleComments: MutableState<Boolean>
) : (Int) -> Unit {

    /**
     * Visibility is only switched on here, so setting the rating back to 0 leaves the comments
     * field shown.
     */
    override fun invoke(value: Int) {
        stars.intValue = value
        // Show the comment field once a rating has been given
        if (!isVisibleComments.value && stars.intValue != 0) {
            isVisibleComments.value = true
        }
    }

}
