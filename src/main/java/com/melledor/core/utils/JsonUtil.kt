/*
 * Loads the i18n JSON from the app assets that matches the device language. Looks up keys through
 * the shared I18Next instance and marks keys that have no text.
 */
package com.melledor.core.utils

import com.melledor.core.di.AppBuildConfiguration
import com.i18next.android.I18Next
import java.io.IOException
import java.util.Locale

class JsonUtil {

    companion object {

        private var i18next: I18Next = I18Next.getInstance()

        @Throws(IOException::class)
        fun loadLanguageJSON(): String {
            val lang = Locale.getDefault().language

            // Galician and Basque read the Spanish file, and any unlisted language falls back to
            // en_GB.
            val file = when {
                lang == "es" || lang == "gl" || lang == "eu" -> "i18n/es_ES.json"
                lang == "en" -> "i18n/en_GB.json"
                lang == "pt" -> "i18n/pt_PT.json"
                lang == "fr" -> "i18n/fr_FR.json"
                lang == "it" -> "i18n/it_IT.json"
                lang == "de" -> "i18n/de_DE.json"
                lang == "ca" -> "i18n/ca.json"
                else -> "i18n/en_GB.json"
            }


            val stream = AppBuildConfiguration.APP_CONTEXT.assets.open(file)
            // Reads the whole asset into one string. A missing asset throws IOException.
            return stream.bufferedReader().use { it.readText() }
        }

        fun getTranslationIfExists(translation: String): String {
            // A null or empty result becomes the key wrapped in asterisks, so "menu.title" shows
            // as "**menu.title**".
            return if (i18next.t(translation)
                    .isNullOrEmpty()
            ) "**" + translation + "**" else i18next.t(translation)
        }
    }
}
