package com.melledor.core.ui.reservation

/**
 * Wraps onClickDetail so the return row always reports "DEV".
 */
class ExtendReservationDevLambda (
    val onClickDetail: (String) -> Unit
) : (String) -> Unit {
    // Always reports the return side, whatever value is received
    override fun invoke(it: String) = onClickDetail("DEV")
}
