/*
 * Reports a failed Boolean result to Sentry as a fixed message. Loading and success results are
 * ignored, so the object can be passed wherever such a result callback is expected.
 */
package com.melledor.core.compose.subscriptions.ui

import com.melledor.core.webservice.ResultWrapper
import io.sentry.Sentry

object CrmStageErrorLogger : Function1<ResultWrapper<Boolean>, Unit> {

    override fun invoke(wrapper: ResultWrapper<Boolean>) {
        when(wrapper) {
            is ResultWrapper.Error -> Sentry.captureMessage("No ha ido el clientify en crear sub")
            is ResultWrapper.Loading, is ResultWrapper.Success -> {
                /* no-op */
            }
        }
    }
}
