/*
 * Serializable id and text, both nullable, mutable and null by default.
 */
package com.melledor.core.models

import java.io.Serializable

data class LegalWarning(
    var id: String?= null,
    var text: String? = null
) : Serializable
