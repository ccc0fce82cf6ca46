/*
 * Price with a unit label: both of the parent's text forms get a slash and the unit appended; tax
 * defaults to 0.0.
 */
package com.melledor.core.models

class PriceUnit(value: Double?, currency: String?, tax: Double? = 0.0, val unit: String): Price(value, currency, tax) {

    override fun toStringWithTax(): String = "${super.toStringWithTax()}/$unit"

    override fun toString(): String = "${super.toString()}/$unit"

}
