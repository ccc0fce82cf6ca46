/*
 * Key lambda that ignores its item and always returns null.
 */
package com.melledor.core.compose.reservation.ui

val noItemKey: (item: Any?) -> Any? = { null }
