/*
 * Hands out the activity's default ViewModelProvider.Factory whenever it is invoked.
 */
package com.melledor.core.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer1(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read anew on every call and is not captured at construction.
        return thisViewModels.defaultViewModelProviderFactory
    }
}
