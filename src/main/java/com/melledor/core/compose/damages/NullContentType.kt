/*
 * A function object that ignores its argument and always returns null.
 */
package com.melledor.core.compose.damages

private object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(_item: Any?) = null
}
