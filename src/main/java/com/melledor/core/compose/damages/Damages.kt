/*
 * Renders a vehicle's damage screen from DamagesVM. Two LiveData lists, own damages and reported
 * damages, feed a two-page pager that GeneralTabs switches between, and the vehicle's type picks
 * the illustration shown when a list is empty. Each page shows a skeleton while its list is null,
 * an illustration with a message when it is empty, and otherwise a lazy list of expandable
 * ItemDamage cards whose header text getDamage builds. The screen leaves only through
 * DamagesCallbacks (back, add damage, and the image callback handed down to the pages), while
 * DamageImage is a separate screen that shows the URL held in the view model's imageFromDamage.
 */
package com.melledor.core.compose.damages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.components.TabRowItem
import com.melledor.core.compose.damages.viewmodel.DamagesVM
import com.melledor.core.compose.subscriptions.ui.pages.GeneralTabs
import com.melledor.core.extensions.localized
import com.melledor.core.models.Damage
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.ImageFromURL
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.FaqSkeleton
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Damages(
    vm: DamagesVM = hiltViewModel(),
    callbacks: DamagesCallbacks
) {
    // observeAsState turns each LiveData into Compose state, so every emission recomposes the
    // screen; until a LiveData holds a value the state is null, which the pages treat as still
    // loading.
    val reported by vm.damagesReported.observeAsState()
    val myDamages by vm.myDamages.observeAsState()
    val vehicle by vm.vehicle.observeAsState()
    val coroutineScope = rememberCoroutineScope()
    // Two pages: own damages and reported damages
    val pagerState = rememberPagerState(initialPage = 0) { 2 }

    // HorizontalPager looks up this list by page number, so the order matters: index 0 must be the
    // own-damages page, and the list size must equal the pager's page count of 2. A missing
    // vehicle or type passes an empty string, which getIllustration sends to its default drawable.
    val tabRowItems = listOf(
        TabRowItem(title = "mine".localized(), screen = {
            PageMyDamages(myDamages, vehicle?.type ?: "", callbacks.onDamageImage)
        }),
        TabRowItem(title = "someReported".localized(), screen = {
            PageReported(reported, vehicle?.type ?: "", callbacks.onDamageImage)
        })
    )

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorBackground)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        ToolbarNavigation(
            title = "mobile.damages.damageOnTravel".localized(),
            false,
            onClick = { callbacks.onBack() }
        )

        // Menu
        GeneralTabs(
            pagerState = pagerState,
            tabRowItems = tabRowItems,
            coroutineScope = coroutineScope
        )

        // Weight 1f gives the pager all the height left after the toolbar, tabs and bottom button,
        // so the add button stays pinned at the bottom of the screen.
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Each page runs the screen lambda of the tab at the same index.
            HorizontalPager(state = pagerState) { page ->
                tabRowItems[page].screen()
            }
        }

        // Button
        MediumDivider()
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.colorSurface)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ColoredButton(modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size24), text = "common.addDamage".localized()) {
                // The button only signals the caller; adding a damage happens outside this screen.
                callbacks.onAdd()
            }
        }
    }
}

/**
 * Chooses one of three states from the list: null shows FaqSkeleton, empty shows the vehicle-type
 * illustration with a no-damage message, and anything else renders one ItemDamage row per entry,
 * each passed onImageSelected.
 */
@Composable
fun PageReported(list: ArrayList<Damage>?, type: String, onImageSelected: (String) -> Unit) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (list == null) {
            FaqSkeleton()
        } else if (list.isEmpty()) {
            // No damages
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = getIllustration(type)),
                    contentDescription = "",
                    modifier = Modifier.width(AppF2GTheme.dimens.size256)
                )
                ThinSectionSpacer()
                Body2(text = "mobile.damages.noDamage".localized())
            }
        } else {
            LazyColumn(Modifier.fillMaxWidth()) {
                items(list) {
                    ItemDamage(it, onImageSelected)
                }
            }
        }
    }
}

/**
 * Uses the same three-state layout as PageReported. The only difference is that the empty-state
 * illustration here is size256 plus size64 wide instead of size256.
 */
