package com.melledor.core.compose.reservation.ui

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melledor.core.R
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import kotlin.text.trimIndent

// Loading placeholder for the reservation detail screen.
@Composable
fun ReserveDetailSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorSurface)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProgressLinearSkeleton(
            modifier = Modifier.fillMaxWidth(),
            cornerRadius = 0.dp,
            height = AppF2GTheme.dimens.size256,
        )
        MinSectionSpacer()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppF2GTheme.dimens.size8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The two weighted bars split the row equally. Each is (row width − 2 × size8 padding
            // − size8 gap) / 2.
            ProgressLinearSkeleton(
                modifier = Modifier.weight(1F),
                cornerRadius = 8.dp,
                height = AppF2GTheme.dimens.size64,
            )
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
            ProgressLinearSkeleton(
                modifier = Modifier.weight(1F),
                cornerRadius = 8.dp,
                height = AppF2GTheme.dimens.size64,
            )
        }
        ThinSectionSpacer()
        ProgressLinearSkeleton(
            modifier = Modifier.fillMaxWidth(),
            cornerRadius = 0.dp,
            height = AppF2GTheme.dimens.size128 + AppF2GTheme.dimens.size64,
        )
        ThinSectionSpacer()
        // The padding comes after width, so it sits inside the fixed size128. The visible bar is
        // size128 − size16 wide and shifted right by size16.
        ProgressLinearSkeleton(
            modifier = Modifier
                .width(AppF2GTheme.dimens.size128)
                .padding(start = AppF2GTheme.dimens.size16),
            height = AppF2GTheme.dimens.size24,
        )
        MinSectionSpacer()
        ProgressLinearSkeleton(
            modifier = Modifier.fillMaxWidth(),
            cornerRadius = 0.dp,
            height = AppF2GTheme.dimens.size128 + AppF2GTheme.dimens.size64,
        )
        ThinSectionSpacer()
        ProgressLinearSkeleton(
            modifier = Modifier
                .width(AppF2GTheme.dimens.size128)
                .padding(start = AppF2GTheme.dimens.size16),
            height = AppF2GTheme.dimens.size24,
        )
        MinSectionSpacer()
        ProgressLinearSkeleton(
            modifier = Modifier.fillMaxWidth(),
            cornerRadius = 0.dp,
            height = AppF2GTheme.dimens.size128 + AppF2GTheme.dimens.size48,
        )
        ThinSectionSpacer()
    }
}

// Shows the given HTML body inside a WebView, styled with the app font.
@Composable
fun WebViewDescription(url: String, client: WebViewClient = WebViewClient()) {
    // The update block runs after the factory and again on recomposition, re-rendering the page
    // with the current `url`. Changes to `client` are not applied there, because the client is set
    // only when the WebView is created.
    AndroidView(
        factory = { context ->
            WebView(context)
                .apply {
                    webViewClient = client
                    // Scripts embedded in the supplied markup will run.
                    settings.javaScriptEnabled = true
                    // Resources referenced by the HTML are served from cache whenever a cached
                    // copy exists, even an expired one. The network is used only on a cache miss.
                    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    loadDataWithBaseURL(
                        null, """
                <!DOCTYPE html>
                <html>
                <head>
                    ${"""
                <style>
                    @font-face {
                        font-family: 'Proxima Nova';
                        src: url('file:///android_res/font/proxima_nova_regular.ttf');
                    }
                    body {
                        font-family: 'Proxima Nova';
                    }
                </style>
            """.trimIndent()}
                </head>
                <body>
                    $url
                </body>
                </html>
            """.trimIndent(), "text/html", "UTF-8", null
                    )
                }
        },
        modifier = Modifier.background(colorResource(id = R.color.colorSurface)),
        update = { webView ->
            webView.loadDataWithBaseURL(
                null, """
                <!DOCTYPE html>
                <html>
                <head>
                    ${"""
                <style>
                    @font-face {
                        font-family: 'Proxima Nova';
                        src: url('file:///android_res/font/proxima_nova_regular.ttf');
                    }
                    body {
                        font-family: 'Proxima Nova';
                    }
                </style>
            """.trimIndent()}
                </head>
                <body>
                    $url
                </body>
                </html>
            """.trimIndent(), "text/html", "UTF-8", null
            )
        }
    )
}
