/*
 * Immutable Serializable station; id and coordinates are required, while the descriptive fields
 * may be null.
 */
package com.melledor.core.models

import java.io.Serializable

data class Station(
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val positionStr: String?,
    val text: String?,
    val name: String?,
    val description: MultiLanguageText?
) : Serializable
