/*
 * Builds the registration welcome screen with Jetpack Compose: a header row, a scrollable middle
 * with an intro message and an image, and a start button below it. Both user actions go through
 * WelcomeRegisterCallbacks: the back arrow calls onReturnLogIn and the button calls onRegister.
 * Texts come from localized keys or AppBuildConfiguration values. The image variant depends on the
 * resource's type name and the IS_PNG_IMAGE flag.
 */
package com.melledor.core.compose.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Header
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import java.text.MessageFormat

@Composable
fun WelcomeRegister(welcomeRegisterCallbacks: WelcomeRegisterCallbacks) {
    val context = LocalContext.current
    // Resource type ("drawable" or "vector") decides how the welcome image is drawn
    val imageResourceType = remember(R.drawable.welcome_register_image) {
        context.resources.getResourceTypeName(R.drawable.welcome_register_image)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorBackground)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeaderRegister(welcomeRegisterCallbacks = welcomeRegisterCallbacks)
            // weight(1f) gives this column all height left between the header and the button, so
            // only the middle part scrolls and the button stays at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A blank configured message, whether empty or whitespace only such as "  ", falls
                // back to the localized "welcomeToAppRegister" text; any other value is shown as
                // it stands.
                Body1(text = AppBuildConfiguration.REGISTER_INIT_MESSAGE.let {
                    if (it.isBlank()) {
                        localized("welcomeToAppRegister")
                    } else {
                        it
                    }
                },
                    modifier = Modifier.padding(
                        horizontal = AppF2GTheme.dimens.size32,
                        vertical = 0.dp
                    )
                )
                // The separate PNG asset is used only when the main image resolves to type
                // "drawable" and the flag is set.
                if (imageResourceType == "drawable" && AppBuildConfiguration.IS_PNG_IMAGE) {
                    Image(
                        painter = painterResource(R.drawable.welcome_register_image_png),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                } else if (imageResourceType == "vector" && AppBuildConfiguration.IS_PNG_IMAGE) {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.welcome_register_image),
                        contentDescription = "",
                        modifier = Modifier
                            .size(AppF2GTheme.dimens.size256)
                            .padding(
                                horizontal = AppF2GTheme.dimens.size32,
                                vertical = 0.dp
                            )
                    )
                } else {
                    // Reached whenever IS_PNG_IMAGE is false, whatever the resource type, and also
                    // when the type is neither "drawable" nor "vector".
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.welcome_register_image),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(
                                horizontal = AppF2GTheme.dimens.size32,
                                vertical = 0.dp
                            )
                    )
                }
            }
            // Fixed gap between the scrolling area and the start button.
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size24))
            // remember keyed on the callbacks object keeps the same lambda across recompositions,
            // so a new one is built only when a different callbacks instance is passed.
            ColoredButton(
                text = localized("mobile.travel.start"),
                onClick = remember(welcomeRegisterCallbacks) {
                    { welcomeRegisterCallbacks.onRegister() }
                }
            )
            // Bottom spacing below the start button.
            SectionSpacer()
        }
    }
}

/**
 * Header row with a back arrow at the start and the welcome title beside it, both aligned to the
 * top.
 */
@Composable
fun HeaderRegister(welcomeRegisterCallbacks: WelcomeRegisterCallbacks) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(all = AppF2GTheme.dimens.size24),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Same remember pattern as the start button; tapping the arrow calls onReturnLogIn.
        IconButton(onClick = remember(welcomeRegisterCallbacks) { { welcomeRegisterCallbacks.onReturnLogIn() } }) {
            Icon(
                painterResource(R.drawable.ic_arrow_back),
                contentDescription = "",
                tint = AppF2GTheme.colors.onPrimary
            )
        }
        // MessageFormat puts AppBuildConfiguration.NAME into the {0} placeholder, e.g. "Welcome to
        // {0}" with NAME "X" gives "Welcome to X"; single quotes in the localized text act as
        // MessageFormat escapes. weight(1f) lets the title take the width left after the icon.
        Header(
            text = MessageFormat.format(
                localized("weWelcomeYouCompany"),
                AppBuildConfiguration.NAME
            ),
            color = colorResource(R.color.colorOnBackground),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppF2GTheme.dimens.size16, vertical = 0.dp)
        )

    }
}
