/*
 * Holds one page of vehicle list entries plus paging fields returned by getFilterListBy. Every
 * field is nullable with a null default, so absent JSON fields stay null, and the class can be
 * Java-serialized.
 */
package com.melledor.core.webservice.vehicle

import com.melledor.core.models.ListMap
import java.io.Serializable

data class PagedListVehicles(
        var content: ArrayList<ListMap>? = null,
        var last: Boolean? = null,
        var totalPages: Int? = null,
        var totalElements: Int? = null,
        var first: Boolean? = null,
        var numberOfElements: Int? = null,
        var number: Int? = null,
        var size: Int? = null,
        var fileName: String? = null
) : Serializable
