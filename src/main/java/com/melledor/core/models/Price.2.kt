package com.melledor.core.models

// Sums the taxed values; the currency is taken from the first price
fun List<Price>.sumPrices(): Price {
    val value = this.fold(0.0) { acc, price -> acc + price.applyTax() }
    // Throws IndexOutOfBoundsException on an empty list; the result's tax is null.
    return Price(value, this[0].currency, null)
}
