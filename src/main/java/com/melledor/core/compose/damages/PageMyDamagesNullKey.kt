/*
 * A key function that returns null for any item it receives.
 */
package com.melledor.core.compose.damages

public object PageMyDamagesNullKey : (Any?) -> Nothing? {
	override fun invoke(item: Any?): Nothing? =
		null
}
