/*
 * Holds a postal address as a Serializable value class; every field is nullable and defaults to
 * null, so partial addresses can be built.
 */
package com.melledor.core.models

import java.io.Serializable

data class Address(
    var id: Int? = null,
    var locality: String? = null,
    var documentIdentity: String? = null,
    var city: String? = null,
    var country: String? = null,
    var countryCode: String? = null,
    var postalCode: String? = null,
    var direction: String? = null,
    var directionAdditionalInfo: String? = null
) : Serializable
