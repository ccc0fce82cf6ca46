/*
 * Holds the back and continue actions handed to the Cleanliness screen.
 */
package com.melledor.core.compose.travel.ui

class CleanlinessCallbacks(val onBack: () -> Unit, val onContinue: () -> Unit)
