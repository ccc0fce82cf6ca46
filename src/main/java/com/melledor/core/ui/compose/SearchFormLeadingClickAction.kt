/*
 * Runs a search from the leading icon: turns editing off, hides the keyboard when a controller
 * exists, then searches with the value fixed at construction.
 */
package com.melledor.core.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SearchFormLeadingClickAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onSearch: (String) -> Unit,
    private val value: String,
    private val isEditingState: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        searchFormIsEditing(isEditingState, false)
        keyboardController?.hide()
        onSearch(value)
    }
}
