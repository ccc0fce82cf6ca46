/*
 * Serializable record pairing nullable duration, fee and tax values with mutable price and status
 * objects.
 */
package com.melledor.core.models

import java.io.Serializable

data class Permanence(
    val id: Long,
    val endAtExpiration: Boolean?,
    val delete: Boolean?,

    val duration: Int?,
    val fee: Double?,
    val feeTax: Double?,

    var price: Price,
    var timeType: Status
) : Serializable
