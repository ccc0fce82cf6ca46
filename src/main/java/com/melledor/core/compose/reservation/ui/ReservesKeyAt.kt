/*
 * Turns a per-reservation key function into one that takes a list index.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.models.Reservation

fun reservesKeyAt(
    items: List<Reservation>,
    key: (item: Reservation) -> Any
): (index: Int) -> Any = { index -> key(items[index]) }
