/*
 * Lists the allowed unit-type strings; the StringDef has source retention, so lint checks it but
 * nothing enforces it at runtime.
 */
package com.melledor.core.models

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@StringDef(KILOMETERS, MILES)
@Retention(AnnotationRetention.SOURCE)
annotation class DistanceUnitType

const val KILOMETERS = "KMS"
const val MILES = "MLS"
