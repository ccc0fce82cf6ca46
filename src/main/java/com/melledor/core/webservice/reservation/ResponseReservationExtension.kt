/*
 * Holds one reservation extension reply as immutable values: an extent, several Price amounts, a
 * franchise name, a message, and start and finish times.
 */
package com.melledor.core.webservice.reservation

import com.melledor.core.models.Price
import java.io.Serializable

/**
 * Java serialization of an instance throws NotSerializableException unless Price is serializable
 * as well.
 */
data class ResponseReservationExtension (
    val id: Int,
    val kmExtent: Int,
    val extensionPrice: Price,
    val franchiseDayPrice: Price,
    val franchisePrice: Price,
    val totalPrice: Price,
    val franchiseName: String,
    val message: String,
    val dateStart: Long,
    val dateFinish: Long,
    val discount: Price
): Serializable
