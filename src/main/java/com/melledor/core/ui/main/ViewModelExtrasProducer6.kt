/*
 * Builds CreationExtras for ViewModel creation from an optional producer or the activity.
 */
package com.melledor.core.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer6(
    private val extrasProducer: Function0<CreationExtras>?,
    private val thisViewModels: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * The producer runs again on each invoke, and a null producer or null result falls back to
     * defaultViewModelCreationExtras.
     */
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
