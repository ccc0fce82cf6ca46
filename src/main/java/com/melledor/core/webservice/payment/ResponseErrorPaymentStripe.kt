/*
 * Holds the details of a Stripe payment attempt: intent id and status, client secret, ids and an
 * error message, with every field nullable and Serializable.
 */
package com.melledor.core.webservice.payment

import java.io.Serializable

data class ResponseErrorPaymentStripe(val paymentIntentId: String?, val paymentIntentStatus: String?,
                                      val clientSecret: String?, val id: String?, val paymentMethodId: String?,
                                      val errorMessage: String?): Serializable{
}
