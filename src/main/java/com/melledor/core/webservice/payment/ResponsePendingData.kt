/*
 * Holds the pending Stripe payment that pendingDataStripe reads, with all four fields declared as
 * non-null Strings.
 */
package com.melledor.core.webservice.payment

import java.io.Serializable

data class ResponsePendingData(val paymentId: String, val paymentMethodId: String,
                               val clientSecret: String, val paymentIntentStatus: String) : Serializable {
}
