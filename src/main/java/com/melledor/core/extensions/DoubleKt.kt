/*
 * Null-or-zero checks and number formatting for doubles, with the user's currency or tax added
 * through StyleUtil and Price.
 */
@file:JvmName("DoubleKt")

package com.melledor.core.extensions

import com.melledor.core.models.Price
import com.melledor.core.utils.StyleUtil
import java.text.DecimalFormat

fun Double?.isNullOrZero(): Boolean {
    return this == null || this == 0.0
}

fun Double.formatDouble(): String {
    // Keeps at most two decimals and drops trailing zeros, so 3.456 gives "3.46" and 2.0 gives
    // "2"; the separator follows the default locale.
    val format = DecimalFormat("##0.##")
    return format.format(this)
}

fun Double.formatDoubleWithCurrency(): String {
    val format = DecimalFormat("##0.##")
    // The currency is appended straight after the number, with no space.
    return "${format.format(this)}${StyleUtil.userCurrency}"
}

fun Double.formatDoubleWithTax(totalVATAmount: Double?): String {
    return Price(
        value = this,
        currency = StyleUtil.userCurrency,
        tax = totalVATAmount
    ).toStringWithTax()
}
