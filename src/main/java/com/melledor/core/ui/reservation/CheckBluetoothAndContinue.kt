/*
 * Adapts a no-argument callback into the activity's Bluetooth permission check before proceeding.
 */
package com.melledor.core.ui.reservation

internal class CheckBluetoothAndContinue(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.checkBTPermissionsAndProceed()
    }
}
