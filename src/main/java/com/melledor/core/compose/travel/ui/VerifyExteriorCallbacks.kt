/*
 * Holds the back, continue and String-taking zoom callbacks as one object.
 */
package com.melledor.core.compose.travel.ui

class VerifyExteriorCallbacks(
    val onBack: () -> Unit,
    val onZoom: (String) -> Unit,
    val onContinue: () -> Unit
)
