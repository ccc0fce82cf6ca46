/*
 * The three-letter state codes, such as REFUND's "REF", which Payment.toString checks for.
 */
package com.melledor.core.models

@Retention(AnnotationRetention.SOURCE)
annotation class PaymentState

const val UNPAID = "UNP"
const val PENDENT = "PND"
const val PAID = "PAI"
const val CANCELLED = "CAN"
const val REFUND = "REF"