@Composable
fun PageMyDamages(
    list: ArrayList<Damage>?,
    type: String,
    onDamageImage: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (list == null) {
            FaqSkeleton()
        } else if (list.isEmpty()) {
            // No damages
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = getIllustration(type)),
                    contentDescription = "",
                    modifier = Modifier.width(AppF2GTheme.dimens.size256 + AppF2GTheme.dimens.size64)
                )
                ThinSectionSpacer()
                Body2(text = "mobile.damages.noDamage".localized())
            }
        } else {
            LazyColumn(Modifier.fillMaxWidth()) {
                items(list) {
                    ItemDamage(it, onDamageImage)
                }
            }
        }
    }
}

/**
 * Joins three text values with " > " between them. A null type counts as EXT and reads from
 * exterior, INS reads from inside, and any other type yields an empty header. For example, an
 * exterior damage whose position, element and type texts are Front, Bumper and Scratch gives
 * "Front > Bumper > Scratch".
 */
private fun getDamage(damage: Damage): String {
    val type = damage.type ?: "EXT"
    return if (type == "EXT") {
        val position = damage.exterior?.position?.text
        val element = damage.exterior?.element?.text
        val vType = damage.exterior?.type?.text

        "$position > $element > $vType"
    } else if (type == "INS") {
        val position = damage.inside?.element?.text
        val element = damage.inside?.position?.text
        val vType = damage.inside?.type?.text

        "$position > $element > $vType"
    } else {
        ""
    }
}

/**
 * Maps the vehicle type code to its empty-state drawable. CAR and any unmatched code share
 * vehicle_ok, including the empty string passed when the vehicle or its type is unknown.
 */
private fun getIllustration(vehicleType: String) = when (vehicleType) {
    "BIC" -> R.drawable.bicycle_no_damages
    "BOA" -> R.drawable.boat_no_damages
    "CAR" -> R.drawable.vehicle_ok
    "E-S" -> R.drawable.escooter_no_damages
    "MOP" -> R.drawable.moped_no_damages
    "VAN" -> R.drawable.van_no_damages
    else -> R.drawable.vehicle_ok
}

/**
 * Draws one damage as a flat card: a header row with a wrench icon, the getDamage text and a
 * chevron toggle, then a section that AnimatedVisibility expands or collapses from the toggle's
 * state.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ItemDamage(damage: Damage, onImageSelected: (String) -> Unit) {
    // rememberSaveable lets the expanded flag survive configuration changes. Inside a LazyColumn
    // item, it is also restored when the row scrolls out of view and back.
    var isVisiblePhotos by rememberSaveable {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            shape = RectangleShape,
            colors = androidx.compose.material3.CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.colorSurface)
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // HEADER
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconTinted(icon = R.drawable.wrench)
                    // Weight 1f gives the text all the space between the icon and the toggle, so
                    // the toggle keeps its place at the end of the row whatever the text length.
                    Body2(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = AppF2GTheme.dimens.size12),
                        text = getDamage(damage),
                        textAlign = TextAlign.Start
                    )
                    IconButton(
                        onClick = {
                            isVisiblePhotos = !isVisiblePhotos
                        }) {
                        // The chevron points up while the section is open and down while it is
                        // closed.
                        if (isVisiblePhotos) {
                            Icon(
                                imageVector = ImageVector.vectorResource(
                                    id = R.drawable.chevron_up
                                ), contentDescription = ""
                            )
                        } else {
                            Icon(
                                imageVector = ImageVector.vectorResource(
                                    id = R.drawable.chevron_down
                                ), contentDescription = ""
                            )
                        }
                    }
                }

                // IMAGES
                AnimatedVisibility(visible = isVisiblePhotos) {
                    Column(
                        Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        MediumDivider()
                    }
                }
            }
        }

        // This divider draws the line between consecutive items in the list.
        MediumDivider()
    }
}

/**
 * Shows one image full screen from the view model's imageFromDamage, and passes an empty string
 * while that value is null.
 */
@Composable
fun DamageImage(vm: DamagesVM = hiltViewModel(), onBack: () -> Unit) {
    val image by vm.imageFromDamage.observeAsState()

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorBackground)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        ToolbarNavigation(
            title = "mobile.damages.damageOnTravel".localized(),
            onClick = { onBack() }
        )

        // Weight 1f with centered arrangement places the image in the middle of the space below
        // the toolbar. ContentScale.Fit keeps the whole image visible without changing its aspect
        // ratio.
        Column(modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            ImageFromURL(url = image ?: "", contentScale = ContentScale.Fit)
        }
    }
}
