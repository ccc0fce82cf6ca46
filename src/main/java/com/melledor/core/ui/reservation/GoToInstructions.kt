/*
 * Adapts the activity's instructions navigation into a callback that takes one instructions
 * string.
 */
package com.melledor.core.ui.reservation

class GoToInstructions(private val activity: ReserveDetailActivity): Function1<String, Unit> {
    override fun invoke(instructions: String) {
        activity.goToInstructions(instructions)
    }
}
