package com.melledor.core.ui.my_payments

/**
 * Argument key for the payment. It is private, so only this file uses it.
 */
private const val ARG_PAYMENT = "payment"
