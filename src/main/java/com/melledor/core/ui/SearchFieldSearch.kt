package com.melledor.core.ui

/**
 * searchFieldSearch
 * Listener para buscar al confirmar sobre la lupa del search
 */
fun searchFieldSearch(onSearch: (String) -> Unit): (String) -> Unit = { textSearch ->
    onSearch(textSearch)
}
