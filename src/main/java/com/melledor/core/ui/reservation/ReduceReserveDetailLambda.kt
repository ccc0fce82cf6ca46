/*
 * Passes each received string unchanged to onClickDetail, unlike the tagging wrappers.
 */
package com.melledor.core.ui.reservation

class ReduceReserveDetailLambda (
    val onClickDetail: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onClickDetail(it)
    }
}
