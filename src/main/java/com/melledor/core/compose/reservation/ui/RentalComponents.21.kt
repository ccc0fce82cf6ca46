package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.theme.AppF2GTheme

import java.text.MessageFormat

// Restrictions section of the reservation: driving licence age and minimum driver age.
@Composable
fun ReserveRestrictions(minimumAge: Int, oldDrivingLicense: Int) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {

        TitleCardSection(
            localized("common.restrictions").uppercase()
        )
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
        CardSectionStyle {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorSurface))
            ) {
                // Zero shows no line and one uses the singular text without a number. Any other
                // value, including a negative one, goes to the formatted plural text.
                when (oldDrivingLicense) {
                    0 -> {}
                    1 -> Body2(
                        text = localized("oldDrivingRestrictionYear"),
                        color = colorResource(R.color.colorOnSurfaceMedium)
                    )

                    else -> {
                        // MessageFormat fills {0} with the count and treats single quotes in the
                        // localized pattern as quoting, so they are not printed as-is.
                        Body2(
                            text = MessageFormat.format(
                                localized("oldDrivingRestrictionYears"),
                                oldDrivingLicense
                            ),
                            color = colorResource(R.color.colorOnSurfaceMedium)
                        )
                    }
                }

                // Text is joined rather than formatted. For example, 21 gives the restriction
                // prefix, then " 21 ", then the lowercased plural year word. If both values are
                // zero the card renders empty.
                when (minimumAge) {
                    0 -> {}
                    1 -> {
                        Body2(
                            text = localized("mobile.booking.minimumAgeRestriction1") +
                                    " $minimumAge " + localized("common.year").lowercase(),
                            color = colorResource(R.color.colorOnSurfaceMedium)
                        )
                    }

                    else -> {
                        Body2(
                            text = localized("mobile.booking.minimumAgeRestriction1") +
                                    " $minimumAge " + localized("common.years").lowercase(),
                            color = colorResource(R.color.colorOnSurfaceMedium)
                        )
                    }
                }
            }
        }
    }
}
