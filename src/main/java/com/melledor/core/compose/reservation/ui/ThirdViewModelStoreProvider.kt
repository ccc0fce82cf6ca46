/*
 * Returns the activity's ViewModelStore from a Function0, so view models stored through it belong
 * to the activity.
 */
package com.melledor.core.compose.reservation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ThirdViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
