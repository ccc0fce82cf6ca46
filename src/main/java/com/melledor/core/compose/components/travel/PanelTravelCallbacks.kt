/*
 * Wraps the single key action passed to a travel panel.
 */
package com.melledor.core.compose.components.travel

class PanelTravelCallbacks(
    val onKey: () -> Unit
)
