/*
 * Carries the summary values and actions for one reservation card as a plain class, so instances
 * compare by identity, with no generated copy.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.models.PackRate
import com.melledor.core.models.PriceUnit

/**
 * Because packRate has a default but sits mid-list, positional calls must still pass it; only
 * named arguments can omit it.
 */
class ReserveMinData(val rentalId: Int,
                     val price: String,
                     val dateStart: Long,
                     val dateFinish: Long,
                     val timeZone: String,
                     val kmIncluded: String,
                     val additionalCost: PriceUnit?,
                     val needPayment: Boolean,
                     val packRate: PackRate? = null,
                     val onClickPrice: () -> Unit,
                     val onClickPay: () -> Unit,
                     val checkTask: Boolean?,
                     val showChangeLog: () -> Unit)
