/*
 * Returns the held activity's ViewModelStore, fetched from the activity each time the function is
 * invoked.
 */
package com.melledor.core.ui.reservation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer1(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
