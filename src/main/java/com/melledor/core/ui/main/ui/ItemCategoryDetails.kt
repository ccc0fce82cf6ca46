/*
 * Renders a full-width details block for one ListMap category: a bold title, then an optional
 * caption and an optional horizontal attribute row. The caption and the row are each gated by an
 * AppBuildConfiguration flag. All text uses the colorSurface color and is start-aligned. The only
 * state is the row's scroll position.
 */
package com.melledor.core.ui.main.ui

import android.text.Html
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.models.ListMap
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Caption

class ItemCategoryDetails(
    private val listMap: ListMap
) {
    @Composable
    fun Content() {
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
            ) {
                // A null name becomes an empty string, so the title slot is always laid out.
                Body1Bold(
                    modifier = Modifier.fillMaxWidth(),
                    text = listMap.name ?: "",
                    color = colorResource(id = R.color.colorSurface),
                    textAlign = TextAlign.Start,
                )

                // The caption appears only when the flag is on and the description is non-null and
                // non-blank. Otherwise the Caption and its 8dp top gap are both skipped.
                listMap.description
                    ?.takeIf { it.isNotBlank() && AppBuildConfiguration.DESCRIPTION_CATEGORY_IN_VEHICLE_DETAIL }
                    ?.let {
                        // fromHtml followed by toString keeps only the plain text, so "<b>4x4</b>"
                        // is shown as "4x4".
                        Caption(
                            modifier = Modifier
                                .padding(top = 8.dp),
                            text = Html.fromHtml(
                                it,
                                Html.FROM_HTML_MODE_COMPACT
                            ).toString(),
                            color = colorResource(id = R.color.colorSurface),
                            textAlign = TextAlign.Start,
                        )
                    }

                if (AppBuildConfiguration.ATTRIBUTES_CATEGORY_IN_VEHICLE_DETAIL) {
                    // The list state is created only inside the flag branch. Being remembered, it
                    // keeps the row's scroll offset across recompositions.
                    val listState = rememberLazyListState()
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        state = listState,
                    ) {
                        attributeListContent(listMap = listMap)
                    }
                }
            }
        }
    }
}
