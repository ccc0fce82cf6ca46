/*
 * Clears a search field: sends an empty value to onValueChange, then calls onClear.
 */
package com.melledor.core.ui.compose

internal class SearchFormClearAction(
    private val onValueChange: (String) -> Unit,
    private val onClear: () -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        onValueChange("")
        onClear()
    }
}
