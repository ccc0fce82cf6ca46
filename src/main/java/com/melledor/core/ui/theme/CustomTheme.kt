/*
 * The two theme modes that AppF2GTheme.customTheme switches between.
 */
package com.melledor.core.ui.theme

enum class CustomTheme {
    LIGHT, DARK
}
