package com.melledor.core.compose.person

import androidx.compose.runtime.Composable

/**
 * Content of ProfileComposeActivity: the profile screen.
 */
@Composable
fun ProfileInformation() {
    ProfileContent()
}
