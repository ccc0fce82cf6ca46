/*
 * Source-retained StringDef with three license code strings that lint checks annotated values
 * against.
 */
package com.melledor.core.models

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@StringDef(NATIONAL, INTERNATIONAL, OBTAINED_FROM)
@Retention(AnnotationRetention.SOURCE)
annotation class DrivingLicenseCode

const val NATIONAL = "NAT"
const val INTERNATIONAL = "INT"
const val OBTAINED_FROM = "OBF"
