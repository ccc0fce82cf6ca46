/*
 * Renders damages in a lazy column with horizontal padding, one ItemDamage row per entry, and
 * forwards any image string a row reports to onDamageImage.
 */
package com.melledor.core.compose.damages

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melledor.core.models.Damage

@Composable
fun MyDamagesItemContent(items :List<Damage>, onDamageImage: (String) -> Unit) {
    LazyColumn(modifier = Modifier.padding(horizontal = 15.dp)){
        // No key is given, so rows are tracked by their position in items.
        items(items = items, itemContent = {
            ItemDamage(damage = it, { image ->
                onDamageImage.invoke(image)
            })
        })
    }
}
