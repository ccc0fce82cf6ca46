/*
 * Holds the five click actions passed to travel action components.
 */
package com.melledor.core.compose.components.travel

class ActionsInTravelCallbacks(
    val onIssues: () -> Unit,
    val onOpen: () -> Unit,
    val onClose: () -> Unit,
    val onActions: () -> Unit,
    val onSupport: () -> Unit
)
