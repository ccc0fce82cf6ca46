package com.melledor.core.ui

/**
 * toolbarNavigationClick
 * Click listener para acción del botón de navegación de volver atrás
 */
private fun toolbarNavigationClick(onClick: () -> Unit): () -> Unit = {
    onClick()
}
