package com.melledor.core.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import com.melledor.core.R

/**
 * toolbarNavigationWithSecondActionIcon
 * Ícono de volver atrás
 */
internal fun toolbarNavigationWithSecondActionIcon(backIcon: Int): @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = if (backIcon == -1) R.drawable.chevron_left else backIcon),
        contentDescription = "Ir hacia arriba",
        tint = if (colorResource(id = R.color.colorHeader) == colorResource(id = R.color.colorPrimary))
            colorResource(id = R.color.colorOnHeader) else colorResource(id = R.color.colorPrimary))
}
