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
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer

// Booked franchise section: an upper-cased title followed by a card holding the franchise text.
@Composable
fun FranchiseInfo(franchiseText: String?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The key is translated first and the result is then upper-cased, and Kotlin's uppercase()
        // ignores the device locale.
        TitleCardSection("rental.bookedFranchise".localized().uppercase())

        MinSectionSpacer()

        CardSectionStyle {
            // A null text still shows the title and an empty card, because null becomes an empty
            // body here rather than hiding the section.
            Body2(text = franchiseText ?: "")
        }
    }
}
