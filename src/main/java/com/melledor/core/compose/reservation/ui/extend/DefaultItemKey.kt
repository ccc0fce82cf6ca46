/*
 * A key function that ignores its item and always returns null.
 */
package com.melledor.core.compose.reservation.ui.extend

private object DefaultItemKey : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
