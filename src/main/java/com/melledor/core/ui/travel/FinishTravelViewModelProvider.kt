/*
 * Builds the activity's FinishTravelViewModel through Koin each time it is invoked. The view model
 * is held in the activity's ViewModelStore, and its dependencies come from the activity's Koin
 * scope.
 */
package com.melledor.core.ui.travel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import com.melledor.core.viewmodel.travel.FinishTravelViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class FinishTravelViewModelProvider(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
) : () -> FinishTravelViewModel {
    override fun invoke(): FinishTravelViewModel {
        // Custom creation extras win when a producer is given, otherwise the activity's default
        // extras are used. The parameters producer is passed on without being evaluated here.
        return resolveViewModel(
                FinishTravelViewModel::class,
                activity.viewModelStore,
                extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
                qualifier = qualifier,
                scope = activity.getKoinScope(),
                parameters = parameters
        )
    }
}
