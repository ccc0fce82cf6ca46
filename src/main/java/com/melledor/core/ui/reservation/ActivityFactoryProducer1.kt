/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property from the held
 * activity each time it is invoked.
 */
package com.melledor.core.ui.reservation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
