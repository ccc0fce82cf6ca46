/*
 * Wraps an equipment code and its display text, turning the code into a drawable through an exact,
 * case-sensitive match on VehicleEquipmentEnum constant names.
 */
package com.melledor.core.models

data class VehicleEquipment(val code: String, val text: String) {

    val imageResource: Int
        get() { // Unknown equipment codes fall back to OTH
            return try {
                VehicleEquipmentEnum.valueOf(this.code).drawableRes
            } catch (e: IllegalArgumentException) {
                VehicleEquipmentEnum.OTH.drawableRes
            }
        }

}
