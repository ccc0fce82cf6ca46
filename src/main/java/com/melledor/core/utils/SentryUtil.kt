/*
 * Holds one compile-time string constant used as an environment tag key.
 */
package com.melledor.core.utils

object SentryUtil {

    const val SENTRY_ENV_TAG: String = "environment"

}
