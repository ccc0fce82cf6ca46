/*
 * Content-type lambda that ignores its item and always returns null.
 */
package com.melledor.core.compose.reservation.ui

val noContentType: (item: Any?) -> Any? = { null }
