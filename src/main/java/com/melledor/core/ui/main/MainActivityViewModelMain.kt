/*
 * Supplies a MainViewModel on demand: each invoke asks Koin to resolve it through the activity's
 * ViewModelStore, so the instance belongs to that store and not to this object.
 */
package com.melledor.core.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.viewmodel.main.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Holds only the inputs for resolution; nothing is resolved until invoke runs.
 */
class MainActivityViewModelMain(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: ParametersDefinition?
) : Function0<MainViewModel> {

    /**
     * A null extrasProducer falls back to the activity's default creation extras.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = resolveViewModel(
            vmClass = MainViewModel::class,
            viewModelStore = activity.viewModelStore,
            extras = extrasProducer?.invoke()?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
    )
}
