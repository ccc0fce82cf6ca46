/*
 * Plain holder pairing an integer type with a position string for a search.
 */
package com.melledor.core.ui.register

class ItemToSearch(
        val type: Int,
        val position: String
)
