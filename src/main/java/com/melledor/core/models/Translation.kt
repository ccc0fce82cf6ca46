package com.melledor.core.models

import java.io.Serializable

/**
 * One text per language code; a language may be missing.
 */
data class Translation(
    val es: String? = null,
    val en: String? = null,
    val pt: String? = null,
    val fr: String? = null,
    val it: String? = null,
    val ca: String? = null
) : Serializable
