package com.melledor.core.ui.reservation

/**
 * Wraps onClickDetail so the pick-up row always reports "PIC".
 */
class ExtendReservationPicLambda (
    val onClickDetail: (String) -> Unit
) : (String) -> Unit {
    // Always reports the pick-up side, whatever value is received
    override fun invoke(it: String) = onClickDetail("PIC")
}
