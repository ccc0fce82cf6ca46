/*
 * Resolves a CategoryVM through Koin, keyed into the activity's ViewModelStore with its Koin
 * scope, extras and optional qualifier. As a Function0, it can be handed to anything expecting a
 * lazy producer, and resolution runs only when invoked.
 */
package com.melledor.core.compose.reservation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.melledor.core.viewmodel.category.CategoryVM
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class CategoryVMProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CategoryVM> {
    /**
     * Caller-supplied extras win, and a null extrasProducer falls back to the activity's default
     * creation extras. The parameters lambda is passed through without being called here.
     */
    override fun invoke(): CategoryVM =
        resolveViewModel(
            CategoryVM::class, activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
}
