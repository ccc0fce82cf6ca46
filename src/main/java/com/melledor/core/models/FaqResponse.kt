/*
 * Joins a question Faq and a response Faq with integer id and owner.
 */
package com.melledor.core.models

import java.io.Serializable

data class FaqResponse(
    val question: Faq,
    val response: Faq,
    val id: Int,
    val owner: Int
) : Serializable
