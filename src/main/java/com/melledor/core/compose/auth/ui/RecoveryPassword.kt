/*
 * Builds a three-step password recovery screen in Compose, with all form state held in a shared
 * RecoveryPasswordViewModel. The view model's typeRecoveryPasswordView string, which is "EMAIL",
 * "CODE" or "PASSWORD", picks which step body fades in. The same string also sets the bottom
 * button's label and which view model method the button calls. Each step's fields read view model
 * LiveData and send every edit back through setter methods, so the view model owns the text. Error
 * flags from the view model show alert cards drawn over the screen, and a separate stateless
 * password overload takes its values and callbacks from the caller instead.
 */
package com.melledor.core.compose.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.ui.ToolbarNavigationWithSecondAction
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.ErrorCardAlertPositiveAction
import com.melledor.core.ui.compose.OutlineTextFieldForm
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
fun RecoveryPassword (
    resetPasswordActions: RecoveryPasswordActions,
    recoveryPasswordViewModel: RecoveryPasswordViewModel,
) {
    // With no initial value this stays null until the LiveData posts one. While it is null no step
    // is shown, the button label falls back to "common.continue", and a click does nothing because
    // the when below has no null branch.
    val typeRecoveryPasswordView by recoveryPasswordViewModel.typeRecoveryPasswordView.observeAsState()
    // The error flags default to false, so alerts and field errors stay hidden until the view
    // model posts true. The e-mail flag is passed to the e-mail field's isError.
    val isErrorInRecoveryEmail by recoveryPasswordViewModel.isErrorInRecoveryEmail.observeAsState(false)
    val isErrorInRecoveryPassword by recoveryPasswordViewModel.isErrorInRecoveryPassword.observeAsState(false)
    val isErrorInRecoveryCode by recoveryPasswordViewModel.isErrorInRecoveryCode.observeAsState(false)

    // A Box stacks its children, so the alert cards placed after the Column are drawn on top of
    // the toolbar, form and button.
    Box ( modifier = Modifier.fillMaxSize() ) {
        Column (
            modifier = Modifier
                .fillMaxSize()
                .background(AppF2GTheme.colors.surface)
        ) {
            // The back icon calls closeWindow on the host actions.
            ToolbarNavigationWithSecondAction (
                title = localized("mobile.auth.recoveryPassword"),
                divider = true,
                backIcon = com.melledor.core.R.drawable.xmark,
                icon = -1,
                onClick = { resetPasswordActions.closeWindow() },
                onSecondActionClick = RecoveryPasswordNoOpAction
            )

            // weight(1f) gives this column all height not used by the toolbar, button and spacer,
            // which pushes the button to the bottom.
            Column ( modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
            ) {
                // The three conditions compare one string against different constants, so at most
                // one step is visible at a time. The visible step changes only when the view model
                // posts a new type.
                VisibleFadeInFadeOut(typeRecoveryPasswordView == "EMAIL") {
                    RecoveryEmail(
                        recoveryPasswordViewModel,
                        isErrorInRecoveryEmail
                    )
                }
                VisibleFadeInFadeOut(typeRecoveryPasswordView == "CODE") {
                    RecoveryCode(recoveryPasswordViewModel)
                }
                VisibleFadeInFadeOut(typeRecoveryPasswordView == "PASSWORD") {
                    // With a single argument, overload resolution picks the view-model-bound
                    // RecoveryPassword below, not this screen or the six-parameter stateless
                    // variant.
                    RecoveryPassword(recoveryPasswordViewModel)
                }
            }
            ColoredButton (
                text = getRecoveryPasswordButtonText(typeRecoveryPasswordView?: "")
            ) {
                // Only the EMAIL and PASSWORD steps hand the view model a wrapper around
                // resetPasswordActions; the CODE step passes nothing.
                when (typeRecoveryPasswordView) {
                    "EMAIL" -> {
                        // A refused e-mail is reported to the host through onError.
                        recoveryPasswordViewModel.sendEmailToRecoverPassword(RecoveryPasswordErrorAction(resetPasswordActions))
                    }
                    "CODE" -> {
                        recoveryPasswordViewModel.checkCodeToRecoverPassword()
                    }
                    "PASSWORD" -> {
                        recoveryPasswordViewModel.checkPasswordToRecoverPassword(RecoveryPasswordContinueAction(resetPasswordActions))
                    }
                }
            }
            ThinSectionSpacer()
        }

        // These come after the Column so they overlay it. If both flags are true, the password
        // alert is drawn above the code alert.
        AlertErrorRecoveryCode(isErrorInRecoveryCode, recoveryPasswordViewModel)
        AlertErrorRecoveryPassword(isErrorInRecoveryPassword, recoveryPasswordViewModel)
    }
}

