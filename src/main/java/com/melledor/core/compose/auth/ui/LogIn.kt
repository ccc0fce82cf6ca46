/*
 * Builds the login screen in Compose from state held in AuthenticationViewModel. Its LiveData
 * values are observed as Compose state, so the screen recomposes whenever they change. LogIn
 * stacks four parts: a header with the logo, the form body, optional web links and the action
 * buttons. A tap on empty space sets a click-out flag that the text fields receive as
 * valueIsSaved. User actions leave through LogInCallbacks, while typed values, validation errors
 * and the login request go to the view model. In premium builds a one-time effect asks the view
 * model for frame links, and the link section appears only once that value is non-null.
 */
package com.melledor.core.compose.auth.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melledor.core.R
import com.melledor.core.compose.auth.viewmodel.AuthenticationViewModel
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.FrameLinks
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.CaptionBold
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.OutlineTextFieldForm
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.Validator

@Composable
fun LogIn(
    authenticationViewModel: AuthenticationViewModel,
    logInCallbacks: LogInCallbacks
) {
    // observeAsState with no initial value starts at null, so the link section stays hidden until
    // the view model publishes links.
    val frameLinks = authenticationViewModel.frameLinks.observeAsState()
    // With indication set to null below, a tap on the background gives no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorBackground))
    ) {
        Column(

            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                )
                {
                    // Records that the user tapped outside the fields. BodyLogIn passes this flag
                    // to both fields as valueIsSaved, and typing in either field sets it back to
                    // false.
                    authenticationViewModel.setClickOut(true)
                }
        ) {
            LogoServiceTop()
            Spacer(modifier = Modifier.height(AppF2GTheme.dimens.size64))
            // weight(1f) gives the form whatever height is left after the header, the link section
            // and the buttons. This pushes the links and buttons to the bottom of the screen.
            BodyLogIn(authenticationViewModel,  logInCallbacks, modifier = Modifier
                .weight(1f)
                .fillMaxWidth())


            // Only checks that the links object is non-null. Each link row then hides itself when
            // its own link is null or blank, so this column can show just the spacer.
            AnimatedVisibility(visible = frameLinks.value != null) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LinkFrameReserve(frameLinks.value, logInCallbacks)
                    LinkSubscription(frameLinks.value, logInCallbacks)
                    ThinSectionSpacer()
                }
            }


            LogInButton(authenticationViewModel, logInCallbacks)
        }



        // Get URL service
        LaunchedEffect(key1 = true) {
            // key1 = true makes the effect run once when LogIn enters composition, not on every
            // recomposition. Non-premium builds never request links, so the section stays hidden.
            if(AppBuildConfiguration.IS_PREMIUM){
                authenticationViewModel.getFrameLinks()
            }
        }

    }



}

@Composable
private fun LinkFrameReserve(frameLinks: FrameLinks?, logInCallbacks: LogInCallbacks) {
    // The row is emitted only when the reserve link is non-null and not blank. A null display name
    // falls back to an empty label, which leaves just the icon visible. The click opens the same
    // link in the browser through onLaunchWeb.
    frameLinks?.linkFrameReserve?.let {if(it.isNotBlank())  Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier =
        Modifier
            .padding(horizontal = AppF2GTheme.dimens.size12)
            .clip(shape = RoundedCornerShape(AppF2GTheme.dimens.size8))
            .animateContentSize()
            .clickable { logInCallbacks.onLaunchWeb(frameLinks?.linkFrameReserve?:"") }
    ) {
        // Matching 8 spacers at both ends pad the content inside the clipped, clickable area.
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
        IconTinted(
            icon = R.drawable.ic_launch,
            size = AppF2GTheme.dimens.size20)
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
        Body2(
            text = frameLinks?.linkFrameReserveName?:"",
            color = colorResource(id = R.color.colorPrimary)
        )
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
    }}
}

