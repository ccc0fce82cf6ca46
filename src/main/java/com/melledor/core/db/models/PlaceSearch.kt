/*
 * Place record with a fixed id, whose alias and address can be reassigned or null.
 */
package com.melledor.core.db.models

data class PlaceSearch(
        val id: String,
        var alias: String?,
        var address: String?
)
