/*
 * Resolves a theme attribute to the color integer it holds.
 */
@file:JvmName("ContextKt")

package com.melledor.core.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true,
): Int {
    // The result of resolveAttribute is ignored, so a missing attribute returns whatever data the
    // TypedValue already held, 0 for a new one.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}
