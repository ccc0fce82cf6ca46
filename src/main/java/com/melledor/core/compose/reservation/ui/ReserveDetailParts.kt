/*
 * Composables for the booking screens: a loading skeleton, dialog cards for a tip and a price
 * breakdown, self-shrinking text, a Base64 image and the Bluetooth control sheet. The two
 * shrinking texts lower their font by five percent whenever a layout overflows, and the state
 * change recomposes and lays them out again until they fit. The image is decoded once per input
 * string and is simply not drawn when decoding fails. The Bluetooth sheet turns a LiveData stream
 * into Compose state while it is shown, and a private converter keeps the bold and colour spans of
 * styled strings.
 */
package com.melledor.core.compose.reservation.ui

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.melledor.core.extensions.localized
import com.melledor.core.models.GenericObject
import com.melledor.core.models.TipReservation
import com.melledor.core.ui.LightDivider
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.CardAlertPositiveActionContent
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Placeholder of the contract download while the document is being fetched.
 */
@Composable
fun PulsingShimmerCard() {
    ProgressLinearSkeleton(
        height = AppF2GTheme.dimens.size48,
        rounded = AppF2GTheme.dimens.size16,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size16)
    )
}

/**
 * The tip the user tapped: its title and its advice, and a button that closes it.
 */
@Composable
fun AlertTipSelectedCard(reservation: TipReservation?, onDismiss: () -> Unit) {
    // The type is the fixed code INF, and the card's button only calls onDismiss, so hiding the
    // card is left to the caller.
    CardAlertPositiveActionContent(
        type = "INF",
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // A null tip gives empty strings for title and message rather than hiding the
                // card.
                Body1Bold(text = reservation?.text.orEmpty())
                ThinSectionSpacer()
                Body2(text = reservation?.message.orEmpty(), maxLines = Int.MAX_VALUE)
            }
        },
        title = localized("common.accept"),
        onClickButton = onDismiss
    )
}

/**
 * The breakdown of a price: one row per concept with its amount, and a button that closes it.
 */
@Composable
fun AlertDetailPriceCard(onClickOut: () -> Unit, details: ArrayList<GenericObject>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Body1Bold(text = localized("payment.price"))
        ThinSectionSpacer()
        details.forEachIndexed { index, detail ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppF2GTheme.dimens.size8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the concept name all the width the amount does not take, which
                // pushes the amount to the end of the row.
                Body2(modifier = Modifier.weight(1f), text = detail.name.orEmpty(), textAlign = TextAlign.Start)
                Body2(text = detail.value.orEmpty(), textAlign = TextAlign.End)
            }
            // Dividers go between rows only: with three details, indexes 0 and 1 get one and index
            // 2, the last index, does not.
            if (index < details.lastIndex) LightDivider()
        }
        ThinSectionSpacer()
        ColoredButton(modifier = Modifier.fillMaxWidth(), text = localized("common.accept"), onClick = onClickOut)
    }
}

/**
 * A text as it is written in a styled string (bold parts, colours), shrinking its font until it
 * fits the lines it has.
 */
@Composable
fun AutoResizedTextSpaced(textSpaced: CharSequence, style: TextStyle, maxLines: Int = 4) {
    // Keyed on style, so a new style from the caller restarts at full size; a new text with the
    // same style keeps the size already shrunk.
    var resizedStyle by remember(style) { mutableStateOf(style) }
    // Each layout that overflows the line limit multiplies the font size by 0.95 and recomposes:
    // starting at 20 sp, two overflows give 19 and then 18.05 sp, and shrinking stops at the first
    // layout that fits.
    Text(
        text = textSpaced.toAnnotatedString(),
        style = resizedStyle,
        maxLines = maxLines,
        textAlign = TextAlign.Center,
        onTextLayout = {
            if (it.hasVisualOverflow) resizedStyle = resizedStyle.copy(fontSize = resizedStyle.fontSize * 0.95f)
        }
    )
}

/**
 * A one-line text that shrinks its font until it fits the width.
 */
@Composable
fun AutoResizedText(text: String, style: TextStyle, fontWeight: FontWeight? = null) {
    // A given fontWeight replaces the style's weight in the starting style; null keeps the style's
    // own weight.
    var resizedStyle by remember(style) { mutableStateOf(style.copy(fontWeight = fontWeight ?: style.fontWeight)) }
    // softWrap false keeps the text on one line, so overflowing the width, not wrapping, is what
    // triggers the 0.95 shrink.
    Text(
        text = text,
        style = resizedStyle,
        maxLines = 1,
        softWrap = false,
        onTextLayout = {
            if (it.didOverflowWidth) resizedStyle = resizedStyle.copy(fontSize = resizedStyle.fontSize * 0.95f)
        }
    )
}

/**
 * A part of a title that goes in bold. Inside a plain string the weight can't be kept, so the text
 * is given as is.
 */
