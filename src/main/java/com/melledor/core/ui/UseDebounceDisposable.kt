package com.melledor.core.ui

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

/**
 * UseDebounceDisposable
 * Disposable que cancela el job del debounce al salir de la composición
 */
class UseDebounceDisposable(private val job: Job) : DisposableEffectResult {
    /**
     * Cancelling during a pending delay keeps the debounce callback from running.
     */
    override fun dispose() = job.cancel()
}
