/*
 * Holds three content blocks that run inside a Column. Each shows one localized word
 * ("common.dirty", "common.normal" or "common.clean") as centered Body2 text, with horizontal
 * padding of size24 and vertical padding of size12. The blocks differ only in their text key.
 * Because they are internal vars, code in the same module can read them or assign other content to
 * them.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * The suppression only silences a naming warning and has no effect at runtime.
 */
@Suppress("FunctionName")
object ComposableSingletonsCleanliness {
    /**
     * The ColumnScope receiver means this block can only be invoked inside a Column. fillMaxWidth
     * makes the text take the full column width, which TextAlign.Center needs in order to center
     * it.
     */
    internal var lambda_1: @Composable ColumnScope.() -> Unit =
        {
            Body2(
                text = localized("common.dirty"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size24,
                        vertical = AppF2GTheme.dimens.size12
                    ),
                textAlign = TextAlign.Center,
            )
        }

    /**
     * Differs from lambda_1 only in its key, so any change to the padding or alignment has to be
     * repeated in all three blocks to keep them matching.
     */
    internal var lambda_2: @Composable ColumnScope.() -> Unit =
        {
            Body2(
                text = localized("common.normal"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size24,
                        vertical = AppF2GTheme.dimens.size12
                    ),
                textAlign = TextAlign.Center,
            )
        }

    /**
     * Being a var, callers that read this property after it is reassigned get the new content
     * instead of this block.
     */
    internal var lambda_3: @Composable ColumnScope.() -> Unit =
        {
            Body2(
                text = localized("common.clean"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size24,
                        vertical = AppF2GTheme.dimens.size12
                    ),
                textAlign = TextAlign.Center,
            )
        }
}
