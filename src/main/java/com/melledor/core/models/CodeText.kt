/*
 * Serializable pair of an optional code and a required text.
 */
package com.melledor.core.models

import java.io.Serializable

data class CodeText(
    var code: String? = null,
    var text: String
) : Serializable
