/*
 * Source-only StringDef letting lint reject annotated Strings other than NOW, PUN or PER.
 */
package com.melledor.core.models

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(NOW, PUN, PER)
annotation class LidarTypeCode

const val NOW = "NOW"
const val PUN = "PUN"
const val PER = "PER"
