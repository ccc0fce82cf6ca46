/*
 * Renders the body of a checklist alert inside an existing column, centered and padded. It shows a
 * localized heading, then one ValidationTaskItem for each task in the supplied list, then a close
 * button aligned to the right. Pressing that button calls the onClose callback given to the
 * constructor. The list is only read here and is never changed. Content is an extension on
 * ColumnScope, so it can only be called from inside a column layout.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melledor.core.extensions.localized
import com.melledor.core.models.ValidationTask
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.TextButtonPrimary
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

import java.util.ArrayList

internal class CheckListAlertContent(
    private val list: ArrayList<ValidationTask>,
    private val onClose: () -> Unit
) {

    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ThinSectionSpacer()
            Body2Strong(
                text = localized(key = "mobile.quiz.checkActions"),
            )
            SectionSpacer()
            // Tasks are drawn in list order; an empty list leaves only the heading, the spacers
            // and the close button.
            list.forEach {
                ValidationTaskItem(task = it)
            }
            ThinSectionSpacer()
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                // This weighted spacer takes all free width in the row, which pushes the close
                // button to the right edge.
                Spacer(modifier = Modifier.weight(1.0f))
                TextButtonPrimary(
                    { onClose() },
                    localized(key = "issueActions.CLS")
                )
            }
        }
    }

}
