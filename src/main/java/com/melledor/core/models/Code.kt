package com.melledor.core.models

import java.io.Serializable

/**
 * A type code such as "ADD", "LUS", "HOD" or "HOP".
 */
data class Code(
    val code: String? = null
) : Serializable
