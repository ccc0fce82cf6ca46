/*
 * Holds two prebuilt composable lambdas with ColumnScope receivers. Each shows one localized
 * damage prompt as start-aligned, full-width body text with vertical padding taken from the theme
 * dimensions. Both lambdas are stored as fields of nested objects, so each lambda instance is
 * created once, when its object is initialized.
 */
package com.melledor.core.compose.damages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.theme.AppF2GTheme

internal object ComposableSingletons {
    internal object DamagesActivity {
        /**
         * Resolves the external-damage key through localized() every time the lambda runs, then
         * passes the text to Body2.
         */
        internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
            val addExternalDamage = "mobile.damages.addExternalDamage".localized()
            Body2(
                text = addExternalDamage,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = AppF2GTheme.dimens.size24,
                    ),
            )
        }

        /**
         * Uses the same layout as lambda-1; only the localization key differs, which selects the
         * internal-damage text.
         */
        internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
            val addInternalDamage = "mobile.damages.addInternalDamage".localized()
            Body2(
                text = addInternalDamage,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = AppF2GTheme.dimens.size24,
                    ),
            )
        }
    }
}
