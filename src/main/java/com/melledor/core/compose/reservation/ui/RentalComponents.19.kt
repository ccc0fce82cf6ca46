package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import java.util.ArrayList

/**
 * Shows the contracted additional services in a titled card, with one icon-and-text row per
 * service, or a notice when the list is empty.
 */
@Composable
fun OptionalServicesContracted(optionalServices: ArrayList<AdditionalService>) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleCardSection(localized("common.additionalServices").uppercase())
        MinSectionSpacer()

        CardSectionStyle {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorSurface)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // An empty list shows the notice instead of rows, so the card is never left blank.
                when (optionalServices.isEmpty()) {
                    false -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            optionalServices.forEachIndexed { index, it ->

                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 0.dp, top = AppF2GTheme.dimens.size16,
                                            end = 0.dp, bottom = 0.dp
                                        ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // A null type is passed on as an empty code. The icon and the
                                    // title use only this code.
                                    var str = it.type?.code ?: ""
                                    val icon = setIcon(str)

                                    IconTinted(
                                        iconRes = icon,
                                        size = AppF2GTheme.dimens.size32
                                    )

                                    // Weight lets the text column take the width left after the
                                    // fixed-size icon.
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(horizontal = AppF2GTheme.dimens.size16),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        str = it.type?.code ?: ""

                                        Body2Bold(text = setName(str), color = colorResource(R.color.colorOnSurfaceMedium))

                                        str = setSubText(it)

                                        Body2(
                                            text = str,
                                            color = colorResource(id = R.color.colorOnSurfaceMedium),
                                            textAlign = TextAlign.Start
                                        )
                                    }
                                }

                                // Rows carry only top padding, so this spacer after the last row
                                // supplies the gap below the list.
                                if (index == optionalServices.size - 1) {
                                    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
                                }

                            }
                        }
                    }
                    true -> {
                        Body2(
                            text = localized("common.noAdditionalServicesContracted"),
                            modifier = Modifier
                                .padding(
                                    vertical = AppF2GTheme.dimens.size8,
                                    horizontal = 0.dp
                                )
                        )
                    }
                }

            }
        }
    }

}

/**
 * Unlisted codes give an empty title, but their row is still drawn with its icon and subtitle.
 */
private fun setName(code: String): String {
    return when (code) {
        Constants.INSURANCE_COVERAGE -> localized("health.reservationDetail.basicInsurance")
        Constants.COLLISION_COVERAGE -> localized("health.reservationDetail.collisionDamages")
        Constants.ROAD_SIDE_ASSISTANCE -> localized("health.reservationDetail.roadAssistance")
        Constants.INSURANCE_AMBULANCE -> localized("health.reservationDetail.insuranceAmbulance")
        Constants.ENGINE_COVERAGE -> localized("health.reservationDetail.motorDamages")
        Constants.THEFT_COVERAGE -> localized("health.reservationDetail.theftCoverage")
        Constants.WINSHIELD_COVERAGE -> localized("common.insuranceCoverage.windshield")
        Constants.ALL_RISK_INSURANCE_COVERAGE -> localized("common.insuranceCoverage.completeInsurance")
        else -> ""
    }
}

/**
 * Takes the whole service, not just its code, because two branches also need its day cost.
 */
private fun setSubText(additionalService: AdditionalService): String {

    return when (additionalService.type?.code) {
        Constants.INSURANCE_COVERAGE -> {
            localized("health.reservationDetail.claimsWithoutFranchise")
        }
        Constants.INSURANCE_AMBULANCE -> {
            localized("health.reservationDetail.ambulanceAssistanceIndicator")
        }
        Constants.ENGINE_COVERAGE -> {
            localized("health.reservationDetail.inCaseOfLockedVehicle")
        }
        // Only theft coverage and the else branch put the day cost in; replace swaps every "$" in
        // the localized text for the formatted amount.
        Constants.THEFT_COVERAGE -> {
            localized("common.insuranceCoverage.theftInformation")
                .replace("$", AmountFormatter(amount = additionalService.daycost).getTotal())
        }
        Constants.ALL_RISK_INSURANCE_COVERAGE -> {
            localized("health.reservationDetail.collisionAndPartialTheft")
        }
        else -> {
            // Collision, road-side assistance, windshield, any unlisted code and a null type all
            // land here and show the day-cost price text.
            localized("common.insuranceCoverage.price")
                .replace("$", AmountFormatter(amount = additionalService.daycost).getTotal())
        }
    }
}

/**
 * Unlisted codes get the same icon as basic insurance coverage.
 */
private fun setIcon(code: String): Int {
    return when (code) {
        Constants.INSURANCE_COVERAGE -> R.drawable.ic_coverage
        Constants.COLLISION_COVERAGE, Constants.THEFT_COVERAGE, Constants.WINSHIELD_COVERAGE -> R.drawable.ic_shield
        Constants.ROAD_SIDE_ASSISTANCE, Constants.INSURANCE_AMBULANCE, Constants.ENGINE_COVERAGE -> R.drawable.ic_user_plus
        Constants.ALL_RISK_INSURANCE_COVERAGE -> R.drawable.ic_star
        else -> R.drawable.ic_coverage
    }
}
