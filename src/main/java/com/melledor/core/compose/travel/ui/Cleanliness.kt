/*
 * Renders a screen where the user picks one of three cleanliness ratings and then continues.
 * Cleanliness observes the view model's selected code as state and gives each card an isSelected
 * flag by comparing that code with "DIR", "NOR" or "CLE". Each card's click writes its own code
 * back through setCleanlinessSelected, so the highlight follows whatever value cleanlinessSelected
 * next emits. Dirty, Normal and Clean draw the same card and differ only in their selected color
 * and label key. Going back and going forward are both handed to the callbacks object.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body1Strong
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.compose.travel.viewmodel.CleanlinessVM

/**
 * The view model defaults to one obtained through Hilt, so a caller normally passes only
 * callbacks, while a preview or test can supply its own vm.
 */
@Composable
fun Cleanliness(
    vm: CleanlinessVM = hiltViewModel(),
    callbacks: CleanlinessCallbacks
) {
    // observeAsState without an initial value gives null until the LiveData emits, and null equals
    // none of the three codes, so no card is highlighted at first.
    val selected by vm.cleanlinessSelected.observeAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorBackground))
    ) {
        ToolbarNavigation("rental.interiorStatus".localized()) { callbacks.onBack() }

        // weight(1f) makes this column fill all the height left under the toolbar, which gives the
        // weighted Spacer below room to push the divider and button down.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SectionSpacer()
            Body1Strong(text = "mobile.quiz.quizHeader".localized())
            ThinSectionSpacer()

            Body2(text = "mobile.quiz.quizText".localized())
            SectionSpacer()

            // Only one card can be highlighted, because all three compare against the same single
            // value; each literal here must match the one passed to setCleanlinessSelected, or
            // that card never shows as selected.
            Dirty(
                isSelected = selected == "DIR",
                onSelected = { vm.setCleanlinessSelected("DIR") }
            )
            MinSectionSpacer()

            Normal(
                isSelected = selected == "NOR",
                onSelected = { vm.setCleanlinessSelected("NOR") }
            )
            MinSectionSpacer()

            Clean(
                isSelected = selected == "CLE",
                onSelected = { vm.setCleanlinessSelected("CLE") }
            )

            // This Spacer takes whatever height the cards leave unused, pinning the divider and
            // Continue button to the bottom of the screen instead of directly under the cards.
            Spacer(modifier = Modifier.weight(1f))

            MediumDivider()

            Column(modifier = Modifier.fillMaxWidth()) {
                // The click only calls callbacks.onContinue; this composable passes no selection
                // along with it.
                ColoredButton(
                    modifier = Modifier.padding(AppF2GTheme.dimens.size24),
                    text = "common.continue".localized(),
                    onClick = { callbacks.onContinue() }
                )
            }
        }
    }
}

/**
 * Shows the dirty option. When it is selected, the fill is the error color at half alpha with a
 * full error-colored border; otherwise it is the surface color with a divider-colored border. clip
 * comes before clickable and uses the same radius as shape, so the click ripple stays inside the
 * rounded corners.
 */
@Composable
fun Dirty(
    isSelected: Boolean,
    onSelected: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size24)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
            .clickable { onSelected() },
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) 
                colorResource(R.color.colorError).copy(alpha = 0.5f)
            else 
                colorResource(R.color.colorSurface)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) 
                colorResource(R.color.colorError)
            else 
                colorResource(R.color.colorDivider)
        ),
        shape = RoundedCornerShape(AppF2GTheme.dimens.size12)
    ) {
        Body1Strong(
            modifier = Modifier.padding(AppF2GTheme.dimens.size12),
            text = "cleanliness.dirty".localized()
        )
    }
}

/**
 * Shows the normal option with the same layout as Dirty, but uses the warning color for the
 * half-alpha fill and the border when it is selected.
 */
@Composable
fun Normal(
    isSelected: Boolean,
    onSelected: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size24)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
            .clickable { onSelected() },
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) 
                colorResource(R.color.colorWarning).copy(alpha = 0.5f)
            else 
                colorResource(R.color.colorSurface)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) 
                colorResource(R.color.colorWarning)
            else 
                colorResource(R.color.colorDivider)
        ),
        shape = RoundedCornerShape(AppF2GTheme.dimens.size12)
    ) {
        Body1Strong(
            modifier = Modifier.padding(AppF2GTheme.dimens.size12),
            text = "cleanliness.normal".localized()
        )
    }
}

/**
 * Shows the clean option with the same layout as Dirty, but uses the success color for the
 * half-alpha fill and the border when it is selected.
 */
@Composable
fun Clean(
    isSelected: Boolean,
    onSelected: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size24)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
            .clickable { onSelected() },
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) 
                colorResource(R.color.colorSuccess).copy(alpha = 0.5f)
            else 
                colorResource(R.color.colorSurface)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) 
                colorResource(R.color.colorSuccess)
            else 
                colorResource(R.color.colorDivider)
        ),
        shape = RoundedCornerShape(AppF2GTheme.dimens.size12)
    ) {
        Body1Strong(
            modifier = Modifier.padding(AppF2GTheme.dimens.size12),
            text = "cleanliness.clean".localized()
        )
    }
}
