package com.melledor.core.ui

/**
 * toolbarNavigationWithSecondActionSecondClick
 * Click listener para la acción secundaria de la toolbar
 */
internal fun toolbarNavigationWithSecondActionSecondClick(onSecondActionClick: () -> Unit): () -> Unit = {
    onSecondActionClick()
}