@Suppress("UNUSED_PARAMETER")
fun boldText(text: String, weight: FontWeight = FontWeight.Bold): String = text

/**
 * An image given as Base64 (as the QR codes are), scaled to fill its box keeping its proportions.
 */
@Composable
fun AutoResizedRemoteImage(url: String, contentDescription: String) {
    val bitmap = remember(url) {
        try {
            // Only what follows "base64," is decoded, which drops a data URI prefix; a string
            // without that marker is decoded whole, since substringAfter returns its input when
            // the delimiter is missing.
            val bytes = Base64.decode(url.substringAfter("base64,"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            // Invalid Base64 makes decode throw IllegalArgumentException, which yields null and so
            // no image.
            null
        }
    }
    // BitmapFactory returns null for bytes that are not an image, so nothing is drawn in either
    // failure case.
    if (bitmap != null) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * The car's Bluetooth controls: connection, lock, ignition, horn, audio and hazard lights, and the
 * last answer of the car.
 */
@Composable
fun BluetoothBottomSheetContent(
    isBluetoothConnected: Boolean,
    isBluetoothIgnitionOn: Boolean,
    isBluetoothLocked: Boolean,
    isHazardOn: Boolean,
    isHornOn: Boolean,
    isAudioPlaying: Boolean,
    bluetoothResponseEvent: LiveData<String>,
    bluetoothLogMessage: String,
    onBtToggleLockIconClick: () -> Unit,
    onBtIgniteIconClick: () -> Unit,
    onBtHornIconClick: () -> Unit,
    onBtAudioIconClick: () -> Unit,
    onBtHazardIconClick: () -> Unit,
    onBtCloseBluetooth: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size16),
        verticalArrangement = Arrangement.spacedBy(AppF2GTheme.dimens.size8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The lock and ignition labels name the action the tap will do: while locked the button
        // says unlock, and while the ignition is on it says off.
        Body1Bold(text = if (isBluetoothConnected) localized("bluetoothManual.connected") else localized("bluetoothManual.disconnected"))
        ColoredOutlinedButton(modifier = Modifier.fillMaxWidth(), text = if (isBluetoothLocked) localized("sensorization.unlock") else localized("sensorization.lock"), onClick = onBtToggleLockIconClick)
        ColoredOutlinedButton(modifier = Modifier.fillMaxWidth(), text = if (isBluetoothIgnitionOn) localized("bluetoothManual.ignitionOff") else localized("bluetoothManual.ignitionOn"), onClick = onBtIgniteIconClick)
        // Horn, audio and hazard keep one label each and append a check mark while active.
        ColoredOutlinedButton(modifier = Modifier.fillMaxWidth(), text = localized("bluetoothManual.horn") + if (isHornOn) " ✓" else "", onClick = onBtHornIconClick)
        ColoredOutlinedButton(modifier = Modifier.fillMaxWidth(), text = localized("bluetoothManual.audio") + if (isAudioPlaying) " ✓" else "", onClick = onBtAudioIconClick)
        ColoredOutlinedButton(modifier = Modifier.fillMaxWidth(), text = localized("bluetoothManual.hazard") + if (isHazardOn) " ✓" else "", onClick = onBtHazardIconClick)
        // produceState starts from the LiveData's current value and restarts when a different
        // LiveData instance is passed in.
        val bluetoothResponse by produceState<String?>(bluetoothResponseEvent.value, bluetoothResponseEvent) {
            // observeForever has no lifecycle to stop it, so awaitDispose removes the observer
            // when the sheet leaves composition or the LiveData instance changes.
            val observer = Observer<String> { value = it }
            bluetoothResponseEvent.observeForever(observer)
            awaitDispose { bluetoothResponseEvent.removeObserver(observer) }
        }
        // The latest car response wins; the log message shows only while the LiveData holds no
        // value.
        Body2(text = bluetoothResponse ?: bluetoothLogMessage, maxLines = Int.MAX_VALUE)
        ColoredButton(modifier = Modifier.fillMaxWidth(), text = localized("common.close"), onClick = onBtCloseBluetooth)
    }
}

/**
 * Converts to an AnnotatedString that keeps bold StyleSpans and ForegroundColorSpans over their
 * ranges; a plain string, or any other span kind, carries only the text.
 */
private fun CharSequence.toAnnotatedString(): AnnotatedString {
    if (this !is Spanned) return AnnotatedString(toString())
    val spanned = this
    return buildAnnotatedString {
        append(spanned.toString())
        // Querying with Any::class.java over the full length returns every span, and each is
        // applied over its own start and end.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // The bitwise test also matches BOLD_ITALIC, whose value 3 contains the bold bit 1;
            // italic alone, value 2, adds nothing.
            when (span) {
                is StyleSpan -> if (span.style and Typeface.BOLD != 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            }
        }
    }
}
