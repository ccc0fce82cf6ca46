/*
 * Same fields as Subscription but a separate type, so instances never compare equal.
 */
package com.melledor.core.db.models

data class Vehicle(
        val id: Int,
        val logo: String,
        val photoChecksum: String
)
