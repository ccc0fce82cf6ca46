package com.melledor.core.compose.reservation.ui.reduce

class GridItemContentType(
    private val items: List<Any>
) : (Int) -> Any? {

    // No content type is given; the item is only read.
    override fun invoke(index: Int): Any? {
        // An index outside items still throws here, before null is returned.
        items[index]
        return null
    }
}
