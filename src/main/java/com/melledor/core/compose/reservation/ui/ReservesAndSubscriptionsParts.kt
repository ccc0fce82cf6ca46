package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.utils.CalendarUtil

/**
 * A value of a booking card (a date, the status) in bold under its small label.
 */
@Composable
fun TitleBoldComposable(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        style = TextStyle(fontSize = 15.sp, color = Color.Black, fontWeight = FontWeight.Bold)
    )
}

/**
 * The name of a booking's status code ("CRE", "PEN", "CAN", ...), or the code itself when it has
 * none.
 */
@Composable
fun GetStatus(status: String): String {
    val key = "reserve.status.$status"
    return localized(key).takeIf { it != key } ?: status
}

/**
 * A notice whose first line is its title, in bold, and the rest its explanation.
 */
@Composable
fun MultiStyleText(modifier: Modifier = Modifier, text: String) {
    val title = text.substringBefore("\n")
    val rest = text.substringAfter("\n", "")
    Text(
        modifier = modifier,
        text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(title) }
            if (rest.isNotEmpty()) {
                append("\n")
                append(rest)
            }
        },
        style = TextStyle(fontSize = 15.sp, color = colorResource(R.color.colorOnSurface))
    )
}

/**
 * A spinner over the whole screen while its lists load.
 */
@Composable
fun FullScreenLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorSurface)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(R.color.colorPrimary))
    }
}

/**
 * Day and time of an instant in the owner's zone, as the booking cards print them.
 */
fun Long.toDateFormat0(): String =
    CalendarUtil.getDayWeekAndMonthAndHourTimeZone(this, AppPreferenceManager().ownerTimeZone)
