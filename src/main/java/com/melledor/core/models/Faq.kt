/*
 * Stores an id, a MultiLanguageText name and plain text, all mutable.
 */
package com.melledor.core.models

import java.io.Serializable

data class Faq(
    var id: String,
    var name: MultiLanguageText,
    var text: String
) : Serializable
