/*
 * Treats a null Int and zero the same.
 */
@file:JvmName("IntKt")

package com.melledor.core.extensions

fun Int?.isNullOrZero(): Boolean {
    return this == null || this == 0
}
