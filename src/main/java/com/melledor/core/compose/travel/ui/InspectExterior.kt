/*
 * Shows a full-screen step asking the user to photograph a vehicle's exterior. It has a toolbar
 * whose back action calls onBack, a centered illustration picked from the vehicle type code, an
 * instruction whose wording depends on the photo count, and a bottom button that calls onContinue.
 * The private lookup turns type codes into drawable ids. The composable keeps no state of its own;
 * it renders from its parameters and forwards clicks to the caller.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme

import java.text.MessageFormat

@Composable
fun InspectExterior(
    numPhotos: Int, typeVehicle: String,
    onBack: () -> Unit, onContinue: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorBackground)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarNavigation(localized("mobile.quiz.inspectExterior"), onClick = onBack)
        // weight(1f) gives this column all the height the toolbar, divider and button bar leave
        // free. That keeps the button bar pinned to the bottom and centers the illustration and
        // text vertically.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The width is the Dp sum of the size256 and size96 theme dimensions.
            Image(
                imageVector = ImageVector.vectorResource(getIllustrationByVehicle(typeVehicle)),
                contentDescription = "",
                modifier = Modifier.width(
                    AppF2GTheme.dimens.size256 + AppF2GTheme.dimens.size96
                )
            )
            SectionSpacer()
            // A count of exactly 1 uses a fixed string. Any other count, zero included, goes
            // through MessageFormat into the localized pattern's {0} argument, so numPhotos 4
            // fills in 4.
            Body1(
                text =
                if (numPhotos == 1)
                    localized("mobile.quiz.ffPhotoAdvertising")
                else
                    MessageFormat.format(
                        localized("mobile.quiz.takeNumPicturesExterior"),
                        numPhotos
                    )
            )
        }
        MediumDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.colorSurface)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ColoredButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size24),
                text = localized("common.continue"),
                onClick = { onContinue() }
            )
        }
    }
}

/**
 * Any code not listed falls to the else branch and gets the same car illustration as "CAR".
 */
private fun getIllustrationByVehicle(type: String): Int {
    return when (type) {
        "BIC" -> R.drawable.exterior_bike
        "E-S" -> R.drawable.exterior_electric_scotter
        "MOP" -> R.drawable.exterior_motor_cycle
        "VAN" -> R.drawable.exterior_van
        "BOA" -> R.drawable.exterior_boat
        "CAR" -> R.drawable.exterior_car
        else -> R.drawable.exterior_car
    }
}
