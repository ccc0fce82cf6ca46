/*
 * Forwards any string it receives straight to onClickDetail, unchanged.
 */
package com.melledor.core.ui.reservation

class ReduceReserveOtherDetailLambda (
    val onClickDetail: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onClickDetail(it)
    }
}
