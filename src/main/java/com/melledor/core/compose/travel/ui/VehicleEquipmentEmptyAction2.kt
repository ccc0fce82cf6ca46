/*
 * Callback that does nothing, for places needing an action without behaviour.
 */
package com.melledor.core.compose.travel.ui

class VehicleEquipmentEmptyAction2 :
    (() -> Unit) {

    override fun invoke() {
        // No-op
    }
}
