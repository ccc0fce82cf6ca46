/*
 * Serializable record of an id and six strings, one per field es, en, pt, fr, it and ca.
 */
package com.melledor.core.models

import java.io.Serializable

data class MultiLanguageText(
    val id: Int,
    val es: String,
    val en: String,
    val pt: String,
    val fr: String,
    val it: String,
    val ca: String
) :
    Serializable
