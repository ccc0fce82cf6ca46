/*
 * Card-token record whose fields all default to null, so CardToken() is valid; serializing a
 * non-null card needs Card to be Serializable.
 */
package com.melledor.core.models

import com.stripe.android.model.Card
import java.io.Serializable

data class CardToken(
    val card: Card? = null,
    val created: Long? = null,
    val id: String? = null,
    val livemode: Boolean? = null,
    val type: String? = null,
    val used: Boolean? = null
    ) : Serializable
