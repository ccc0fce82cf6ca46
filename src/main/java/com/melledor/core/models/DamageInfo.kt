/*
 * Serializable damage detail holding element, type and position as nullable Status values.
 */
package com.melledor.core.models

import java.io.Serializable

data class DamageInfo(
    var id: Int? = null,
    var element: Status? = null,
    var type: Status? = null,
    var position: Status? = null
) : Serializable
