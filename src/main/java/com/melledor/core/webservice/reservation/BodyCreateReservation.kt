/*
 * Request body carrying pin, owner id and an optional pack id for createReservation.
 */
package com.melledor.core.webservice.reservation

import java.io.Serializable

data class BodyCreateReservation(
    val pin: String?,
    val idOwner: Int?,
    var packId: Int? = null
) : Serializable
