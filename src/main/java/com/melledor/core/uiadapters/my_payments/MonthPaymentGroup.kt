/*
 * Gives the expandable list a titled group of one month's payments, plus an extra number.
 */
package com.melledor.core.uiadapters.my_payments

import com.melledor.core.models.Payment
import com.melledor.core.packages.expandablerecyclerview.models.ExpandableGroup

class MonthPaymentGroup(val number: Int, title: String, items: ArrayList<Payment>) : ExpandableGroup<Payment>(title, items) {

}
