package com.melledor.core.compose.reservation.ui

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import com.melledor.core.R

// Composables that display web content (an HTML description with a custom font, and a PDF page)
// inside an AndroidView.
@Composable
fun WebViewDescriptionWithFont(
    url: String,
    webViewClient: WebViewClient = WebViewClient(),
    isChromeEnabled: Boolean = false,
) {
    // The android_res scheme reads the font from the app's res/font, so the file name must match
    // that resource.
    val fontStyle = """
                <style>
                    @font-face {
                        font-family: 'Proxima Nova';
                        src: url('file:///android_res/font/proxima_nova_regular.ttf');
                    }
                    body {
                        font-family: 'Proxima Nova';
                    }
                </style>
            """.trimIndent()
    // The url parameter is inserted as-is into the body, so it must hold HTML markup, not an
    // address.
    val htmlData = """
                <!DOCTYPE html>
                <html>
                <head>
                    $fontStyle
                </head>
                <body>
                    $url
                </body>
                </html>
            """.trimIndent()
    // The factory loads the page once on creation; update reloads the whole document after
    // creation and on every recomposition.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                this.webViewClient = webViewClient
                settings.javaScriptEnabled = true
                // Cached content is used even when expired; the network is used only on a cache
                // miss.
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                if (isChromeEnabled) {
                    webChromeClient = WebChromeClient()
                    settings.setSupportZoom(true)
                }
                loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
            }
        },
        modifier = Modifier
            .background(color = colorResource(R.color.colorSurface)),
        update = {
            it.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        },
    )
}

@Composable
fun WebViewDescriptionPDF(
    url: String,
    webViewClient: WebViewClient = WebViewClient(),
    isChromeEnabled: Boolean = false,
) {
    // The url is loaded only in update, which runs after creation and again on each recomposition.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                this.webViewClient = webViewClient
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                if (isChromeEnabled) {
                    webChromeClient = WebChromeClient()
                    settings.setSupportZoom(true)
                }
            }
        },
        modifier = Modifier
            .background(color = colorResource(R.color.colorSurface)),
        update = {
            it.loadUrl(url)
        },
    )
}
