/*
 * Handles the result of fetching the payments key: a success stores the returned public key, or
 * the build-time key when the value is null. An error is reported to Sentry, and loading is
 * ignored.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import io.sentry.Sentry

object StripeKeyResultHandler: (ResultWrapper<ApiKeyUser>) -> Unit {
    override fun invoke(result: ResultWrapper<ApiKeyUser>) {
        when (result) {
            is ResultWrapper.Loading -> {
            }
            is ResultWrapper.Success -> {
                // Fall back to the built-in key when the server returns none
                result.value?.let {
                    AppPreferenceManager().setPaymentsKey(it.publicKey)
                } ?: run {
                    AppPreferenceManager().setPaymentsKey(AppBuildConfiguration.STRIPE_KEY)
                }
            }
            is ResultWrapper.Error -> {
                // Yields text such as "404 - getStripeKey(): Not Found"; nothing is stored, so the
                // existing key stays.
                val message = "${result.code} - getStripeKey(): ${result.error}"
                Sentry.captureMessage(message)
            }
        }
    }
}
