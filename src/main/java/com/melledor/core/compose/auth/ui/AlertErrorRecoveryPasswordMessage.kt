package com.melledor.core.compose.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.melledor.core.ui.compose.Body2

// Dialog text showing the current password recovery error message
internal fun alertErrorRecoveryPasswordMessage(
    errorMessage : State<String>
): @Composable () -> Unit = {
    Body2(text = errorMessage.value)
}
