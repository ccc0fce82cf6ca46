/*
 * Wraps the list of month-year entries that getMonthsYearsWithPayments returns.
 */
package com.melledor.core.webservice.payment

import com.melledor.core.models.MonthYear
import java.util.ArrayList

data class ResponseMonthsYearsWithPayments(var monthYearList: ArrayList<MonthYear>) {
}
