package com.melledor.core.viewmodel.main

// Default no-op callback
internal object OpenVehicleAction: () -> Unit {
    /**
     * Empty body: invoking it has no effect on any state.
     */
    override fun invoke() {}
}
