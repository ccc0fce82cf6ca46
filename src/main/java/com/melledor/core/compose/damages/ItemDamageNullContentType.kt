/*
 * A content-type function that returns null for any item it receives.
 */
package com.melledor.core.compose.damages

public object ItemDamageNullContentType : (Any?) -> Nothing? {
	override fun invoke(item: Any?): Nothing? =
		null
}
