package com.melledor.core.ui

import androidx.compose.runtime.MutableState

/**
 * searchFieldNoDebounceTextChange
 * Listener para ejecutar una acción al escribir texto en el TextField
 */
internal fun searchFieldNoDebounceTextChange(
    onValueChange: (String) -> Unit,
    searchText: MutableState<String>
): (String) -> Unit = { text ->
    searchText.value = text
    onValueChange(searchText.value)
}
