/*
 * Builds a password reset screen whose state lives in ResetPasswordViewModel as LiveData, observed
 * here and turned into plain values for the UI. Typed text goes back through setPassword and
 * setRepeatPassword, so the form shows the view model's values rather than keeping its own. A Box
 * stacks the form column, a loader and two alert cards, so later children are drawn over earlier
 * ones. Closing the error alert clears the view model's error flag, while closing the success
 * alert hands control to ResetPasswordActions.onContinue.
 */
package com.melledor.core.compose.auth.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import com.melledor.core.compose.auth.viewmodel.ResetPasswordViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.ui.LoaderView
import com.melledor.core.ui.ToolbarNavigationWithSecondAction
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.ErrorCardAlertPositiveAction
import com.melledor.core.ui.compose.SuccessCardAlertPositiveAction
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * The view model defaults to a Hilt-provided instance, and callers can pass one in instead.
 */
@Composable
fun ResetPassword(
    resetPasswordActions: ResetPasswordActions,
    resetPasswordViewModel: ResetPasswordViewModel = hiltViewModel()
) {
    // Each observed value is null until its LiveData holds a value, so below, null strings become
    // "" through orEmpty and null flags count as false through == true.
    val password by resetPasswordViewModel
        .password
        .observeAsState()
    val repeatPassword by resetPasswordViewModel
        .repeatPassword
        .observeAsState()
    val isLoading by resetPasswordViewModel
        .isLoading
        .observeAsState()
    val isErrorValidation by resetPasswordViewModel
        .isErrorValidation
        .observeAsState()
    val errorValidationMessage by resetPasswordViewModel
        .errorValidationMessage
        .observeAsState()
    val isSuccessValidation by resetPasswordViewModel
        .isSuccessValidation
        .observeAsState()
    val isPasswordError by resetPasswordViewModel
        .isPasswordError
        .observeAsState()
    val isRepeatPasswordError by resetPasswordViewModel
        .isRepeatPasswordError
        .observeAsState()

    // Box draws its children in order, so the loader and alerts that follow the column appear on
    // top of the form when visible.
    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .background(AppF2GTheme.colors.surface),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Tapping the toolbar's navigation action closes the screen through
            // resetPasswordActions.closeWindow.
            ToolbarNavigationWithSecondAction(
                title = localized("mobile.auth.recoveryPassword"),
                divider = true,
                icon = -1,
                backIcon = -1,
                onClick = { resetPasswordActions.closeWindow() },
                onSecondActionClick = {}
            )
            // weight(1f) gives this inner column all the height left after the toolbar and the
            // button, which keeps the button at the bottom of the screen.
            Column(
                Modifier
                    .weight(1f),
                Arrangement.Top,
                Alignment.Start
            ) {
                AnimatedVisibility(true) {
                    // Each edit is sent to the view model, and the field shows the new text only
                    // after the LiveData changes and this screen recomposes.
                    RecoveryPassword(
                        password = password.orEmpty(),
                        isPasswordError = isPasswordError == true,
                        repeatPassword = repeatPassword.orEmpty(),
                        isRepeatPasswordError = isRepeatPasswordError == true,
                        onUpdatePassword = { resetPasswordViewModel.setPassword(it) },
                        onUpdateRepeatPassword = { resetPasswordViewModel.setRepeatPassword(it) }
                    )
                }
            }
            ColoredButton(
                text = localized("common.change"),
                onClick = {}
            )
        }
        // The loader appears only when isLoading is exactly true; both null and false hide it.
        if (isLoading == true) {
            LoaderView()
        }
        // Both ways of closing the error card set the validation error flag to false, and the card
        // fades out once that new value is observed.
        AlertErrorRecoveryPassword(
            isErrorInRecoveryPassword = isErrorValidation == true,
            errorMessage = errorValidationMessage.orEmpty(),
            onDismiss = { resetPasswordViewModel.setVisibleErrorValidation(false) }
        )
        // Dismissing the success card leaves isSuccessValidation unchanged here and only calls
        // onContinue, so what happens next is up to the caller.
        AlertSuccessChangePassword(
            isSuccess = isSuccessValidation == true,
            onDismiss = { resetPasswordActions.onContinue() }
        )
        LaunchedEffect(true) {  }
    }
}

/**
 * Fades the error card in and out with isErrorInRecoveryPassword; a dismiss from outside the card
 * and a press of its button both run the same onDismiss.
 */
@Composable
private fun AlertErrorRecoveryPassword(
    isErrorInRecoveryPassword: Boolean,
    errorMessage: String,
    onDismiss: () -> Unit
) {
    VisibleFadeInFadeOut(isVisible = isErrorInRecoveryPassword) {
        ErrorCardAlertPositiveAction(
            content = { Body2(text = errorMessage) },
            onDismiss = { onDismiss() },
            onClickButton = { onDismiss() }
        )
    }
}

/**
 * Works like the error alert, but it shows a fixed localized message instead of one passed in.
 */
@Composable
private fun AlertSuccessChangePassword(
    isSuccess: Boolean,
    onDismiss: () -> Unit
) {
    VisibleFadeInFadeOut(isVisible = isSuccess) {
        SuccessCardAlertPositiveAction(
            content = { Body2(text = localized("mobile.auth.dialogResetPassword")) },
            onDismiss = { onDismiss() },
            onClickButton = { onDismiss() }
        )
    }
}
