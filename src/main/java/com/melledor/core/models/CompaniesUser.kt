/*
 * Serializable entry with checksum, owner id, name and selection flag fixed; only image and logo
 * can change.
 */
package com.melledor.core.models

import java.io.Serializable

data class CompaniesUser(
    val photoChecksum: Long,
    val idOwner: Long,
    val name: String,
    val selected: Boolean,
    var image: String,
    var logo: String
) : Serializable
