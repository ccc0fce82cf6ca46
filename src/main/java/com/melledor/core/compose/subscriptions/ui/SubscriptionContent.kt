/*
 * Wraps the activity's SubscriptionScreen as a composable two-argument function. invoke ignores
 * both the composer and the integer and only renders that screen.
 */
package com.melledor.core.compose.subscriptions.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class SubscriptionContent(
    private val activity: SubscriptionActivity
) : Function2<@JvmSuppressWildcards Composer?, @JvmSuppressWildcards Int, Unit> {

    @Composable
    override fun invoke(composer: Composer?, integer: Int) {
        activity.SubscriptionScreen()
    }
}
