/*
 * Holds one reservation's price breakdown as an immutable, Java-serializable value: the kilometre
 * extent, franchise name, start and finish as Long values, and Price amounts for each cost
 * component, total and discount.
 */
package com.melledor.core.webservice.reservation

import com.melledor.core.models.Price
import java.io.Serializable

/**
 * Five Price fields are required, and the other Price fields may be null. The three deferred
 * values are plain Double numbers rather than Price.
 */
data class ResponseReservationPriceAfterCreation(
    val kmExtent : Int,
    val reservationPrice : Price,
    val franchiseDayPrice : Price,
    val franchisePrice : Price,
    val servicesPrice : Price?,
    val extrasPrice : Price?,
    val periodicalPrice : Price?,
    val uniquePrice : Price?,
    val permanencePrice : Price?,
    val kmPrice : Price?,
    val totalPrice : Price,
    val totalMonthly : Price,
    val franchiseName : String,
    val dateStart : Long,
    val dateFinish : Long,
    val discount : Price?,
    val deferredDiscount:Double?,
    val deferredPaymentCollectionPeriod:Double?,
    val deferredPaymentPorcentageFirst:Double?,
    val totalPriceDeferred : Price?,
    val totalPriceDeferredDiscount : Price?,
    val totalPriceToPay : Price?,
    val entryPrice:Price?,
    val entryDiscountPrice:Price?
) : Serializable
