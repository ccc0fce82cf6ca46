/*
 * Closes the finishing activity, whatever value the click passes.
 */
package com.melledor.core.ui.travel

internal class FinishActivityCallback(private val context: FinishTravelActivity) : (Int) -> Unit {

    override fun invoke(which: Int) {
        context.finish()
    }
}
