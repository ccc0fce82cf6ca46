/*
 * Builds the promotions screen in Compose: a header, a scrollable list of promotion cards with an
 * empty-state illustration, a loading spinner over the list, and a bottom button for adding a
 * code. Promotions reads its loading flag, list and owner image from PromotionsVM as
 * LiveData-backed state and turns taps into view model calls. PromotionDetail draws one promotion
 * in a modal bottom sheet and reports dismissal through the same view model. getCreditsFormatted
 * and setDateOfDocument turn the price and finish date into display text.
 */
package com.melledor.core.compose.promotions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.ui.compose.HeaderWithSecondaryItemImage
import com.melledor.core.compose.components.HeadersCallbacks
import com.melledor.core.compose.promotions.viewmodel.PromotionsVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.Promotion
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body1Strong
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.VisibleFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

/**
 * Screen entry point: the header stays at the top, the add-code button at the bottom, and the list
 * area takes the height between them.
 */
@Composable
fun Promotions(
    vm: PromotionsVM = hiltViewModel(),
    callbacks: HeadersCallbacks
) {

    // The initial values are what the first composition draws before each LiveData emits: not
    // loading, no promotions and an empty image string.
    val visibleLoading = vm.isVisibleLoading.observeAsState(initial = false)

    // Starting from an empty list means the empty-state overlay in ListPromotions is shown until
    // the first real list arrives.
    val promotions = vm.promotions.observeAsState(initial = arrayListOf())

    val ownerImage = vm.ownerImage.observeAsState(initial = "")

    Column(
        modifier = Modifier.fillMaxSize(1f).background(colorResource(R.color.colorBackground))
    ) {

        HeaderWithSecondaryItemImage(localized("mobile.menu.promotions"),
            ownerImage.value, isLoading = visibleLoading.value, callbacks = callbacks)

        Column(
            modifier = Modifier.weight(1f),
        ) {
            SectionSpacer()

            // The list and the spinner share this Box, so the spinner is drawn over the list
            // instead of pushing it down.
            Box(modifier = Modifier.weight(1f)) {
                ListPromotions(promotions.value) {
                    // The tapped promotion is stored first and the detail flag is raised after it.
                    vm.setPromotionSelected(it)
                    vm.setVisibleDetailPromotion(true)
                }

                // Declared after ListPromotions, so it is stacked above the list and its
                // empty-state overlay.
                VisibleFadeOut(visibleLoading.value) {
                    CircularProgressIndicator()
                }
            }

            SectionSpacer()
        }

        AddCodeOfPromotionButton() {
            vm.setVisibleAddPromotion(true)
        }
    }
}

/**
 * Renders the cards and, only when the list is empty, covers them with an illustration and a
 * prompt to enter a code.
 */
@Composable
fun ListPromotions(promotions: ArrayList<Promotion>, onClick: (promotion: Promotion) -> Unit) {

    Box(modifier = Modifier.fillMaxSize(1f)) {
        LazyColumn(modifier = Modifier.fillMaxSize(1f)) {

            // promotions[index] is the same element as promotion, so the callback receives the
            // card's own promotion.
            itemsIndexed(promotions) { index, promotion ->
                PromotionItem(promotion) { onClick(promotions[index]) }
            }
        }

        // The overlay fills the list area with the background colour.
        VisibleFadeInFadeOut(isVisible = promotions.isEmpty()) {

            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(colorResource(id = R.color.colorBackground))
                    .align(Alignment.Center)
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .padding(AppF2GTheme.dimens.size24),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.no_promotions),
                        contentDescription = "No promotions",
                        modifier = Modifier.width(AppF2GTheme.dimens.size196)
                    )

                    SectionSpacer()

                    Body2(text = localized("mobile.promotions.haveYouAnyCode"))

                }
            }
        }
    }
}


/**
 * One card: the description on the left, a 1dp vertical divider, then a fixed 96-wide column with
 * the amount and an optional caution line.
 */
@Composable
fun PromotionItem(promotion: Promotion, onClick: () -> Unit) {

    Column(modifier = Modifier
        .fillMaxWidth(1f)
        .clickable { onClick() }
    ) {

        CardSectionStyle {

            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A null description is shown as empty text; weight(1f) gives the text the width
                // left after the divider and the amount column.
                Body2(text = promotion.description ?: "", modifier = Modifier.weight(1f), textAlign = TextAlign.Start)

                Box(modifier = Modifier
                    .width(1.dp)
                    .height(AppF2GTheme.dimens.size48)
                    .background(colorResource(id = R.color.colorDivider)))

                Column(modifier = Modifier.width(AppF2GTheme.dimens.size96), horizontalAlignment = Alignment.CenterHorizontally) {
                    Body1Strong(text = getCreditsFormatted(promotion))

                    // The caution line appears for every promotion type other than "DIS".
                    VisibleFadeInFadeOut(isVisible = promotion.type != "DIS") {
                        Body2(text = localized("mobile.promotions.caution"))
                    }
                }

            }

        }
    }
}

