/*
 * Serializable record of an optional integer id and comment string.
 */
package com.melledor.core.models

import java.io.Serializable

data class Comment(
    var id: Int? = null,
    var comment: String? = null
) : Serializable
