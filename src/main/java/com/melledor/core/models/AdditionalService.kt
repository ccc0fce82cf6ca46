/*
 * Holds one additional service entry as a serializable value, with nullable identity and document
 * fields and mutable contract state.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * deliveryAddress, pickUpAddress and mandatory are the only non-nullable fields, defaulting to
 * empty strings and false.
 */
data class AdditionalService(
        val id: Int? = null,
        var idList: Int? = null,
        val name: String? = null,
        val surnames: String? = null,
        val nif: String? = null,
        val nifValidDate: String? = null,
        val nifValidityDateLong: Long? = null,
        val numberPackages: Int? = null,
        var type: Code? = null,
        var isContracted: Boolean? = false,
        var deliveryAddress: String = "",
        var pickUpAddress: String = "",
        var mandatory: Boolean = false
    ) : Serializable
