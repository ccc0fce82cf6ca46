@file:JvmName("TextKt")

package com.melledor.core.extensions

import java.text.Normalizer

/**
 * Removes every whitespace character of text, inside it as well as around it.
 */
fun removeWhiteSpace(text: String): String {
    return text.removeWhiteSpace()
}

/**
 * Drops the accents and other combining marks: "Àlava" gives "Alava", "ñ" gives "n".
 */
fun removeAccentMark(text: String): String {
    return Normalizer.normalize(text, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "")
}
