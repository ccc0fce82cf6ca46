package com.melledor.core.ui

/**
 * toolbarNavigationWithSecondActionClick
 * Click listener para acción del botón de navegación de volver atrás
 */
internal fun toolbarNavigationWithSecondActionClick(onClick: () -> Unit): () -> Unit = {
    onClick()
}