/**
 * Returns the price amount followed directly by its currency text, with no space; a null price
 * gives an empty string.
 */
fun getCreditsFormatted(promotion: Promotion): String {

    // A currency format for the default locale keeps that locale's separators and fraction digits.
    val numberFormat = NumberFormat.getCurrencyInstance()
    numberFormat.maximumFractionDigits = 2
    val decimalFormat = numberFormat as DecimalFormat
    // The DecimalFormat getter returns a copy of the symbols, so the blanked currency symbol only
    // takes effect once the copy is set back.
    val symbols = decimalFormat.decimalFormatSymbols
    symbols.currencySymbol = ""
    decimalFormat.decimalFormatSymbols = symbols


    val value = promotion.price?.value
    // Whole amounts are shown without decimals
    val valueFormated = if (value == null) "" else if (value.rem(1) == 0.0) value.toInt().toString() else numberFormat.format(value)
    // For example, 5.0 with currency "EUR" gives "5EUR". In a US English locale, 2.5 gives
    // "2.50EUR".
    return  valueFormated + (promotion.price?.currency ?: "")
}

/**
 * Bottom bar with a divider and a single button; the whole bar uses the surface colour so it
 * stands apart from the list.
 */
@Composable
fun AddCodeOfPromotionButton(
    onClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(colorResource(id = R.color.colorSurface))){

        MediumDivider()

        ThinSectionSpacer()

        ColoredButton(text = localized("mobile.promotions.addCode")) {onClick()}

        ThinSectionSpacer()
    }
}


/**
 * Shows the same summary row as PromotionItem, then the end date, code, credits text and extra
 * description as dash-prefixed lines.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromotionDetail(
    vm: PromotionsVM,
    promotion: Promotion
) {

    // Closing the sheet sets the detail visibility to false on the view model.
    ModalBottomSheet(
        onDismissRequest = { vm.setVisibleDetailPromotion(false) },
        containerColor = colorResource(id = R.color.colorSurface)
    ) {

        Column(modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = AppF2GTheme.dimens.size24, vertical = AppF2GTheme.dimens.size16)) {

            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Body2(text = promotion.description ?: "", modifier = Modifier.weight(1f), textAlign = TextAlign.Start)

                Box(modifier = Modifier
                    .width(1.dp)
                    .height(AppF2GTheme.dimens.size48)
                    .background(colorResource(id = R.color.colorDivider)))

                Column(modifier = Modifier.width(AppF2GTheme.dimens.size96), horizontalAlignment = Alignment.CenterHorizontally) {
                    Body1Strong(text = getCreditsFormatted(promotion))

                    VisibleFadeInFadeOut(isVisible = promotion.type != "DIS") {
                        Body2(text = localized("mobile.promotions.caution"))
                    }
                }

            }

            ThinSectionSpacer()

            MediumDivider()

            SectionSpacer()


            // The date line and its spacer appear only when finishDate is set. The lowercased
            // label is joined to the date without a space.
            promotion.finishDate?.let {
                val validSince = localized("mobile.profile.validSince").lowercase()
                val splitDate = promotion.finishDate?.let { date -> setDateOfDocument(date) }
                Body2(text = "- $validSince$splitDate")

                MinSectionSpacer()
            }

            Body2(text = "- ${localized("common.code")}: ${promotion.code}")

            MinSectionSpacer()

            Body2(text = "- ${promotion.txtCredits}")

            MinSectionSpacer()

            Body2(text = "- ${promotion.additionalDescription}")

            // The three spacers leave empty room below the last line of the sheet.
            SectionSpacer()

            SectionSpacer()

            SectionSpacer()

        }

    }

}

/**
 * Reads epoch milliseconds in the device's default time zone and formats them as day/month/year.
 */
private fun setDateOfDocument(date: Long): String {
    val calendar = Calendar.getInstance(TimeZone.getDefault())

    calendar.timeInMillis = date

    val day = calendar.get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH counts from 0, so January becomes 1.
    val month = calendar.get(Calendar.MONTH)+1
    val year = calendar.get(Calendar.YEAR)

    // Only the month is zero-padded. For example, the 5th day of March gives "5/03/" followed by
    // the full year.
    return "$day" +"/"+"${if(month<10) "0$month" else "$month"}"+"/$year"
}
