/*
 * Reduces the device language to a supported code: Galician and Basque become "es", the other
 * listed codes pass through unchanged, and anything else, such as "ja", becomes "en".
 */
package com.melledor.core.utils

import java.util.Locale

class LanguagesUtil {

    companion object {

        private val LANGUAGES_ACCEPTED: List<String> = listOf(
            "es", "gl", "eu", "ca", "pt", "fr", "it", "de", "en"
        )

        fun returnLanguageCode(): String {
            val language = Locale.getDefault().language
            return when {
                LANGUAGES_ACCEPTED.contains(language) -> {
                    when {
                        listOf("gl", "eu", "es").contains(language) -> "es"
                        else -> language
                    }
                }
                else -> "en"
            }
        }
    }
}
