/*
 * Money amount with a currency and a percentage tax, turned into text in several ways. applyTax is
 * the shared step: the toStringWithTax variants and formatPriceWithCurrency format its result,
 * while toString shows the untaxed value. The list extension adds up taxed values into a new
 * Price.
 */
package com.melledor.core.models

import com.melledor.core.utils.StyleUtil
import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.roundToLong

open class Price(
        val value: Double?,
        val currency: String?,
        val tax: Double? = 0.0
): Serializable{

    open fun toStringWithTax(): String {
        return "${formatDouble(applyTax())} $currency"
    }

    open fun toStringWithTaxFormatted(): String {
        return StyleUtil.formatPriceWithUserCurrency(applyTax())
    }

    open fun toStringWithTaxFormattedAndCurrency(): String {
        // The taxed amount is wrapped in a new Price whose tax falls back to the 0.0 default.
        val price = Price(applyTax(), currency)
        return StyleUtil.formatPriceWithLocalCurrency(price)
    }

    /**
     * Tax is a percentage, so a value of 100 with a tax of 21 gives 100 * 1.21 = 121.0; a null tax
     * leaves the value untaxed, and a null value gives 0.0.
     */
    fun applyTax(): Double {
        value?.let {
            tax?.let { t->
                return it * ( (t / 100)  + 1)
            }
        }
        return value ?: 0.0
    }

    override fun toString(): String {
        if(value != null) {
            return "${formatDouble(value)} $currency"
        }else{
            return "-"
        }
    }

    fun formatPriceWithCurrency(): String {
        val price = Price(applyTax(), currency)
        val formatter = DecimalFormat("###,###.##")
        // A "$" currency goes before the number and any other currency after it, with no space in
        // either case.
        return if (currency == "$") currency + formatter.format(price.value) else formatter.format(price.value) + currency
    }

    companion object {
        private fun formatDouble(value: Double): String {
            // Rounds to two decimals first, so 2.556 becomes 256 / 100.0 = 2.56; the pattern then
            // drops trailing zeros, so 3.0 prints as "3".
            val value = (value * 100).roundToLong() / 100.0
            val formatter = DecimalFormat("###.##")
            return formatter.format(value)
        }
    }
}

// Sums the taxed values; the currency is taken from the first price
fun List<Price>.sumPrices(): Price {
    val value = this.fold(0.0) { acc, price -> acc + price.applyTax() }
    // An empty list sums to 0.0 with no currency; the result's tax is null.
    return Price(value, this.firstOrNull()?.currency, null)
}
