/*
 * Composes the ItemDamage row for one index of items and passes selected image strings to
 * onImageSelected.
 */
package com.melledor.core.compose.damages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melledor.core.models.Damage

private class ReportedItemContent(private val items: List<Damage>, private val onImageSelected: (String) -> Unit, private val dirty: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of items, or this lookup throws.
        val item: Damage = items[index]
        ItemDamage(item, { image -> onImageSelected(image) })
    }
}
