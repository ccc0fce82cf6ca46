/*
 * Holds one page of rentals plus the paging counters that getRentalsByMonthYear returns.
 */
package com.melledor.core.webservice.rental

import com.melledor.core.models.Rental
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class ResponseMyRentals(
    var content: ArrayList<Rental>? = null,
    var last: Boolean? = null,
    var totalPages: Int? = null,
    var totalElements: Int? = null,
    var first: Boolean? = null,
    var numberOfElements: Int? = null,
    var number: Int? = null,
    var size: Int? = null
) : Serializable
