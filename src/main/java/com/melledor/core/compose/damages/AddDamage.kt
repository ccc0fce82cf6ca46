/*
 * Declares a composable function whose body is empty, so calling it draws nothing.
 */
package com.melledor.core.compose.damages

import androidx.compose.runtime.Composable

@Composable
fun AddDamage() {

}
