/*
 * Builds a ReserveDetailViewModel through Koin on demand, tied to the activity's ViewModelStore
 * and Koin scope, so it can serve as a lazy initializer.
 */
package com.melledor.core.ui.reservation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ReserveDetailViewModelInitializer(
  private val activity: ComponentActivity,
  private val qualifier: Qualifier?,
  private val extrasProducer: (() -> CreationExtras?)?,
  private val parameters: ParametersDefinition?
) : () -> ViewModel {
  override fun invoke(): ViewModel {
    // Extras come from the caller's producer, falling back to the activity's defaults when no
    // producer was passed or it returns null; qualifier and parameters pass through unchanged.
    return resolveViewModel(
        ReserveDetailViewModel::class,
        activity.viewModelStore,
        null,
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier,
        activity.getKoinScope(),
        parameters
    )
  }
}
