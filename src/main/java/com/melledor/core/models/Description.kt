/*
 * Serializable description with optional code and text, plus a required multi-language name.
 */
package com.melledor.core.models

import java.io.Serializable

data class Description(
    val code: String? = null,
    val text: String? = null,
    val name: MultiLanguageText
) : Serializable
