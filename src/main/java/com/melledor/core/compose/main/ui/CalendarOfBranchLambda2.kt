/*
 * Exposes one fixed composable, a close icon tinted grey, as a plain function of a Composer and
 * change flags.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.melledor.core.R

@Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal class CalendarOfBranchLambda2 : (Composer, Int) -> Unit {

    /**
     * The close icon of the legend header.
     */
    private val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_clear_24dp),
            tint = colorResource(id = R.color.colorGrey400),
            contentDescription = "close"
        )
    }

    /**
     * Both arguments go straight to the content; the cast relies on a composable lambda taking the
     * Composer and change flags at run time.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
