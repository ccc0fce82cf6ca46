/*
 * Holds three shared composable lambdas for the promotions screen. The first draws the promotions
 * skeleton placeholder. The other two each draw a mini caption with the text localized from the
 * same remaining-promotions key.
 */
package com.melledor.core.compose.promotions.ui

import androidx.compose.runtime.Composable
import com.melledor.core.compose.main.ui.CaptionMini
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.PromotionsSkeleton

internal object ComposableSingletonsPromotions {

    val lambda1: @Composable () -> Unit = {
        PromotionsSkeleton()
    }

    val lambda2: @Composable () -> Unit = {
        CaptionMini(
            text = localized(
                key = "mobile.promotions.remaining"
            ),
        )
    }

    /**
     * This has the same content as lambda2 but is a separate instance, so callers can use either
     * one.
     */
    val lambda3: @Composable () -> Unit = {
        CaptionMini(
            text = localized(
                key = "mobile.promotions.remaining"
            ),
        )
    }
}
