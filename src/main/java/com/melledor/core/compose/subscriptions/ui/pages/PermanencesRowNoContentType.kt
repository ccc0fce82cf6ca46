/*
 * A content-type function that returns null for every item it receives.
 */
package com.melledor.core.compose.subscriptions.ui.pages

private object PermanencesRowNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
