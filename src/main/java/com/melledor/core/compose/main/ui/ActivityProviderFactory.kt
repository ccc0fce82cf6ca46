/*
 * Returns the activity's default ViewModelProvider.Factory on each invoke, read at call time
 * rather than captured at construction.
 */
package com.melledor.core.compose.main.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityProviderFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
