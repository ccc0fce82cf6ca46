/*
 * Serializable holder of four optional Double deferred-payment values, each null until set.
 */
package com.melledor.core.models

import java.io.Serializable

data class DeferredPayment (
    var deferredPaymentPercentageFirst: Double? = null,
    var deferredPaymentPercentageSecond: Double? = null,
    var deferredPaymentCollectionPeriod: Double? = null,
    var deferredDiscount: Double? = null
) : Serializable
