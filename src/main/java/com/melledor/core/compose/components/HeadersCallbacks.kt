/*
 * Holds the back and secondary-action callbacks that a header invokes when tapped.
 */
package com.melledor.core.compose.components

class  HeadersCallbacks (
    val onBack: () -> Unit,
    val onSecondaryAction: () -> Unit
)
