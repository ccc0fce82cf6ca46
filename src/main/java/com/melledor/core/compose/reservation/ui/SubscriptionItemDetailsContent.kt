/*
 * Builds animated-visibility content that renders a subscription's status text in a TagCard. The
 * card has an info-colored border, an info background at 0.7 alpha, surface-colored text and
 * size12 padding. A missing status shows an empty tag.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.models.SubscriptionCreated
import com.melledor.core.ui.TagCard
import com.melledor.core.ui.theme.AppF2GTheme

fun subscriptionItemDetailsContent(
    subscription: SubscriptionCreated
): @Composable AnimatedVisibilityScope.() -> Unit = {
    TagCard(
        borderColor = colorResource(id = R.color.colorInfo),
        backgroundColor = colorResource(id = R.color.colorInfo).copy(alpha = 0.7f),
        contentColor = colorResource(id = R.color.colorSurface),
        padding = AppF2GTheme.dimens.size12,
        text = subscription.status?.text ?: ""
    )
}
