/*
 * Maps a list position to a key by applying key to the damage at that index.
 */
package com.melledor.core.compose.damages

import com.melledor.core.models.Damage

private class ReportedItemKeyLambda(private val key: (Damage) -> Any, private val items: List<Damage>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
