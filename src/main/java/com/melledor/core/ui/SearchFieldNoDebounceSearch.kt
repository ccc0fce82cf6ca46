package com.melledor.core.ui

/**
 * searchFieldNoDebounceSearch
 * Listener para buscar al confirmar sobre la lupa del search
 */
fun searchFieldNoDebounceSearch(onSearch: (String) -> Unit): (String) -> Unit = { textSearch ->
    onSearch(textSearch)
}
