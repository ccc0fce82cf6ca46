/*
 * Wraps the two navigation handlers for a combined list.
 */
package com.melledor.core.compose.reservation.ui

class ReservesAndSubscriptionsCallbacks(val onReserveDetail: (Int, Int) -> Unit,
                                        val onSubscriptionDetail: (Int) -> Unit,)
