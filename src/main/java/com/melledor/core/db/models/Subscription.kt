/*
 * Immutable record of an id, logo and photo checksum, compared by value.
 */
package com.melledor.core.db.models

data class Subscription(
        val id: Int,
        val logo: String,
        val photoChecksum: String
)
