/*
 * Holds rentals as one expandable list group under a title, plus a number.
 */
package com.melledor.core.models

import com.melledor.core.packages.expandablerecyclerview.models.ExpandableGroup

class MonthRentalGroup(
    val number: Int,
    title: String,
    items: ArrayList<Rental>
) : ExpandableGroup<Rental>(title, items)
