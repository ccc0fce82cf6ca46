package com.melledor.core.compose.reservation.ui

/** No-op String callback used by the extension calendar. */
private val ExtendReservationCalendarNoOp = { _: String -> }
