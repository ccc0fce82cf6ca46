/*
 * Lint-checked string annotation allowing only the EXTERIOR and INSIDE codes defined below.
 */
package com.melledor.core.models

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(EXTERIOR, INSIDE)
annotation class DamageType

const val EXTERIOR = "EXT"
const val INSIDE = "INS"
