/*
 * Bundles a header's back callback with a second, no-argument action callback.
 */
package com.melledor.core.ui.compose

class HeadersCallbacks(
    val onBack: () -> Unit,
    val onSecondaryAction: () -> Unit
)
