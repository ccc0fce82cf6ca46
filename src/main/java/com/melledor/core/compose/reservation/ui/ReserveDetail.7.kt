package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.melledor.core.R
import com.melledor.core.models.NoElectronicVehicleQR

/**
 * Bottom sheet showing a vehicle's QR code, its plate and an optional owner name. It is shown only
 * while isVisibleQRBottomSheet is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleQRBottomSheet(
    isVisibleQRBottomSheet: Boolean,
    vehicle: NoElectronicVehicleQR,
    owner: String? = null,
    onDismiss: () -> Unit
) {

    // Offsets of { it } are the full content height, so the sheet slides in from and out past the
    // bottom edge.
    AnimatedVisibility(
        visible = isVisibleQRBottomSheet,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // The sheet never hides itself. Dismissal only calls onDismiss, and the sheet leaves only
        // when the caller clears the visibility flag.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.wrapContentHeight(),
            containerColor = colorResource(R.color.colorSurface),
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Texto de instrucciones con parte principal y parte secundaria (placa)
                AutoResizedTextSpaced(
                    textSpaced = buildSpannedString {
                        bold {
                            // The title is always black, whatever the theme's text color.
                            color(Color.Black.toArgb()) {
                                append(stringResource(R.string.dialog_qr_vehicle_title))
                            }
                        }

                        // A missing vehicle or plate becomes an empty string, leaving only the
                        // leading space.
                        append(" ${boldText(vehicle.vehicle?.plate.orEmpty(), weight = FontWeight.ExtraBold)}")

                        append(stringResource(R.string.dialog_qr_vehicle_subtitle))
                    },
                    style = MaterialTheme.typography.bodyLarge
                )
                // This adds to the column's 16dp spacing, so the gap from text to QR is 16 + 16 +
                // 16 = 48dp.
                Spacer(modifier = Modifier.heightIn(min = 16.dp))

                // A 1:1 ratio keeps the QR square at the column's width. clip = false lets the
                // shadow draw outside the box.
                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .shadow(elevation = 2.dp, shape = MaterialTheme.shapes.small, clip = false),
                    contentAlignment = Alignment.Center
                ) {
                    // A null qrBase64 is passed as an empty string rather than skipping the image.
                    AutoResizedRemoteImage(
                        url = vehicle.qrBase64 ?: "",
                        contentDescription = stringResource(R.string.vehicle_qr_description),
                    )
                }

                Spacer(modifier = Modifier.heightIn(min = 8.dp))

                // Nombre de la agencia en negrilla
                AutoResizedText(
                    text = owner ?: "",
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                )

                Spacer(modifier = Modifier.heightIn(min = 16.dp))
            }
        }
    }

}
