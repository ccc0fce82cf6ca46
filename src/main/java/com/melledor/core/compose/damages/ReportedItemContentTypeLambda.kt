/*
 * Maps a list position to a content type by applying contentType to the damage at that index.
 */
package com.melledor.core.compose.damages

import com.melledor.core.models.Damage

private class ReportedItemContentTypeLambda(private val contentType: (Damage) -> Any?, private val items: List<Damage>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
