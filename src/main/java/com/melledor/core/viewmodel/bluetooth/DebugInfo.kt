package com.melledor.core.viewmodel.bluetooth

/**
 * One line of the Bluetooth screen's debug log: what happened ([info]) and where it came from
 * ([tag]).
 */
data class DebugInfo(
    val info: String,
    val tag: String
)
