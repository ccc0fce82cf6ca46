/*
 * Holds one page of FAQ entries together with its paging counters and a file name; every field is
 * nullable, mutable and null by default.
 */
package com.melledor.core.webservice.faqs

import com.melledor.core.models.FaqResponse

import java.io.Serializable
import java.util.ArrayList

data class PagedListFaqs(
    var content: ArrayList<FaqResponse>? = null,
    var last: Boolean? = null,
    var totalPages: Int? = null,
    var totalElements: Int? = null,
    var first: Boolean? = null,
    var numberOfElements: Int? = null,
    var number: Int? = null,
    var size: Int? = null,
    var fileName: String? = null
) : Serializable
