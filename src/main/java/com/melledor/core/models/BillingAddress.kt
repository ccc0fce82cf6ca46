/*
 * Holds a Serializable billing address with business name, surnames and a company flag, all
 * nullable and defaulting to null.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * Because company is a nullable Boolean, an unset flag stays null rather than false.
 */
data class BillingAddress(
    var id: Int? = null,
    var documentIdentity: String? = null,
    var businessName: String? = null,
    var businessSurnames: String? = null,
    var locality: String? = null,
    var city: String? = null,
    var country: String? = null,
    var countryCode: String? = null,
    var postalCode: String? = null,
    var direction: String? = null,
    var directionAdditionalInfo: String? = null,
    var company: Boolean? = null
) : Serializable
