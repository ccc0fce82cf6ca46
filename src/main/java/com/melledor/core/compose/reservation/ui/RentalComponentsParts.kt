package com.melledor.core.compose.reservation.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * The gearbox of a category, from the name the backend sends; any other name is NULL and shows no
 * chip.
 */
enum class GearboxType {
    MANUAL, AUTOMATIC, NULL;

    companion object {
        fun fromString(name: String): GearboxType =
            entries.firstOrNull { it != NULL && it.name.equals(name.trim(), ignoreCase = true) } ?: NULL
    }
}

/**
 * One characteristic of a category (seats, luggage, gearbox, doors) as a small chip: its icon and
 * its value. Without an icon it shows the seats one.
 */
@Composable
fun ExtraGuardCharacteristic(text: String, @DrawableRes icon: Int = R.drawable.person_3) {
    Row(
        modifier = Modifier
            .padding(end = AppF2GTheme.dimens.size8)
            .background(colorResource(R.color.colorBackground), RoundedCornerShape(AppF2GTheme.dimens.size8))
            .padding(horizontal = AppF2GTheme.dimens.size8, vertical = AppF2GTheme.dimens.size8 / 2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconTinted(icon = icon, size = AppF2GTheme.dimens.size16)
        Caption(modifier = Modifier.padding(start = AppF2GTheme.dimens.size8 / 2), text = text)
    }
}

/**
 * A text written in HTML (bold, links, line breaks), drawn with the given style.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    htmlText: String,
    style: TextStyle,
    textAlignment: TextAlign = TextAlign.Start
) {
    Text(
        modifier = modifier,
        text = AnnotatedString.fromHtml(htmlText),
        style = style,
        textAlign = textAlignment
    )
}

/**
 * The "booking modified" notice of the summary opens the change log.
 */
fun ReserveMinDetailModifiedClick(reserveMinData: ReserveMinData) {
    reserveMinData.showChangeLog()
}