/**
 * The empty content lambda supplies no message body. The button and dismiss handlers are action
 * objects built around the same view model.
 */
@Composable private fun AlertErrorRecoveryEmail(isErrorInRecoveryEmail: Boolean, recoveryPasswordViewModel: RecoveryPasswordViewModel) {
    VisibleFadeInFadeOut(isErrorInRecoveryEmail) {
        ErrorCardAlertPositiveAction (
            content = { },
            onClickButton = AlertErrorRecoveryEmailFirstAction(recoveryPasswordViewModel),
            onDismiss = AlertErrorRecoveryEmailSecondAction(recoveryPasswordViewModel)
        )
    }
}

/**
 * Both actions clear the code error flag.
 */
@Composable private fun AlertErrorRecoveryCode(isErrorInRecoveryCode: Boolean, recoveryPasswordViewModel: RecoveryPasswordViewModel) {
    VisibleFadeInFadeOut(isErrorInRecoveryCode) {
        ErrorCardAlertPositiveAction (
            content = { },
            onClickButton = AlertErrorRecoveryCodeFirstAction(recoveryPasswordViewModel),
            onDismiss = AlertErrorRecoveryCodeSecondAction(recoveryPasswordViewModel)
        )
    }
}

@Composable private fun AlertErrorRecoveryPassword(isErrorInRecoveryPassword: Boolean, recoveryPasswordViewModel: RecoveryPasswordViewModel) {
    // This is observed outside the fade wrapper, so it stays subscribed while the card is hidden.
    // Until a message is posted it defaults to an empty string.
    val errorMessage by recoveryPasswordViewModel.recoveryPasswordErrorMessage.observeAsState("")

    VisibleFadeInFadeOut(isErrorInRecoveryPassword) {
        ErrorCardAlertPositiveAction (
            content = {
                Body1 (
                    text = errorMessage
                )
            },
            onClickButton = AlertErrorRecoveryPasswordFirstAction(recoveryPasswordViewModel),
            onDismiss = AlertErrorRecoveryPasswordSecondAction(recoveryPasswordViewModel)
        )
    }
}

/**
 * The label is chosen by step, for example "PASSWORD" gives "mobile.auth.recovery". An empty
 * string, passed when the state is null, or any unknown type falls to else and gives
 * "common.continue".
 */
private fun getRecoveryPasswordButtonText(type: String): String {
    return when (type) {
        "EMAIL" -> localized("common.send")
        "CODE" -> localized("common.continue")
        "PASSWORD" -> localized("mobile.auth.recovery")
        else -> localized("common.continue")
    }
}

@Composable
fun RecoveryEmail(
    recoveryPasswordViewModel: RecoveryPasswordViewModel,
    isErrorInRecoveryEmail: Boolean
) {
    // Both values may be null before the view model posts them; the field maps null to an empty
    // string.
    val recoveryEmail by recoveryPasswordViewModel.recoveryEmail.observeAsState()
    val recoveryEmailErrorMessage by recoveryPasswordViewModel.recoveryEmailErrorMessage.observeAsState()

    Column ( modifier = Modifier
        .padding(top = AppF2GTheme.dimens.size48),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Body1 (
            text = localized("mobile.auth.passwordRecoveryMessage")
        )
        SectionSpacer()
        // This is a controlled field: a keystroke only calls setTypeRecoveryEmail. The shown text
        // is whatever recoveryEmail holds, so typed text appears only after the view model posts
        // it.
        OutlineTextFieldForm (
            label = localized("driver.email"),
            isError = isErrorInRecoveryEmail,
            value = recoveryEmail?:"",
            errorMessage = recoveryEmailErrorMessage?:"",
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
            onValueChange = { recoveryPasswordViewModel.setTypeRecoveryEmail(it) }
        )
    }
}

