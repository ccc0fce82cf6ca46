package com.melledor.core.utils

import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.preference.AppPreferenceManager

object GenericUtil {

    /**
     * True when at least interval milliseconds have passed since lastTime.
     */
    fun hasElapsedTimeSince(lastTime: Long, interval: Long): Boolean {
        return System.currentTimeMillis() - lastTime >= interval
    }

    /**
     * The Stripe publishable key: the one stored for the user's owner, else the app's own.
     */
    fun getStripeKeyOfProject(): String {
        return AppPreferenceManager().paymentsKey?.takeIf { it.isNotBlank() } ?: AppBuildConfiguration.STRIPE_KEY
    }
}
