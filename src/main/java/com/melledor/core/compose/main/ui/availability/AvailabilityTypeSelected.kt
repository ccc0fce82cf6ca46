/*
 * Routes the slot type chosen on screen: "PIC" opens pick-up selection, and any other string opens
 * return selection.
 */
package com.melledor.core.compose.main.ui.availability

internal class AvailabilityTypeSelected(
    private val fragment: AvailabilityFragment
): (String) -> Unit {

    override fun invoke(type: String) {
        if (type == "PIC") fragment.onCheckAvailabilityPickUp(type)
        else fragment.onCheckAvailabilityDevolution(type)
    }
}
