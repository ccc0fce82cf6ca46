/*
 * Shows a two-step screen that offers biometric login. One LiveData flag from BiometricViewModel,
 * observed as Compose state, decides which step is shown: the header, the body text, the type list
 * and both button labels all change with it. The flag starts false, which shows the prompt step,
 * and the primary button sets it to true, which shows the selection step. In the selection step,
 * three options each read and write their own view-model flag. The screen is left only through
 * RegisterBiometricCallbacks: onRegisterBiometric from the selection step, or onMain from the
 * secondary button in either step.
 */
package com.melledor.core.compose.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.auth.viewmodel.BiometricViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Header
import com.melledor.core.ui.compose.SelectableOption
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton

/**
 * The view model comes from hiltViewModel by default and is passed on to SelectionBiometricType,
 * so the step flag and the option flags are read from the same instance.
 */
@Composable
fun RegisterBiometric(
    biometricViewModel: BiometricViewModel = hiltViewModel(),
    registerBiometricCallbacks: RegisterBiometricCallbacks
) {
    // The initial value false keeps the prompt step on screen until the LiveData emits a value.
    val isVisibleAddBiometricType = biometricViewModel.isVisibleAddBiometricType.observeAsState(initial = false)

    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorBackground)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ThinSectionSpacer()
            // Every text in this screen is chosen from the same flag, so one recomposition after
            // setVisibleAddBiometricType(true) switches them all at once.
            Header(
                text = if (isVisibleAddBiometricType.value) localized("Selecciona el tipo de acceso que deseas establecer para iniciar sesión") else localized(
                    "¿Te gustaría usar el acceso biométrico para iniciar sesión la próxima vez?"
                ),
                color = colorResource(R.color.colorOnBackground),
                modifier = Modifier.padding(16.dp)
            )
            ThinSectionSpacer()
            if (!isVisibleAddBiometricType.value) {
                Body1(text = localized("Podrás iniciar sesión más rápido y de forma segura"))
            }
            // weight(1f) lets this column fill the leftover height, which pushes the button column
            // to the bottom of the screen.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                VisibleFadeInFadeOut(isVisible = isVisibleAddBiometricType.value) {
                    SelectionBiometricType(biometricViewModel)
                }
                VisibleFadeInFadeOut(isVisible = !isVisibleAddBiometricType.value) {

                }
            }
            Column(horizontalAlignment = Alignment.Start) {
                // From the prompt step this moves to the type selection step; there, it registers
                // the selected type.
                ColoredButton(
                    text = if (isVisibleAddBiometricType.value) localized("common.add") else localized(
                        "¡Vale!"
                    ),
                    onClick = {
                        if (isVisibleAddBiometricType.value) registerBiometricCallbacks.onRegisterBiometric()
                        else biometricViewModel.setVisibleAddBiometricType(true)
                    },
                )
                Spacer(modifier = Modifier.size(8.dp))
                // This button calls onMain in both steps and does not reset the step flag; only
                // its label depends on the step.
                ColoredOutlinedButton(
                    text = if (isVisibleAddBiometricType.value) localized("mobile.payments.addLater") else localized(
                        "No me interesa"
                    ),
                    onClick = { registerBiometricCallbacks.onMain() }
                )
                ThinSectionSpacer()
            }
        }
    }
}

/**
 * Each of the three options reads its own LiveData flag and reports changes to its own setter.
 * Nothing here links the options, so whether several can be selected at once is left to the view
 * model.
 */
@Composable
fun SelectionBiometricType(biometricViewModel: BiometricViewModel) {
    // With initial set to false, every option looks unselected until its LiveData emits a value.
    val isFaceIdSelected = biometricViewModel.isFaceIdSelected.observeAsState(initial = false)
    val isFingerprintSelected = biometricViewModel.isFingerprintSelected.observeAsState(initial = false)
    val isPersonalKeySelected = biometricViewModel.isPersonalKeySelected.observeAsState(initial = false)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The option does not change its own state: it passes the requested value to the setter
        // and redraws only when the observed LiveData updates.
        SelectableOption(
            title = localized("Acceso Face ID"),
            description = localized("Escaneo facial"),
            iconRes = R.drawable.icon_face_id,
            selected = isFaceIdSelected.value,
            onChange = { selected -> biometricViewModel.setSelectedFaceId(selected) })
        Spacer(modifier = Modifier.size(16.dp))
        SelectableOption(
            title = localized("Acceso Touch ID"),
            description = localized("Huella dactilar"),
            iconRes = R.drawable.icon_fingerprint,
            selected = isFingerprintSelected.value,
            onChange = { selected -> biometricViewModel.setSelectedFingerprint(selected) })
        Spacer(modifier = Modifier.size(16.dp))
        SelectableOption(
            title = localized("Clave personal"),
            description = localized("PIN, patrón o contraseña personal del dispositivo"),
            iconRes = R.drawable.icon_encrypted,
            selected = isPersonalKeySelected.value,
            onChange = { selected -> biometricViewModel.setSelectedPersonalKey(selected) })
    }
}
