/*
 * Serializable registration address pair; both addresses default to null and checkBilling to
 * false.
 */
package com.melledor.core.models

import java.io.Serializable

data class RegisterUserAddress(val address: Address? = null, val billAddress: BillingAddress? = null, val checkBilling: Boolean? = false): Serializable
