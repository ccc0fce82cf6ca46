package com.melledor.core.compose.main.ui

// Every item shares the same (null) content type.
private class BranchOfficeContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_EXPRESSION")
        items[index]
        return null
    }
}
