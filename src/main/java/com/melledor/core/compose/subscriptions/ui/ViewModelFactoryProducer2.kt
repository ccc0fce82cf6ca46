/*
 * Hands out the activity's default ViewModelProvider.Factory, which is looked up each time it is
 * invoked instead of being stored.
 */
package com.melledor.core.compose.subscriptions.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer2(
    private val activity: ComponentActivity
) : (() -> ViewModelProvider.Factory) {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
