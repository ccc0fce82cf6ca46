/*
 * A no-argument callback that clears the view model's radius error by passing false to it.
 */
package com.melledor.core.compose.category.ui

import com.melledor.core.compose.category.AddressDeliveryAndPickUpVM

internal class AddressDeliveryAndPickUpErrorReset(
    private val vm: AddressDeliveryAndPickUpVM
) : () -> Unit {
    override fun invoke() {
        vm.setErrorByRadius(false)
    }
}
