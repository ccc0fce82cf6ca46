/*
 * Yields CreationExtras for view model creation, with a fallback to the activity.
 */
package com.melledor.core.compose.subscriptions.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : (() -> CreationExtras) {
    /**
     * The activity's defaults apply only when no producer was given, since a producer returns
     * non-null extras.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
