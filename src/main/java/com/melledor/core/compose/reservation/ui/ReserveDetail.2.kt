package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.ui.compose.SectionSpacer

@Composable
fun ColumnScope.VehicleSection(
    vehicle: Vehicle?,
    vehicleEquipment: ArrayList<VehicleEquipment>,
    isCreated: Boolean
) {
    val description = vehicle?.description
    AnimatedVisibility(
        visible = !description.isNullOrBlank()
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VehicleDescription(description ?: "")
            SectionSpacer()
        }
    }
    // Vehicles without a known type code are shown as cars
    val vehicleTypeLabel = vehicle?.model?.type?.code ?: "CAR"
    // The equipment card and the spacer after it are always shown, even when vehicle is null.
    VehicleEquipmentCard(
        equipment = vehicleEquipment,
        vehicleTypeLabel = vehicleTypeLabel
    )
    SectionSpacer()
    val instructions = vehicle?.instructions
    // Instructions appear only once isCreated is true and the text is non-blank, so a vehicle's
    // instructions stay hidden until then.
    AnimatedVisibility(
        visible = !instructions.isNullOrBlank() && isCreated
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VehicleInformation(instructions ?: "")
            SectionSpacer()
        }
    }
}

// Bottom sheet with Bluetooth information

@Composable
fun BluetoothBottomSheet(
    isVisibleBluetoothInfo: Boolean,
    onDismiss: () -> Unit,
    onBluetooth: () -> Unit,
) {
    // An offset of the full content height makes the sheet enter from just below its resting place
    // and leave the same way.
    AnimatedVisibility(
        visible = isVisibleBluetoothInfo,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // Visibility is owned by the caller. Dismissing the sheet only calls onDismiss, which must
        // clear isVisibleBluetoothInfo to hide it.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.wrapContentHeight(),
            containerColor = colorResource(R.color.colorSurface)
        ) {
            BluetoothButtons()
        }
    }
}
