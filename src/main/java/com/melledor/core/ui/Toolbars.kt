/*
 * Builds the app's toolbars and separator lines in Compose. ToolbarNavigation,
 * ToolbarNavigationWithSecondAction and ToolbarHeader share one shape: a full-width Column painted
 * in the header colour, holding a flat TopAppBar in the header colours, followed by a
 * MediumDivider. The two navigation toolbars pass their click and icon arguments to helper
 * functions and draw the divider only when asked, while ToolbarHeader always draws it.
 * MediumDivider and LightDivider differ only in opacity and thickness.
 */
package com.melledor.core.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.melledor.core.R
import com.melledor.core.ui.compose.Header

/**
 * Screen toolbar in the header colour: [title] and a navigation button (a back chevron, or
 * [backIcon] when set) that calls [onClick]. [divider] draws a line under it.
 */
@Composable
fun ToolbarNavigation(
    title: String,
    divider: Boolean = true,
    @DrawableRes backIcon: Int = -1,
    onClick: () -> Unit
) {
    // The Column carries the header colour too, so the divider sits on the same background as the
    // bar.
    Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.colorHeader))) {
        // Zero elevation drops the bar's shadow, so the divider below is what separates it from
        // the content.
        TopAppBar(
            title = { Header(title, color = colorResource(R.color.colorOnHeader)) },
            navigationIcon = {
                IconButton(onClick = toolbarNavigationClick(onClick), content = toolbarNavigationIcon(backIcon))
            },
            backgroundColor = colorResource(R.color.colorHeader),
            contentColor = colorResource(R.color.colorOnHeader),
            elevation = 0.dp
        )
        // divider defaults to true, so a caller passes false only to leave the line out.
        if (divider) MediumDivider()
    }
}

/**
 * ToolbarNavigation with a second action at the end: [icon] tinted with [colorTinted] calls
 * [onSecondActionClick]. An [icon] of -1 leaves the second action out.
 */
@Composable
fun ToolbarNavigationWithSecondAction(
    title: String,
    divider: Boolean = true,
    @ColorRes colorTinted: Int = R.color.colorPrimary,
    @DrawableRes icon: Int = -1,
    @DrawableRes backIcon: Int = -1,
    onClick: () -> Unit,
    onSecondActionClick: () -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.colorHeader))) {
        TopAppBar(
            title = { Header(title, color = colorResource(R.color.colorOnHeader)) },
            navigationIcon = {
                IconButton(
                    onClick = toolbarNavigationWithSecondActionClick(onClick),
                    content = toolbarNavigationWithSecondActionIcon(backIcon)
                )
            },
            actions = {
                if (icon != -1) {
                    // The default -1 stands for no icon: the actions slot then stays empty and the
                    // bar looks like ToolbarNavigation.
                    IconButton(
                        onClick = toolbarNavigationWithSecondActionSecondClick(onSecondActionClick),
                        content = toolbarNavigationWithSecondActionTint(icon, colorTinted)
                    )
                }
            },
            backgroundColor = colorResource(R.color.colorHeader),
            contentColor = colorResource(R.color.colorOnHeader),
            elevation = 0.dp
        )
        if (divider) MediumDivider()
    }
}

/** Toolbar of a main section: [title] centred, no navigation. */
@Composable
fun ToolbarHeader(title: String) {
    Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.colorHeader))) {
        TopAppBar(
            backgroundColor = colorResource(R.color.colorHeader),
            contentColor = colorResource(R.color.colorOnHeader),
            elevation = 0.dp
        ) {
            // This TopAppBar overload takes free content instead of a title slot. There is no
            // navigation icon to offset the title, so the full-width Box centres it across the
            // whole bar.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Header(title, color = colorResource(R.color.colorOnHeader))
            }
        }
        // Unlike the other two toolbars, this one has no switch for the line.
        MediumDivider()
    }
}

/** Full-width separator line. */
@Composable
fun MediumDivider() {
    Divider(color = colorResource(R.color.colorDivider), thickness = 1.dp)
}

/** Fainter, thinner separator, between the items of a list. */
@Composable
fun LightDivider() {
    // Half of MediumDivider on both counts: the divider colour at 0.5 alpha, and 0.5 dp thick
    // against 1 dp.
    Divider(color = colorResource(R.color.colorDivider).copy(alpha = 0.5f), thickness = 0.5.dp)
}
