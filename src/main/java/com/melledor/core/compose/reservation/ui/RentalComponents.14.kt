package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.MinSectionSpacer
import java.util.Locale

@Composable
fun VehicleDescription(description: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Uppercasing with Locale.ROOT keeps the title the same on every device locale; under a
        // Turkish default locale, for example, a lowercase i would become a dotted capital İ.
        TitleCardSection(localized("mobile.booking.bookingVdesUpper").uppercase(Locale.ROOT))
        MinSectionSpacer()
        CardSectionStyle {
            // The description text is passed as the url argument of WebViewDescription.
            WebViewDescription(url = description)
        }
    }
}

@Composable
fun VehicleInformation(description: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Same locale-independent uppercasing as the vehicle description title.
        TitleCardSection(localized("mobile.booking.bookingOinfUpper").uppercase(Locale.ROOT))
        MinSectionSpacer()
        CardSectionStyle {
            WebViewDescription(url = description)
        }
    }
}
