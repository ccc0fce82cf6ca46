/*
 * Draws the vehicle's QR component inside a column scope. When an owner is given, the caption is a
 * localized prefix followed by the owner text. A null, empty or whitespace-only owner passes a
 * null caption instead.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.melledor.core.extensions.localized
import com.melledor.core.models.NoElectronicVehicleQR
import com.melledor.core.ui.compose.QRComponent

class VehicleQRBottomSheetContent(private val vehicle: NoElectronicVehicleQR, private val owner: String?) {
    @Composable
    operator fun ColumnScope.invoke() {
        QRComponent(vehicle, if(owner.isNullOrBlank()) null else localized("mobile.common.showQrTo") + owner)
    }
}
