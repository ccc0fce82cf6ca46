/*
 * Serializable value pairing an optional code and text with a required multilingual name.
 */
package com.melledor.core.models

import java.io.Serializable

data class PriceModality(val code: String? = null, val text: String? = null, val name: MultiLanguageText): Serializable
