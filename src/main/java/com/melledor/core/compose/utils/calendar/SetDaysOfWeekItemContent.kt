package com.melledor.core.compose.utils.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.ui.compose.Body2Bold

/**
 * Class represents the individual item composable
 *  that will be placed inside the lazy vertical grid cells
 *
 */
internal class SetDaysOfWeekItemContent internal constructor(
	private val items: List<String>,
) {
	@Composable
	operator fun invoke(lazyGridItemScope: LazyGridItemScope, index: Int) {
		// Every dot is removed from the label, so "Mon." shows as "Mon"; the text fills the cell
		// width.
		Body2Bold(Modifier.fillMaxWidth(), items[index].replace(".", ""), colorResource(R.color.colorOnSurface))
	}
}
