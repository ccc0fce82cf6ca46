package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Extra
import com.melledor.core.models.Reservation
import com.melledor.core.ui.compose.SectionSpacer

@Composable
private fun BluetoothBottomSheet(
    isVisibleBluetoothInfo: Boolean,
    reserveDetailViewModel: ReserveDetailViewModel
) {
    AnimatedVisibility(
        visible = isVisibleBluetoothInfo,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        val bottomSheetBackgroundColor = colorResource(R.color.colorSurface)
        val bottomSheetModifier = Modifier.height(720.dp)

        ModalBottomSheet(
            onDismissRequest = { reserveDetailViewModel.onBtCloseBluetooth() },
            modifier = bottomSheetModifier,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = bottomSheetBackgroundColor
        ) {
            reserveDetailViewModel.run {

                BluetoothBottomSheetContent(
                    isBluetoothConnected = isBluetoothConnected.value,
                    isBluetoothIgnitionOn = isBluetoothIgnitionOn.value,
                    isBluetoothLocked = isBluetoothLocked.value,
                    isHazardOn = isHazardOn.value,
                    isHornOn = isHornOn.value,
                    isAudioPlaying = isAudioPlaying.value,
                    bluetoothResponseEvent = bluetoothResponseEvent,
                    bluetoothLogMessage = bluetoothLogMessage.value,
                    onBtToggleLockIconClick = { onBtToggleLockIconClick() },
                    onBtIgniteIconClick = { onBtToggleIgniteIconClick() },
                    onBtHornIconClick = { onBtToggleHornIconClick() },
                    onBtAudioIconClick = { onBtToggleAudioIconClick() },
                    onBtHazardIconClick = { onBtToggleHazardIconClick() },
                    onBtCloseBluetooth = { onBtCloseBluetooth() }
                )
            }
        }
    }
}

@Composable
fun ColumnScope.ExtrasAndServices(
    reservation: Reservation?,
    extras: ArrayList<Extra>?,
    optionalServices: ArrayList<AdditionalService>?
) {
    // Both sections show only once the reservation has a category, so a null reservation hides
    // them.
    AnimatedVisibility(visible = reservation?.category != null) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
            // A null list becomes an empty one, so the contracted views always receive a list.
            ExtrasContracted(extras ?: arrayListOf())
            SectionSpacer()
        }
    }

    AnimatedVisibility(visible = reservation?.category != null) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
            OptionalServicesContracted(optionalServices?: arrayListOf())
            SectionSpacer()
        }
    }
}
