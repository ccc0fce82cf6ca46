package com.melledor.core.models

import java.io.Serializable

/**
 * Groups a total, its undiscounted total and the discount; each may be null.
 */
data class PaymentPrice(val totalPrice: Price?, val totalPriceNoDiscount: Price?, val discount: Price?): Serializable
