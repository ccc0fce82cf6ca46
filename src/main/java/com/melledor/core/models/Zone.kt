/*
 * Serializable zone record whose id, area, name, localities list and owner all default to null.
 */
package com.melledor.core.models

import java.io.Serializable
import java.util.ArrayList

data class Zone(
    var id: String? = null,
    var area: String? = null,
    var name: String?= null,
    var localities: ArrayList<Locality>? = null,
    var owner : Owner? = null
) : Serializable
