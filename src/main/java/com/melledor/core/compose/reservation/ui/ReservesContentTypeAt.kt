/*
 * Turns a per-reservation content-type function into one that takes a list index; an index outside
 * the list throws.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.models.Reservation

fun reservesContentTypeAt(
    items: List<Reservation>,
    contentType: (item: Reservation) -> Any
): (index: Int) -> Any = { index -> contentType(items[index]) }
