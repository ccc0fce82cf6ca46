package com.melledor.core.compose.utils.calendar

/**
 * Key lambda mapping a grid index to the key of the item at that index
 *
 */
internal class SetDaysOfWeekItemKey internal constructor(
	private val key: Function1<Any, Any>,
	private val items: List<String>,
) : Function1<Int, Any> {
	/**
	 * The index must lie within items; the key comes from the label.
	 */
	override fun invoke(index: Int) = key.invoke(items[index])
}
