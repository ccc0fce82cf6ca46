/*
 * Singleton function that always returns 2, for use as a fixed pager page count.
 */
package com.melledor.core.compose.subscriptions.ui.pages

private object PagerStateCount : Function0<Int> {
    override fun invoke(): Int = 2
}
