/*
 * Lays out a full-size column with a localized header, a divider, localized body text, a Bluetooth
 * vehicle illustration and an outlined button that closes the screen. It holds no state of its own
 * and leaves dismissal to the caller's onDismiss callback.
 */
package com.melledor.core.compose.bluetooth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Header
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
fun BluetoothReserve(
    onDismiss: () -> Unit
) {
    // The children are stacked from the top and centred horizontally, and fillMaxSize gives the
    // image's weight a fixed height to share out.
    Column(
        modifier = Modifier
            .fillMaxSize()
            ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Header(
            text = localized("bluetoothManual.title5"),
            color = colorResource(id = R.color.colorOnSurfaceMedium),
            modifier = Modifier.padding(vertical = AppF2GTheme.dimens.size24)
        )
        MediumDivider()
        Body1(
            modifier = Modifier.padding(AppF2GTheme.dimens.size24),
            text = localized("rental.noConnectionInfoBeforeSurvey")
        )
        // weight(1f), available because this sits in a ColumnScope, gives the image all the height
        // left after the other children are measured. This pins the button and spacers to the
        // bottom, and the illustration shrinks on short screens rather than pushing them off.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.bluetooth_vehicle),
            contentDescription = "",
            modifier = Modifier
                .padding(vertical = AppF2GTheme.dimens.size24)
                .weight(1f)
        )
        // Its only action is to call onDismiss, so hiding the screen is up to the caller.
        ColoredOutlinedButton(
            text = localized("mobile.common.noMoreNotification"),
            onClick = { onDismiss() },
        )
        // Two spacers in a row double the gap below the button.
        SectionSpacer()
        SectionSpacer()
    }
}
