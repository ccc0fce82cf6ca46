package com.melledor.core.compose.reservation.ui

/** No-op String callback used by the extension confirmation screen. */
private val ExtendReservationConfirmationNoOp = { _: String -> }