@Composable
fun RecoveryCode(
    recoveryPasswordViewModel: RecoveryPasswordViewModel
) {
    // Null until posted, then shown in the field; each edit goes through setTypeRecoveryCode.
    val recoveryCode by recoveryPasswordViewModel.recoveryCode.observeAsState()

    Column (modifier = Modifier
        .padding(top = AppF2GTheme.dimens.size48)
        .padding(horizontal = AppF2GTheme.dimens.horizontalPad16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Body1 (
            text = localized("mobile.auth.passwordRecoveryToken")
        )
        SectionSpacer()
        // Unlike the e-mail field, no isError or errorMessage is passed, so a bad code shows only
        // through the overlay alert.
        OutlineTextFieldForm (
            label = localized("common.code"),
            value = recoveryCode?:"",
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
            onValueChange = { recoveryPasswordViewModel.setTypeRecoveryCode(it) },
            modifier = Modifier
                .padding(horizontal = AppF2GTheme.dimens.horizontalPad16)
                .width(200.dp)
        )
    }
}

/**
 * The hiltViewModel() default applies only when this is called with no argument. From the screen
 * above it gets the shared instance, so its fields reflect the same state the button acts on.
 */
@Composable
fun RecoveryPassword (
    recoveryPasswordViewModel: RecoveryPasswordViewModel = hiltViewModel()
) {
    val recoveryPassword by recoveryPasswordViewModel.recoveryPassword.observeAsState()
    val recoveryRepeatPassword by recoveryPasswordViewModel.recoveryRepeatPassword.observeAsState()

    Column ( modifier = Modifier
        .padding(top = AppF2GTheme.dimens.size48)
        .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Body1 (
            text = localized("mobile.auth.writeNewPassword")
        )
        SectionSpacer()
        // This overload passes passwordType = true on both fields, which the stateless variant
        // does not pass.
        OutlineTextFieldForm (
            label = localized("common.password"),
            value = recoveryPassword?:"",
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Password),
            onValueChange = { recoveryPasswordViewModel.setTypeRecoveryPassword(it) },
            passwordType = true,
            modifier =  Modifier.padding(horizontal = AppF2GTheme.dimens.size16)
        )
        SectionSpacer()
        // The second field is labeled "forms.newPassword" but is bound to recoveryRepeatPassword
        // and its setter.
        OutlineTextFieldForm (
            label = localized("forms.newPassword"),
            value = recoveryRepeatPassword?:"",
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Password),
            onValueChange = { recoveryPasswordViewModel.setTypeRecoveryRepeatPassword(it) },
            passwordType = true,
            modifier =  Modifier.padding(horizontal = AppF2GTheme.dimens.size16)
        )
    }
}

/**
 * This is a stateless variant: the caller owns both values and error flags and must feed the
 * callbacks' results back into password and repeatPassword, or typing has no visible effect.
 */
@Composable
fun RecoveryPassword(
    password: String,
    isPasswordError: Boolean,
    repeatPassword: String,
    isRepeatPasswordError: Boolean,
    onUpdatePassword: (String) -> Unit,
    onUpdateRepeatPassword: (String) -> Unit
) {
    Column ( modifier = Modifier
        .padding(top = AppF2GTheme.dimens.size48),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Body1 (
            text = localized("mobile.auth.writeNewPassword")
        )
        SectionSpacer()
        // isPasswordError marks only this field, so the two fields can show errors independently.
        OutlineTextFieldForm (
            label = localized("common.password"),
            isError = isPasswordError,
            value = password,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Password),
            onValueChange = { onUpdatePassword(it) },
            modifier =  Modifier.padding(horizontal = AppF2GTheme.dimens.size16)
        )
        SectionSpacer()
        // This field pads with horizontalPad16 while the first uses size16, so the two widths
        // follow separate theme values.
        OutlineTextFieldForm (
            label = localized("forms.newPassword"),
            isError = isRepeatPasswordError,
            value = repeatPassword,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Password),
            onValueChange = { onUpdateRepeatPassword(it) },
            modifier =  Modifier.padding(horizontal = AppF2GTheme.dimens.horizontalPad16)
        )
    }
}
