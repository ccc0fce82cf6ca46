/*
 * Names three theme styles: solid, gradient and gradient primary.
 */
package com.melledor.core.di

enum class AppThemeStyle {
    SOLID,
    GRADIENT,
    GRADIENT_PRIMARY
}
