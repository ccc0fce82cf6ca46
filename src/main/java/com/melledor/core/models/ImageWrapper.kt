/*
 * Serializable pair of non-null strings, logo and photoChecksum, compared by value.
 */
package com.melledor.core.models

import java.io.Serializable

data class ImageWrapper(
    val logo: String,
    val photoChecksum: String
) : Serializable
