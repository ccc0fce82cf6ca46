/*
 * Serializable holder of a vehicle's id, registration, type, damage type, optional DamageInfo and
 * initial-survey flag, all mutable.
 */
package com.melledor.core.ui.damage

import com.melledor.core.models.DamageInfo

import java.io.Serializable

class AddDamageTraveledContract(
    var vehicleId: Int,
    var regNumber: String,
    var vehicleType: String,
    var damageType: String,
    var damage: DamageInfo?,
    var isFromInitialSurvey: Boolean,
) : Serializable
