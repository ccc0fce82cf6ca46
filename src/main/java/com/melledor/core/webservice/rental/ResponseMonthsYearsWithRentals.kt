/*
 * Wraps the list of months and years that hold the user's rentals.
 */
package com.melledor.core.webservice.rental

import com.melledor.core.models.MonthYear

data class ResponseMonthsYearsWithRentals(
    var monthYearList: ArrayList<MonthYear>
)
