/*
 * Serializable optional count and price; only pricing can be reassigned.
 */
package com.melledor.core.models

import java.io.Serializable

data class LuggageAttribute (val number: Int?, var pricing: Double?) : Serializable
