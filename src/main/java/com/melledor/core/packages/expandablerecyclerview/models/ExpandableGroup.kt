package com.melledor.core.packages.expandablerecyclerview.models

/**
 * A titled group of items that an ExpandableRecyclerViewAdapter shows as one header row followed,
 * while expanded, by one row per item. items may grow after the adapter is built.
 */
open class ExpandableGroup<T>(
    val title: String,
    val items: ArrayList<T>
) {
    val itemCount: Int
        get() = items.size
}
