package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.melledor.core.R
import com.melledor.core.ui.compose.carrousel.CarrouselType1
import com.melledor.core.ui.theme.AppF2GTheme

// Carousel of the rental images with a floating back button laid over it.
@Composable
fun CarrouselRentalImagesWithBackButton(images: ArrayList<String>?, onBack: () -> Unit) {
    // Both this Box and the Column below fix the height at size196, so the carousel fills that
    // band.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppF2GTheme.dimens.size196)
    ) {
        Column(
            modifier = Modifier.height(AppF2GTheme.dimens.size196),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // A null image list becomes zero pages and an empty list, so the page count passed
                // to the carousel always matches the list it gets.
                CarrouselType1(
                    totalPages = images?.count() ?: 0,
                    imageList = images ?: arrayListOf()
                )
                // This Row comes after the carousel inside the same Box, so the back button draws
                // on top of the images. Placed before the carousel, it would be covered.
                Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    FloatingActionButton(
                        onClick = { onBack() },
                        modifier = Modifier.size(AppF2GTheme.dimens.size48),
                        containerColor = colorResource(id = R.color.colorOnPrimary),
                        content = {
                            Icon(painter = painterResource(id = R.drawable.ic_back_arrow_bg),
                                contentDescription = "")
                        })
                }
            }
        }
    }
}
