package com.melledor.core.ui

import androidx.compose.runtime.MutableState

/**
 * searchFieldTextChange
 * Listener para ejecutar una acción al escribir texto en el TextField
 */
internal fun searchFieldTextChange(searchText: MutableState<String>): (String) -> Unit = { text ->
    searchText.value = text
}
