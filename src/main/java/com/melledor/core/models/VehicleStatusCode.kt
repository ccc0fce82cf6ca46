/*
 * Vehicle status codes; lint flags other strings, but nothing checks them at runtime.
 */
package com.melledor.core.models

import androidx.annotation.StringDef

const val ENA = "ENA"
const val RES = "RES"

@Retention(AnnotationRetention.SOURCE)
@StringDef(ENA, RES)
annotation class VehicleStatusCode
