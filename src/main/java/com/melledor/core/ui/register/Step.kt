/*
 * Marks whether one stepper step is checked; unchecked by default.
 */
package com.melledor.core.ui.register

data class Step(
    var checked: Boolean = false
)
