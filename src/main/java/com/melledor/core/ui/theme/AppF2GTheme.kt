package com.melledor.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.melledor.core.utils.compose.Dimensions

object AppF2GTheme {

    /**
     * Snapshot state, so composables that read it recompose when it changes.
     */
    var customTheme by mutableStateOf(CustomTheme.LIGHT)

    val colors: AppColors
        @Composable
        get() = LocalColorsProvider.current

    val dimens: Dimensions
        @Composable
        get() = LocalAppDimens.current

    /**
     * Reflects only the in-app choice, not the device setting.
     */
    fun isSystemInDarkTheme() = customTheme == CustomTheme.DARK

}
