/*
 * Serializable status; text must always be given, while code defaults to null.
 */
package com.melledor.core.models

import java.io.Serializable

data class Status(
    var code: String? = null,
    var text: String
) : Serializable
