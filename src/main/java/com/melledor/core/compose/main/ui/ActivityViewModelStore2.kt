/*
 * Returns the activity's ViewModelStore on each invoke, read at call time rather than captured
 * when constructed.
 */
package com.melledor.core.compose.main.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStore2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
