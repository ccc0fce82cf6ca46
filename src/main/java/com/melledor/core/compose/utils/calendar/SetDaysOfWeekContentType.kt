package com.melledor.core.compose.utils.calendar

/**
 * Content type lambda mapping a grid index to the content type of the item at that index
 *
 */
internal class SetDaysOfWeekContentType internal constructor(
	private val contentType: Function1<Any?, Any?>,
	private val items: List<String>,
) : Function1<Int, Any?> {
	/**
	 * The label is looked up first, so its content type comes from the label.
	 */
	override fun invoke(index: Int) = contentType.invoke(items[index])
}
