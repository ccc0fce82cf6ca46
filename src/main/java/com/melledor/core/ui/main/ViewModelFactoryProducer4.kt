/*
 * Returns the activity's default ViewModelProvider.Factory on each invoke.
 */
package com.melledor.core.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer4(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    /**
     * The activity is asked each time, so nothing is cached here.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
