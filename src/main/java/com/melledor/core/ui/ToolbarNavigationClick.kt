package com.melledor.core.ui

/**
 * toolbarNavigationClick
 * Click listener para acción del botón de navegación de volver atrás
 */
internal fun toolbarNavigationClick(onClick: () -> Unit): () -> Unit = {
    onClick()
}
