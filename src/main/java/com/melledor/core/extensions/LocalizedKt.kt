@file:JvmName("LocalizedKt")

package com.melledor.core.extensions

import com.melledor.core.models.MultiLanguageText
import com.melledor.core.utils.JsonUtil
import com.melledor.core.utils.StyleUtil

/**
 * Translation of key; a key without translation comes back as "**key**".
 */
fun localized(key: String): String {
    return JsonUtil.getTranslationIfExists(key)
}

/**
 * The text in the device language, chosen as StyleUtil.selectLocalizedText does.
 */
val MultiLanguageText.localized: String
    get() = StyleUtil.selectLocalizedText(this)
