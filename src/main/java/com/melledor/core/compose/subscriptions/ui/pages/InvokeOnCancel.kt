/*
 * Wraps a no-argument function and runs it on each invocation, with no other work.
 */
package com.melledor.core.compose.subscriptions.ui.pages

private class InvokeOnCancel(
    private val onCancel: kotlin.jvm.functions.Function0<Unit>
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        onCancel.invoke()
    }
}
