/*
 * Shows a scrolling list of categories and vehicles, or an empty-state view when the list is null
 * or empty. CategoriesList handles the empty case, then places ListCategoriesAndVehiclesReserved
 * above a fixed-height spacer. The inner list picks a vehicle or category row for each entry and
 * sends taps to the callbacks. When the list is scrolled to the bottom and more entries can load,
 * it calls onMoreCategories.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melledor.core.models.ListMap
import com.melledor.core.ui.isAtBottom
import com.melledor.core.ui.main.ui.ItemCategory
import com.melledor.core.ui.main.ui.ItemVehicle
import com.melledor.core.ui.main.ui.NoVehiclesInList
import com.melledor.core.ui.theme.AppF2GTheme
import com.google.android.gms.maps.model.LatLng

@Composable
fun CategoriesList(
    list: ArrayList<ListMap>?,
    userLocation: LatLng,
    canLoadMoreCategories: Boolean,
    callbacks: CategoriesListCallbacks,
) {

    if (list == null || list.isEmpty()) {
        NoVehiclesInList()
        return
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ListCategoriesAndVehiclesReserved(
            list = list,
            userLocation = userLocation,
            canLoadMoreCategories = canLoadMoreCategories,
            callbacks = callbacks
        )

        // The empty fixed-height box only adds space below the list.
        Box(
            modifier = Modifier.height(AppF2GTheme.dimens.size64),
            contentAlignment = Alignment.TopStart
        ) {

        }
    }
}

@Composable
fun ListCategoriesAndVehiclesReserved(
    list: ArrayList<ListMap>?,
    userLocation: LatLng,
    canLoadMoreCategories: Boolean,
    callbacks: CategoriesListCallbacks
) {

    // The remembered state keeps the scroll position across recompositions, and atBottom is read
    // from it.
    val listState = rememberLazyListState()
    val atBottom = listState.isAtBottom()

    // The check is repeated because this function is public and can be called directly with a null
    // or empty list.
    if (list != null && list.isNotEmpty()) {
        LazyColumn(state = listState) {
            items(list.size) {
                val itemList = list[it]
                // "VEH" entries are single vehicles, everything else is a category
                if (itemList.typeObject.equals("VEH"))
                    ItemVehicle(
                        {
                            callbacks.onClickVehicle(itemList)
                        },
                        itemList,
                        userLocation
                    )
                else ItemCategory({
                    callbacks.onClickCategory(itemList)
                }, itemList, userLocation)
            }
        }
        // Keyed on atBottom, the effect runs again only when atBottom changes, so reaching the
        // bottom requests more once rather than on every recomposition.
        LaunchedEffect(atBottom) {
            if (atBottom && canLoadMoreCategories)
                callbacks.onMoreCategories()
        }
    }
}
