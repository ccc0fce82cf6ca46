/*
 * Carries one page of Payment results from getPaymentsByMonthYear together with its paging
 * counters. Every field defaults to null, so callers must null-check each field, content and last
 * included.
 */
package com.melledor.core.webservice.payment

import com.melledor.core.models.Payment
import java.io.Serializable
import java.util.ArrayList

data class ResponseMyPayments(var content: ArrayList<Payment>? = null, var last: Boolean? = null, var totalPages: Int? = null, var totalElements: Int? = null,
                              var first: Boolean? = null, var numberOfElements: Int? = null, var number: Int? = null,
                              var size: Int? = null) : Serializable {
}
