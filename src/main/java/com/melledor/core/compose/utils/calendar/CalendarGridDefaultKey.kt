package com.melledor.core.compose.utils.calendar

/**
 * Default content type lambda; every item gets a null content type
 *
 */
internal object CalendarGridDefaultKey : (Any?) -> Nothing? {
	/**
	 * Returning null gives every grid item the same default content type.
	 */
	override fun invoke(item: Any?): Nothing? = null
}
