/*
 * Wraps the single onBack handler that PackDetail calls from its toolbar.
 */
package com.melledor.core.compose.reservation.ui

class PackDetailCallbacks(
    val onBack: () -> Unit
)
