/*
 * Mutable serializable stretch record; every field has a default, so it can be built with no
 * arguments.
 */
package com.melledor.core.models

import java.io.Serializable

data class OfflineStretch(
    var travelStatus: String? = null,
    var dateStart: Long? = null,
    var dateFinish: Long? = null,
    var first: Boolean = false
):
        Serializable