@Composable
private fun LinkSubscription(frameLinks: FrameLinks?, logInCallbacks: LogInCallbacks) {
    // Same pattern as LinkFrameReserve, for the subscription link. An extra top padding separates
    // it from the reserve row above.
    frameLinks?.linkFrameSubscription?.let {if(it.isNotBlank())  Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier =
        Modifier
            .padding(top = AppF2GTheme.dimens.size12)
            .padding(horizontal = AppF2GTheme.dimens.size12)
            .clip(shape = RoundedCornerShape(AppF2GTheme.dimens.size8))
            .animateContentSize()
            .clickable { logInCallbacks.onLaunchWeb(frameLinks?.linkFrameSubscription?:"") }
    ) {
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
        IconTinted(
            icon = R.drawable.ic_launch,
            size = AppF2GTheme.dimens.size20)
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
        Body2(
            text = frameLinks?.linkFrameSubscriptionName?:"",
            color = colorResource(id = R.color.colorPrimary)
        )
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
    }}
}

@Composable
fun LogoServiceTop() {

    // The fixed 164dp Box overlaps two columns. The first draws a surface-coloured strip and the
    // header image at the top. The second, centred, is a later Box child, so it draws on top and
    // places the logo over the header.
    Box( modifier = Modifier.height(164.dp)) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .align(
                    Alignment.TopCenter
                )

        ) {

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppF2GTheme.dimens.size40)
                    .background(color = colorResource(com.melledor.core.R.color.colorSurface))
            )

            val image: ImageVector = ImageVector.vectorResource(R.drawable.header_menu)
            Image(
                imageVector = image,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
            )

        }


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .align(
                    Alignment.Center
                )
        ) {
            // The spacer offsets the logo downward from the top of the centred column.
            ThinSectionSpacer()

            val logo = ImageVector.vectorResource(R.drawable.logotype)
            Image(
                imageVector = logo,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
            )
        }
    }


}

@Composable
fun BodyLogIn(
    authenticationViewModel: AuthenticationViewModel,
    logInCallbacks: LogInCallbacks,
    modifier: Modifier
) {
    // email and password start as null and are shown as "". The boolean states below get false as
    // their initial value, so they are never null when read.
    val email = authenticationViewModel.email.observeAsState()
    val password = authenticationViewModel.password.observeAsState()
    val isErrorInEmail = authenticationViewModel.isErrorInEmail.observeAsState(false)
    val isClickOut = authenticationViewModel.isClickOut.observeAsState(false)
    val visibleBiometricIcon = authenticationViewModel.isBiometricVisible.observeAsState(false)
    val visibleLockScreenIcon = authenticationViewModel.isFaceId.observeAsState(false)
    val visibleFingerPrintIcon = authenticationViewModel.isFingerPrint.observeAsState(false)


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OutlineTextFieldForm(

            label = localized("mobile.auth.email"),
            value = email.value ?: "",
            icon = R.drawable.mail,
            isError = isErrorInEmail.value,
            valueIsSaved = isClickOut.value,
            onValueChange = { newEmail -> authenticationViewModel.let {
                authenticationViewModel.setErrorInEmail(false)
                authenticationViewModel.setClickOut(false)
                it.setEmail(newEmail)
            } }
        )

        ThinSectionSpacer()

        OutlineTextFieldForm(

            label = localized("forms.password"),
            value = password.value ?: "",
            icon = R.drawable.lock,
            passwordType = true,
            valueIsSaved = isClickOut.value,
            onValueChange = { newPassword -> authenticationViewModel.let {
                // The password field only resets the click-out flag; it has no error state of its
                // own.
                authenticationViewModel.setClickOut(false)
                it.setPassword(newPassword)
            }}
        )

        // End alignment puts the recovery link at the right edge. The clip and padding shape its
        // ripple into a rounded rectangle.
        Box(modifier = Modifier
            .padding(horizontal = AppF2GTheme.dimens.size24)
            .padding(vertical = AppF2GTheme.dimens.size8)
            .clip(shape = RoundedCornerShape(AppF2GTheme.dimens.size8))
            .animateContentSize()
            .align(Alignment.End)
            .clickable(onClick = { logInCallbacks.onRecoveryPassword() })) {
            CaptionBold(
                modifier = Modifier.padding(AppF2GTheme.dimens.size8 / 2),
                text = localized("noRememberPassword"),
                textAlign = TextAlign.End,
                color = colorResource(id = R.color.colorPrimary)
            )
        }

        // Shows the API host and port only when buildConfig contains one of these substrings. Any
        // value containing "develop" passes the first check. A null buildConfig makes every
        // comparison false, so the row is hidden.
        if(AppPreferenceManager.buildConfig?.contains("develop") == true
            || AppPreferenceManager.buildConfig?.contains("developDemo") == true
            || AppPreferenceManager.buildConfig?.contains("QADevelop") == true) {

            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size64))
            Row(  modifier = Modifier

                .fillMaxWidth()
                .padding(horizontal = AppF2GTheme.dimens.size24),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top) {

                Body1Bold(text = AppBuildConfiguration.API_HOST + ":",
                    color = colorResource(id = R.color.colorPrimary),
                    textAlign = TextAlign.Center)
                Body1(
                    text = AppBuildConfiguration.API_PORT,
                    color = colorResource(id = R.color.colorPrimary),
                    textAlign = TextAlign.Center
                )
            }
        }

        // This weighted spacer takes the remaining height and pushes the biometric card to the
        // bottom of the form column.
        Spacer(modifier = Modifier.weight(1f))

        // Biometric and FaceId
        if (visibleBiometricIcon.value) {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally)
            {

                // The Card is clipped with the same rounded shape, so the click ripple follows its
                // corners.
                Card(modifier = Modifier
                    .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
                    .clickable { logInCallbacks.onBiometricAccess() },
                    shape = RoundedCornerShape(AppF2GTheme.dimens.size16),
                    backgroundColor = colorResource(id = R.color.colorBackground),
                    elevation = 0.dp
                ) {
                    IconTinted(
                        modifier = Modifier
                            .size(AppF2GTheme.dimens.size64)
                            .padding(AppF2GTheme.dimens.size8),
                        icon = if (visibleFingerPrintIcon.value) R.drawable.icon_fingerprint else if (visibleLockScreenIcon.value) R.drawable.icon_face_id else R.drawable.icon_encrypted
                    )
                }
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size48))
            }

        }

    }



}

