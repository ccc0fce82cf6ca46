/*
 * Defines data-binding adapters that layout XML reaches through the attribute name in each
 * @BindingAdapter. Images are loaded with Glide, dates are formatted from epoch milliseconds, HTML
 * is loaded into a WebView, and numbers become text with units or grouping. Each adapter writes
 * directly into the view it is given.
 */
package com.melledor.core.databinding

import android.text.Spannable
import android.text.SpannableString
import android.text.style.SuperscriptSpan
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melledor.core.R
import com.melledor.core.models.Payment
import com.melledor.core.utils.CalendarUtil
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@BindingAdapter("image_64")
fun bindImage64(view: ImageView, base64String: String?) {
    // Null or blank input skips decoding. Otherwise the Base64 text is decoded to bytes on the
    // calling thread, and Base64.decode throws IllegalArgumentException on malformed text.
    if (!base64String.isNullOrBlank()) {
        Glide.with(view.context)
            .load(Base64.decode(base64String, Base64.DEFAULT))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.image_placeholder)
            .fallback(R.drawable.image_fallback)
            .error(R.drawable.image_error)
            .into(view)
    } else {
        Glide.with(view.context)
            .load(R.drawable.image_fallback)
            .into(view)
    }
}

/**
 * A null URL makes Glide show the fallback drawable. Fetched images are cached on disk both as
 * source data and as the decoded result.
 */
@BindingAdapter("image_URL")
fun bindImageURL(view: ImageView, imageUrl: String?) {
    Glide.with(view.context)
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.image_placeholder)
        .fallback(R.drawable.image_fallback)
        .error(R.drawable.image_error)
        .into(view)
}

@BindingAdapter("drawable")
fun bindDrawable(imageView: ImageView, resId: Int?) {
    // A null id leaves the current image in place.
    resId?.let { imageView.setImageResource(it) }
}

@BindingAdapter("enabled")
fun bindEnabled(view: ImageButton, enabled: Boolean) {
    view.isEnabled = enabled
}

@BindingAdapter("date")
fun bindDateLong(textView: TextView, timeInMillis: Long) {
    // 0 is treated as no date: this adapter shows "-", while date_time shows an empty string.
    if (timeInMillis == 0.toLong()) {
        textView.text = "-"
    } else {
        val calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        textView.text = sdf.format(calendar.time)
    }
}

@BindingAdapter("date_time")
fun bindFullDate(textView: TextView, timeInMillis: Long) {
    if (timeInMillis == 0.toLong()) {
        textView.text = ""
    } else {
        textView.text = CalendarUtil.getFullDateText(timeInMillis)
    }
}

@BindingAdapter("webView")
fun bindWebView(webView: WebView, page: String?) {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_AUTO)
    }
    // With a null page the WebView keeps whatever it showed before, though force dark is still
    // applied.
    if (page != null) {
        webView.webViewClient = object : WebViewClient() {
            // Returning false makes links open inside this WebView instead of being handed to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
        }
        webView.settings.javaScriptEnabled = true
        webView.loadData(page, "text/html; charset=utf-8", "UTF-8")
    }
}

@BindingAdapter("meters")
fun bindMeters(textView: TextView, meters: Double) {
    // "#.##" keeps at most two decimals and drops trailing zeros, so 3.456 shows "3.46 m" and 2.0
    // shows "2 m".
    val df = DecimalFormat("#.##")
    textView.text = df.format(meters) + " m"
}

@BindingAdapter("kilometers")
fun bindKilometers(textView: TextView, kilometers: Double) {
    val df = DecimalFormat("#.##")
    textView.text = df.format(kilometers) + " km"
}

@BindingAdapter("volume")
fun bindVolume(textView: TextView, volume: Double) {
    val df = DecimalFormat("#.##")
    val spannable = SpannableString(df.format(volume) + " m3")
    // Only the last character, the "3" of "m3", is raised as a superscript.
    spannable.setSpan(SuperscriptSpan(), spannable.length - 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.setText(spannable, TextView.BufferType.SPANNABLE)
}

@BindingAdapter("number_text")
fun formatNumberText(textView: TextView, value: Number?) {
    // A null value gives empty text. Otherwise the default locale's grouping applies, so 1234567
    // becomes "1,234,567" in an English locale.
    textView.text = value?.let { NumberFormat.getNumberInstance().format(it) }.orEmpty()
}

@BindingAdapter("payment_amount")
fun bindPaymentAmountText(textView: TextView, payment: Payment) {
    // "REF" payments are shown in colorPrimary with a leading "+", while other states keep the
    // view's current text color.
    if (payment.state == "REF") {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorPrimary))
        textView.text = "+" + payment.amount.toStringWithTax()
    } else {
        textView.text = payment.amount.toStringWithTax()
    }
}
