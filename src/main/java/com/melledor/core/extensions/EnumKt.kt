/*
 * Looks up an enum constant by exact name, returning null when none matches.
 */
@file:JvmName("EnumKt")

package com.melledor.core.extensions

inline fun <reified T : Enum<T>> safeEnumValueOf(type: String): T? {
    return try {
        enumValueOf<T>(type)
    } catch (e: IllegalArgumentException) {
        null
    }
}
