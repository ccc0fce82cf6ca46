/*
 * Resolves a VehicleNewViewModel through Koin in the activity's ViewModelStore, using the
 * activity's Koin scope and an optional qualifier. Wrapped as a Function0, it can serve as a lazy
 * producer, and resolution happens only when invoke is called.
 */
package com.melledor.core.compose.reservation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class VehicleNewViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VehicleNewViewModel> {
    /**
     * Extras come from extrasProducer when present, else from the activity's defaults. The
     * parameters lambda is forwarded as is, so Koin decides when to evaluate it.
     */
    override fun invoke(): VehicleNewViewModel =
        resolveViewModel(
            VehicleNewViewModel::class, activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
}
