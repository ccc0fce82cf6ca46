/*
 * Holds an optional ExtraAttribute list with an optional Double total, both nullable.
 */
package com.melledor.core.models

import java.io.Serializable

data class ExtrasAttribute(val extras: ArrayList<ExtraAttribute>?, val total: Double?):
    Serializable
