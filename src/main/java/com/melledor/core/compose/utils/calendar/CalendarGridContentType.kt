package com.melledor.core.compose.utils.calendar

import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar

/**
 * Content type lambda mapping a grid index to the content type of the item at that index
 *
 */
internal class CalendarGridContentType internal constructor(
	private val contentType: Function1<Any?, Any?>,
	private val items: List<DateCalendar>,
) : Function1<Int, Any?> {
	/**
	 * The item is looked up first, so its content type comes from the item itself.
	 */
	override fun invoke(index: Int) = contentType.invoke(items[index])
}
