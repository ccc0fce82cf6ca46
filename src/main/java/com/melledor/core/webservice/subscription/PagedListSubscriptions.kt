/*
 * Holds one page of subscription results; every field is nullable with a null default, so any
 * field missing from the response stays null.
 */
package com.melledor.core.webservice.subscription

import com.melledor.core.models.Subscription
import java.io.Serializable
import java.util.ArrayList

data class PagedListSubscriptions(
    var content: ArrayList<Subscription>? = null,
    var last: Boolean? = null,
    var totalPages: Int? = null,
    var totalElements: Int? = null,
    var first: Boolean? = null,
    var numberOfElements: Int? = null,
    var number: Int? = null,
    var size: Int? = null,
    var fileName: String? = null
) : Serializable
