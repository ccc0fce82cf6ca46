package com.melledor.core.compose.utils.calendar

import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar

/**
 *  Key lambda mapping a grid index to the key of the item at that index
 *
 */
internal class CalendarGridItemKey internal constructor(
	private val key: Function1<Any, Any>,
	private val items: List<DateCalendar>,
) : Function1<Int, Any> {
	/**
	 * The index must lie within items; the key comes from the item itself.
	 */
	override fun invoke(index: Int) = key.invoke(items[index])
}
