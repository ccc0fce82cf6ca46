/*
 * Ignores its argument and returns null for every item it is given.
 */
package com.melledor.core.compose.subscriptions.ui.pages

internal object KmListRowsNullKey : (Any?) -> Nothing? {

    override operator fun invoke(item: Any?): Nothing? = null
}