@Composable
fun LogInButton(
    authenticationViewModel: AuthenticationViewModel,
    logInCallbacks: LogInCallbacks
) {
    // The two flags gate the login attempt; both start as false until the view model emits.
    val isEmailFilled = authenticationViewModel.isEmailFilled.observeAsState(false)
    val isPasswordFilled = authenticationViewModel.isPasswordFilled.observeAsState(false)

    Column() {
        // If either field is empty, only the required-fields error is raised and the email is not
        // validated. For example, a filled email with an empty password gives checkRequiredFields.
        // When both are filled, an invalid email sets the email error and a message; a valid one
        // calls login with the current values.
        ColoredButton(
            text = localized("mobile.auth.logIn"),
            onClick = {
                if(isEmailFilled.value && isPasswordFilled.value) {
                    // Validates the email stored in the view model rather than the field's display
                    // value; null is checked as "".
                    if (!Validator.isEmailValid(authenticationViewModel.email.value ?: "")) {
                        authenticationViewModel.setErrorInEmail(true)
                        // The email flag set here is cleared again by the email field's
                        // onValueChange on the next keystroke.
                        authenticationViewModel.setError(true, localized("mobile.profile.enterCorrectEmail"))
                    } else {
                        // Once the tokens are stored, the host saves the push token and routes
                        // the user.
                        authenticationViewModel.login(
                            authenticationViewModel.email.value ?: "",
                            authenticationViewModel.password.value ?: "",
                            onSaveToken = LogInSaveTokenAction(logInCallbacks)
                        )

                    }
                } else {
                    authenticationViewModel.setError(true, localized("checkRequiredFields"))

                }
            }
        )

        Spacer(modifier = Modifier.size(8.dp))

        // Registration skips every field check and hands control straight to the host through
        // onRegister.
        ColoredOutlinedButton(
            text = localized("mobile.auth.signIn"),
            onClick = { logInCallbacks.onRegister() }
        )

        Spacer(modifier = Modifier.size(16.dp))

    }


}
