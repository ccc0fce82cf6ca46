/*
 * Serializable place record; only text has no null default.
 */
package com.melledor.core.models

import java.io.Serializable

data class Locality(var zipCode: String? = null,
                    var text: String,
                    var city: City? = null) : Serializable
