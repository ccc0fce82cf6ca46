/*
 * Yields the activity's ViewModelStore on each invoke, which binds ViewModels created with it to
 * that store.
 */
package com.melledor.core.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer5(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
