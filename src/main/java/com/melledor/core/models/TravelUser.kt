/*
 * Immutable, Java-serializable record whose fields are all nullable: id, image URL, brand model,
 * registration, status flags, phone and owner.
 */
package com.melledor.core.models

import java.io.Serializable

data class TravelUser(
    val id: Long?,
    val mainImageUrl: String?,
    val brandModel: String?,
    val regNumber: String?,
    val online: Boolean?,
    val active: Boolean?,
    val phone: String?,
    val owner: String?,
) : Serializable {
}
