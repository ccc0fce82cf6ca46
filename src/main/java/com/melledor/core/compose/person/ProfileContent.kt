/*
 * Internal composable wrapper that only renders Profile with no parameters.
 */
package com.melledor.core.compose.person

import androidx.compose.runtime.Composable
import com.melledor.core.compose.person.ui.Profile

@Composable
internal fun ProfileContent() {
    Profile()
}
