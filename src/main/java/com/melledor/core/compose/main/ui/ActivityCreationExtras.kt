/*
 * Supplies ViewModel CreationExtras as a function object, falling back to the activity's defaults
 * when no producer is given.
 */
package com.melledor.core.compose.main.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A present producer runs on every invoke, and its result is not cached.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
