/*
 * Produces the activity's ViewModelStore on each invocation, which scopes view models to that
 * activity.
 */
package com.melledor.core.compose.subscriptions.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer2(
    private val activity: ComponentActivity
) : (() -> ViewModelStore) {
    override fun invoke() = activity.viewModelStore
}
