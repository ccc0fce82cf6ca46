/*
 * Bundles three no-argument callbacks for the back, export and share actions.
 */
package com.melledor.core.compose.test

class TestAppCallbacks(onBack: () -> Unit, onExport: () -> Unit, onShare: () -> Unit) {
    val onBack = onBack
    val onExport = onExport
    val onShare = onShare
}
