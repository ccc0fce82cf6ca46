/*
 * Shows a modal alert dialog with an optional coloured icon, a message and an accept button, all
 * inside one rounded surface card. The caller picks the icon by passing one of the dialog-type
 * string constants. Both closing paths, an outside tap or back press and the accept button, call
 * the same onDismiss callback. The dialog stays on screen until the caller stops composing
 * AlertMessage.
 */
package com.melledor.core.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * These values are compared by exact, case-sensitive string equality in the when below, so callers
 * should pass the constants rather than retyping the strings.
 */
const val ERROR_DIALOG = "ERROR_DIALOG"
const val WARNING_DIALOG = "WARNING_DIALOG"
const val SUCCESS_DIALOG = "SUCCESS_DIALOG"
const val INFO_DIALOG = "INFO_DIALOG"
/**
 * Picks the text-only layout; its value does not follow the naming pattern of the other four
 * constants, so only this exact string matches.
 */
const val NO_ICON_DIALOG = "NO-TYPE"

@Composable
fun AlertMessage(
    text: String,
    dialogType: String,
    onDismiss: () -> Unit,
) {
    // Dialog calls onDismissRequest on back press or an outside tap, and the accept text calls
    // onDismiss too, so onDismiss must remove AlertMessage from composition for the dialog to
    // close.
    Dialog(onDismissRequest = { onDismiss() }) {
        // RoundedCornerShape with an Int takes a percentage, so the corner radius is 8% of the
        // card's shorter side rather than a fixed dp value.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppF2GTheme.colors.surface,
                    shape = RoundedCornerShape(8),
                )
                .padding(16.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each typed branch reserves 16 + 28 + 24 = 68dp of height above the message;
                // NO_ICON_DIALOG reserves nothing, so the text starts at the top of the card.
                when (dialogType) {
                    ERROR_DIALOG -> {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_error_tint_24dp),
                            contentDescription = "error icon",
                            modifier = Modifier
                                .padding(
                                    top = 16.dp,
                                    bottom = 24.dp,
                                )
                                .size(28.dp),
                            tint = AppF2GTheme.colors.error,
                        )
                    }

                    WARNING_DIALOG -> {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_warning_22dp),
                            contentDescription = "warning icon",
                            modifier = Modifier
                                .padding(
                                    top = 16.dp,
                                    bottom = 24.dp,
                                )
                                .size(28.dp),
                            tint = AppF2GTheme.colors.warning,
                        )
                    }

                    SUCCESS_DIALOG -> {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check_circle_tint_24dp),
                            contentDescription = "success icon",
                            modifier = Modifier
                                .padding(
                                    top = 16.dp,
                                    bottom = 24.dp,
                                )
                                .size(28.dp),
                            tint = AppF2GTheme.colors.success,
                        )
                    }

                    INFO_DIALOG -> {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_info_24dp),
                            contentDescription = "info icon",
                            modifier = Modifier
                                .padding(
                                    top = 16.dp,
                                    bottom = 24.dp,
                                )
                                .size(28.dp),
                            tint = AppF2GTheme.colors.info,
                        )
                    }

                    NO_ICON_DIALOG -> {
                        // Text only dialog, no icon
                    }

                    else -> {
                        // For an unrecognised type a fully transparent icon is still laid out, so
                        // a blank area padded by 16dp on every side takes the icon's place.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check_circle_tint_24dp),
                            contentDescription = "no-icon",
                            modifier = Modifier.padding(16.dp),
                            tint = Color.Transparent, // hide icon
                        )
                    }
                }

                // Overrides the column's centred alignment so the message is start-aligned while
                // the icon above stays centred.
                Body1(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.Start),
                    text = text,
                    color = AppF2GTheme.colors.onSurface,
                )

                // Fixed gap between the message and the accept button, present for every dialog
                // type.
                Spacer(modifier = Modifier.height(24.dp))

                // The label is looked up through localized by its key. clickable comes after
                // padding, so only the text area inside the 12dp padding responds to taps.
                Text(
                    text = "common.accept".localized(),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(12.dp)
                        .clickable(
                            onClick = {
                                onDismiss()
                            },
                        ),
                    color = AppF2GTheme.colors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
