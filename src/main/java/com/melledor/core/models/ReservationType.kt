/*
 * Declares two reservation type codes and a ReservationType annotation retained only in source.
 */
package com.melledor.core.models

import kotlin.annotation.AnnotationRetention

//Tipos de Reserva
const val FREE_FLOATING = "FRE"
const val USER_SCHEDULED = "USC"
@Retention(AnnotationRetention.SOURCE)
annotation class ReservationType
