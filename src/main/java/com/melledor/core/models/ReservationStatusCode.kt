/*
 * Declares six reservation status strings and a StringDef annotation that lets lint limit
 * annotated strings to them; both annotations are source-only.
 */
package com.melledor.core.models

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ReservationStatus

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    CREATED,
    PENDING_PAYMENT,
    RENTAL_NOT_STARTED,
    RESERVATION_IN_TRAVEL,
    RESERVATION_CANCELLED,
    TRAVEL_FINISHED
)
annotation class ReservationStatusCode

/**
 * These must stay const, since the StringDef arguments above have to be compile-time constants.
 */
const val CREATED = "CRE"
const val PENDING_PAYMENT = "PND"
const val RENTAL_NOT_STARTED = "RNS"
const val RESERVATION_CANCELLED = "CAN"
const val RESERVATION_IN_TRAVEL = "INT"
const val TRAVEL_FINISHED = "TFI"
