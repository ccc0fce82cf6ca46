/*
 * Serializable brand record; code and name can be reassigned, photoChecksum cannot.
 */
package com.melledor.core.models

import java.io.Serializable

data class Brand(
    var code: String,
    var name: String,
    val photoChecksum: Long
) : Serializable
