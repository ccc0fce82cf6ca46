/*
 * Lists three card styles; AppComponents uses ROUNDED_BORDER and PLAIN as its defaults.
 */
package com.melledor.core.di

enum class AppCardStyle {
    PLAIN,
    ROUNDED_BACKGROUND,
    ROUNDED_BORDER
}
