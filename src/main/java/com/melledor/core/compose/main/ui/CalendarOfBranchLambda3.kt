/*
 * Wraps the calendar skeleton as a plain function of a Composer and change flags.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal class CalendarOfBranchLambda3 : (Composer, Int) -> Unit {

    /**
     * The whole calendar placeholder shown while a month loads.
     */
    private val content: @Composable () -> Unit = {
        SkeletonCalendar()
    }

    /**
     * Forwards the composer and flags unchanged to the skeleton content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
