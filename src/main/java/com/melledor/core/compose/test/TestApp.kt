/*
 * Builds a Compose diagnostic screen that shows stored account identifiers and a caller-supplied
 * mobile string. TestApp lays out a toolbar whose back action calls testAppCallbacks.onBack(), an
 * uppercase header, and two bordered cards. The first card stacks four label/value rows. The three
 * account rows each create their own AppPreferenceManager when they compose and read owner, userId
 * or userName from it. The fourth row shows the mobile parameter passed down from TestApp.
 */
package com.melledor.core.compose.test

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melledor.core.R
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Screen entry point. Of the callbacks, only onBack is invoked here, and mobile is forwarded
 * unchanged to the last row of the first card.
 */
@Composable
fun TestApp(mobile: String, testAppCallbacks: TestAppCallbacks) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            ToolbarNavigation(
                title = "Registro de la aplicación",
                onClick = { testAppCallbacks.onBack() }
            )
            // The header string is uppercased at composition with the default locale, so "Log del
            // proceso" renders as "LOG DEL PROCESO".
            Body2Strong(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppF2GTheme.dimens.size24),
                text = "Log del proceso".uppercase()
            )
            Column(modifier = Modifier.fillMaxWidth().padding(all = AppF2GTheme.dimens.size16)) {
                // The container uses colorBackground at 0.5 alpha and the border uses the same
                // colour at full opacity. With elevation 0 and no shadow, that border is what
                // outlines the card.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(AppF2GTheme.dimens.size24),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(id = R.color.colorBackground).copy(
                            alpha = 0.5f
                        )
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                    border = BorderStroke(
                        width = 1.dp,
                        color = colorResource(id = R.color.colorBackground)
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = AppF2GTheme.dimens.size16)
                    ) {
                        // MinSectionSpacer sits only between rows, so four rows get three spacers.
                        // Adding a row means adding a spacer before it to keep the rhythm.
                        OwnerIdTest()
                        MinSectionSpacer()
                        UserIdTest()
                        MinSectionSpacer()
                        UsernameTest()
                        MinSectionSpacer()
                        MobileVersion(mobile)
                    }
                }
                SectionSpacer()
                // Uses the same shape, colours, elevation and border as the first card. A style
                // change made to one should be mirrored here to keep the two cards matching.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(AppF2GTheme.dimens.size24),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(id = R.color.colorBackground).copy(
                            alpha = 0.5f
                        )
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                    border = BorderStroke(
                        width = 1.dp,
                        color = colorResource(id = R.color.colorBackground)
                    )
                ) {
                }
            }
        }
    }
}

@Composable
private fun OwnerIdTest() {
    // The label keeps its natural width while the value takes the remaining space through
    // weight(1f). TextAlign.End pins the value to the right edge, and long values wrap inside that
    // remaining width.
    Row(modifier = Modifier.fillMaxWidth()) {
        Body2Bold(text = "OwnerId: ")
        Body2(
            modifier = Modifier.weight(1f),
            text = AppPreferenceManager().owner.toString(),
            color = colorResource(id = R.color.colorError),
            textAlign = TextAlign.End
        )
    }
}

@Composable
private fun UserIdTest() {
    Row(modifier = Modifier.fillMaxWidth()) {
        Body2Bold(text = "UserId: ")
        Body2(
            modifier = Modifier.weight(1f),
            text = AppPreferenceManager().userId.toString(),
            color = colorResource(id = R.color.colorError),
            textAlign = TextAlign.End
        )
    }
}

@Composable
private fun UsernameTest() {
    Row(modifier = Modifier.fillMaxWidth()) {
        Body2Bold(text = "Username: ")
        Body2(
            modifier = Modifier.weight(1f),
            text = AppPreferenceManager().userName,
            color = colorResource(id = R.color.colorError),
            textAlign = TextAlign.End
        )
    }
}

/**
 * Labels the caller-provided mobile string as "Android" and displays it exactly as received.
 */
@Composable
private fun MobileVersion(mobile: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Body2Bold(text = "Android: ")
        Body2(
            modifier = Modifier.weight(1f),
            text = mobile,
            color = colorResource(id = R.color.colorError),
            textAlign = TextAlign.End
        )
    }
}
