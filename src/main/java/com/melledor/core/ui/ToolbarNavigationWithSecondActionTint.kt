package com.melledor.core.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource

/**
 * toolbarNavigationWithSecondActionTint
 * Ícono de la acción secundaria, tintado con colorTinted
 */
internal fun toolbarNavigationWithSecondActionTint(icon: Int, colorTinted: Int): @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = icon),
        contentDescription = "Ir hacia arriba",
        tint = colorResource(id = colorTinted))
}
