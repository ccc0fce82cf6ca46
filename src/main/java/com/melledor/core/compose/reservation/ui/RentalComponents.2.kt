package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.ui.IconTinted
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.theme.AppF2GTheme

// A title and a text laid out in a single row.
@Composable
fun ReserveMinDetailItem(
    title:String,
    text:String
){
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the title take whatever width the value leaves, so the value keeps its
        // own width and sits at the right edge.
        Body2(
            text = title,
            modifier = Modifier.weight(1F),
            textAlign = TextAlign.Start
        )
        Body2(text = text, color = colorResource(id = R.color.colorOnSurfaceMedium))
    }
}

// Same row as ReserveMinDetailItem, followed by a tappable info icon.
@Composable
fun ReserveMinDetailItemOnClick(
    title:String,
    text:String,
    onClick:() -> Unit
){
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As in ReserveMinDetailItem, the weighted title fills the leftover width and pushes the
        // value and icon to the right.
        Body2(
            text = title,
            modifier = Modifier.weight(1F),
            textAlign = TextAlign.Start
        )
        Body2(text = text, color = colorResource(id = R.color.colorOnSurfaceMedium))
        // Keeps a gap between the value and the info icon.
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
        // Clip comes before clickable, so the press ripple stays inside the circle.
        IconTinted(
            drawableRes = R.drawable.info_circle,
            modifier = Modifier
                .size(AppF2GTheme.dimens.size20)
                .clip(CircleShape)
                .animateContentSize()
                .clickable { onClick() }
        )
    }
}
