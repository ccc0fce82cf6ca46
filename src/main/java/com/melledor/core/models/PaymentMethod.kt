/*
 * Holds a saved payment method's card or bank details, sent by Java serialization. Only
 * stripeCardId and id lack defaults, and paymentPlatformCode defaults to "STR".
 */
package com.melledor.core.models

import java.io.Serializable

data class PaymentMethod(
    var cardId: String? = null,
    var stripeCardId: String,
    var brand: String? = null,
    var last4: String? = null,
    var isDefault: Boolean? = null,
    var expYear: String? = null,
    var expMonth: String? = null,
    var methodType: String? = "",
    var bankCode: String? = "",
    var country: String? = "",
    var id: Int,
    var defaultCard: Boolean? = null,
    var expirationDate: String? = null,
    var regDate: Long? = null,
    var paymentPlatformCode: String? = "STR"
) : Serializable
