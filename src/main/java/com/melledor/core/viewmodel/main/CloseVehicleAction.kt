package com.melledor.core.viewmodel.main

// Default no-op callback
internal object CloseVehicleAction : () -> Unit {
    /**
     * Does nothing, so callers can always invoke it without checks.
     */
    override fun invoke() { }
}
