package com.melledor.core.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * useDebounceJob
 * Espera el delay y notifica el valor actual del estado
 */
internal suspend fun useDebounceJob(delayMillis: Long, onChange: (String) -> Unit, value: State<String>) {
    delay(delayMillis)
    // The state is read after the delay, so the newest text is sent.
    onChange(value.value)
}
