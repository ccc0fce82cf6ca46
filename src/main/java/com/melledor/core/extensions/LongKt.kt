@file:JvmName("LongKt")

package com.melledor.core.extensions

fun Long?.isNullOrZero(): Boolean {
    // Both null and 0 give true, as for Int; an unset timestamp is either.
    return this == null || this == 0L
}
