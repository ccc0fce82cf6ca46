package com.melledor.core.compose.utils.calendar

/**
 * Default content type lambda; every item gets a null content type
 *
 */
internal object SetDaysOfWeekDefaultKey : (Any?) -> Nothing? {
	/**
	 * Returning null gives every weekday header the same default content type.
	 */
	override fun invoke(item: Any?): Nothing? = null
}
