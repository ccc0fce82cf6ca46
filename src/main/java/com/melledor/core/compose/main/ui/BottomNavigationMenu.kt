/*
 * Draws a bottom navigation bar whose items and selected index come from LiveData on a
 * Hilt-provided view model. Each item is drawn either as a raised floating action button or as an
 * icon, with a caption shown only when that item is selected. A tap first stores the item id as
 * the view model's index, then passes the item's tag to the callbacks for navigation. A fixed
 * surface-coloured strip sits behind a transparent BottomNavigation, and CaptionMini sizes caption
 * text by screen width.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.main.viewmodel.BottomNavigationViewModel
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.main.MenuItem
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
fun BottomNavigationMenu(
    model: BottomNavigationViewModel = hiltViewModel(),
    callbacks: BottomNavigationMenuCallbacks,
) {
    // Until the LiveData emits, the index is 1, so the item whose id is 1 is drawn as selected.
    val index by model.indexBottomBar.observeAsState(initial = 1)
    // Until the list arrives it is empty, so only the background strip shows.
    val listItems by model.listItemsBottomBar.observeAsState(ArrayList())

    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // This strip is declared first, so it is drawn under the BottomNavigation. The bar has a
        // transparent background and zero elevation, so the strip's colour shows through it.
        Box(
            modifier = Modifier
                .background(colorResource(id = R.color.colorSurface))
                .height(AppF2GTheme.dimens.size64)
                .fillMaxWidth()
        )

        BottomNavigation(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        ) {

            // The lambda's first argument is the item id, despite being named route. The view
            // model's index is updated before callbacks.goTo receives the tag, so selection state
            // changes even if navigation does nothing.
            listItems.forEach { currentItem ->
                ItemMenuBottomBar(
                    index = index,
                    item = currentItem,
                    changeItemBottomBar = { route, tag ->
                        model.changeIndexBottomBar(route)
                        callbacks.goTo(tag)
                    })
            }

        }
    }
}

@Composable
private fun ItemMenuBottomBar(
    index: Int?,
    item: MenuItem?,
    changeItemBottomBar: (Int, String) -> Unit,
) {
    // Each item box is size72 plus size8 high, which lets floating items sit higher than plain
    // ones.
    Box(
        modifier = Modifier
            .height(AppF2GTheme.dimens.size72 + AppF2GTheme.dimens.size8)
    ) {
        // A null item is not floating, so it falls to the plain branch and gets that branch's
        // fallbacks.
        if (item != null && item.isFloating){
            // The button is pinned to the top centre with bottom padding. A missing id is reported
            // as 0.
            FloatingActionButton(
                modifier = Modifier
                    .padding(bottom = AppF2GTheme.dimens.size24)
                    .align(alignment = Alignment.TopCenter),
                onClick = {
                    changeItemBottomBar(item.id ?: 0, item.tag)
                },
            ) {
                IconTinted(item.icon)
            }
        }else{
            // For a null item, a click reports id 2 and the Explore route.
            Column(
                modifier = Modifier.align(Alignment.Center).padding(top = AppF2GTheme.dimens.size8)
                    .clickable { changeItemBottomBar(item?.id ?: 2, item?.tag ?: MainRoutes.Explore.route) }
            ) {
                // When this item's id equals index, the icon shrinks to size24 minus 4 dp and
                // takes the primary tint. Otherwise it uses full size24 and the medium on-surface
                // tint. A null item falls back to the outlined place icon.
                Icon(
                    modifier = Modifier
                        .size(
                            if (index != item?.id) AppF2GTheme.dimens.size24
                            else AppF2GTheme.dimens.size24 - 4.dp
                        ),
                    imageVector = ImageVector.vectorResource(
                        id = item?.icon ?: R.drawable.ic_place_outlined_24dp
                    ),
                    contentDescription = "",
                    tint = colorResource(
                        id =
                        if (index == item?.id) R.color.colorPrimary
                        else R.color.colorOnSurfaceMedium
                    )
                )

                // The caption exists only for the selected plain item, so unselected items show
                // the icon alone.
                if (index == item?.id) {
                    CaptionMini(
                        item?.title ?: "",
                        color = colorResource(id = R.color.colorPrimary)
                    )
                }
            }
        }
    }
}


/**
 * Same behaviour built on BottomNavigationItem: the same click fallbacks (2 and Explore for null,
 * 0 for a floating item's missing id) and the same icon size and tint rules. The label slot is
 * always filled, and alwaysShowLabel is false for every item except the selected non-floating one.
 * Material therefore still shows the label for a selected floating item.
 */
@Composable
private fun RowScope.ItemBottomBar(
    index: Int?,
    item: MenuItem?,
    changeItemBottomBar: (Int, String) -> Unit,
) {
    BottomNavigationItem(
        selected = index == item?.id,
        onClick = {
            changeItemBottomBar(item?.id ?: 2, item?.tag ?: MainRoutes.Explore.route)
        },
        icon = {
            if (item != null && item.isFloating){
                // The button inside the icon slot has its own onClick, so a tap on it reports the
                // item's id or 0.
                FloatingActionButton(
                    modifier = Modifier.padding(bottom = AppF2GTheme.dimens.size24),
                    onClick = {
                        changeItemBottomBar(item.id ?: 0, item.tag)
                    },
                ) {
                    IconTinted(item.icon)
                }
            }else {
                Icon(
                    modifier = Modifier
                        .size(
                            if (index != item?.id) AppF2GTheme.dimens.size24
                            else AppF2GTheme.dimens.size24 - 4.dp
                        ),
                    imageVector = ImageVector.vectorResource(
                        id = item?.icon ?: R.drawable.ic_place_outlined_24dp
                    ),
                    contentDescription = "",
                    tint = colorResource(
                        id = if (index == item?.id) R.color.colorPrimary
                        else R.color.colorOnSurfaceMedium
                    )
                )
            }

        },
        label = {
            CaptionMini(
                item?.title ?: "",
                color = colorResource(id = R.color.colorPrimary)
            )
        },
        alwaysShowLabel = index == item?.id && item != null && !item.isFloating,
        selectedContentColor = colorResource(id = R.color.colorPrimary),
        unselectedContentColor = colorResource(id = R.color.colorOnSurfaceMedium)
    )

}

@Composable
fun CaptionMini(
    text: String,
    color: Color = AppF2GTheme.colors.onSurface,
    textAlign: TextAlign = TextAlign.Center,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    // Widths up to 384 dp get 10 sp, 385 to 599 dp get 11 sp, and 600 dp or more get 14 sp. For
    // example, 411 dp gives 11 sp.
    val fontSize = when {
        configuration.screenWidthDp <= 384 -> 10.sp
        configuration.screenWidthDp >= 385 && configuration.screenWidthDp < 600 -> 11.sp
        else -> 14.sp
    }
    // Line height stays at 16 sp whatever font size is chosen.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        lineHeight = 16.sp
    )
}
