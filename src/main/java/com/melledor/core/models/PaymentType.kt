/*
 * String codes for payment kinds, plus a source-only annotation that restricts annotated String
 * values to these ten constants.
 */
package com.melledor.core.models

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

const val RESERVATION = "RES"
const val EXTENDED_RESERVATION = "EXR"
const val SHORTED_RESERVATION = "SHR"
const val FINALIZED_TRAVEL = "FTR"
const val CANCELLED_RESERVATION = "CRE"
const val PENALIZATION = "PEN"
const val DEPOSIT = "BAI"
const val OTHER = "OTH"
const val TIME = "TIM"
const val EMPTY = ""

/**
 * With source retention, lint checks values at build time, but nothing validates them at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(RESERVATION, FINALIZED_TRAVEL, CANCELLED_RESERVATION, PENALIZATION, DEPOSIT, OTHER, TIME, EMPTY, EXTENDED_RESERVATION, SHORTED_RESERVATION)
annotation class PaymentType
