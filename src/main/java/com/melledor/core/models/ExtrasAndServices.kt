/*
 * Pairs an optional list of Long values with a required list of AdditionalService entries.
 */
package com.melledor.core.models

import java.io.Serializable

data class ExtrasAndServices(
    val extra: ArrayList<Long>?,
    val additionalService: ArrayList<AdditionalService>
) : Serializable
