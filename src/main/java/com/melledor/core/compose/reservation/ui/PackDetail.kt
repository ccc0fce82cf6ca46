/*
 * Renders a full-screen detail view for a PackRate: a toolbar titled with its name, whose
 * navigation click calls PackDetailCallbacks.onBack, and below it the description drawn by
 * WebViewDescriptionWithFont under a divider with 16 dp padding. PackDetail handles the layout and
 * navigation. PackDetailBody only draws the divider and description, and takes no callbacks.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melledor.core.models.PackRate
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation

@Composable
fun PackDetail(
    packRate: PackRate,
    packDetailCallbacks: PackDetailCallbacks
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            ToolbarNavigation(
                title = packRate.name,
                onClick = {
                    packDetailCallbacks.onBack()
                })
            // weight(1f) gives this column all the height left after the toolbar, so the body
            // fills the rest of the screen.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PackDetailBody(packRate = packRate)
            }
        }
    }
}

@Composable
fun PackDetailBody(packRate: PackRate) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MediumDivider()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ){
            // A null descriptionText is passed on as an empty string.
            WebViewDescriptionWithFont(
                packRate.descriptionText ?: ""
            )
        }
    }
}
