/*
 * Source-only string enumeration: lint flags annotated Strings other than DNI, NIE or PAS.
 */
package com.melledor.core.models

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(DNI, NIE, PASSPORT)
annotation class IdentificationCode

const val DNI = "DNI"
const val NIE = "NIE"
const val PASSPORT = "PAS"
