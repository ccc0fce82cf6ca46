package com.melledor.core.packages.expandablerecyclerview.listeners

/**
 * Called with the flat position of a tapped group header.
 */
fun interface OnGroupClickListener {
    fun onGroupClick(flatPos: Int): Boolean
}
