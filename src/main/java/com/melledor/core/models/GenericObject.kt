package com.melledor.core.models

import java.io.Serializable

/**
 * A name and its value, as the penalization lists return them.
 */
data class GenericObject(
    val name: String? = null,
    val value: String? = null
) : Serializable
