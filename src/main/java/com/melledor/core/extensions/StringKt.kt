@file:JvmName("StringKt")

package com.melledor.core.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.melledor.core.utils.JsonUtil
import java.util.Locale

/**
 * The receiver is a translation key; a key without translation comes back as "**key**".
 */
fun String.localized(): String {
    return JsonUtil.getTranslationIfExists(this)
}

/**
 * Same as localized(), read as a property.
 */
val String.localized: String
    get() = JsonUtil.getTranslationIfExists(this)

/**
 * Only the first character is upper-cased, so "lunes, 3 de mayo" gives "Lunes, 3 de mayo".
 */
fun String.capitalization(): String {
    return replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}

/**
 * Removes every whitespace character, inside the text as well as around it.
 */
fun String.removeWhiteSpace(): String {
    return replace("\\s".toRegex(), "")
}

/**
 * The receiver is Base64 image data without the "data:" prefix.
 */
fun String.toBitmap(): Bitmap {
    val bytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
