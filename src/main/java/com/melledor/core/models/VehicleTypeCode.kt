/*
 * Defines seven short vehicle-type string codes plus a source-only annotation letting Android lint
 * flag String arguments that are not one of them.
 */
package com.melledor.core.models

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@StringDef(CAR, MOTORBIKE, MOPED, VAN, ELECTRIC_SCOOTER, BICYCLE, BOAT)
@Retention(AnnotationRetention.SOURCE)
annotation class VehicleTypeCode

// Code for vehicles' types

const val CAR = "CAR"
const val MOTORBIKE = "MOT"
const val MOPED = "MOP"
const val VAN = "VAN"
const val ELECTRIC_SCOOTER = "E-S"
const val BICYCLE = "BIC"
const val BOAT = "BOA"
