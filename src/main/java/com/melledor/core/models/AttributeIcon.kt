package com.melledor.core.models

import java.io.Serializable

/**
 * path holds SVG path data drawn in a 24x24 viewport.
 */
data class AttributeIcon(
    val name: String,
    val path: String
) : Serializable
