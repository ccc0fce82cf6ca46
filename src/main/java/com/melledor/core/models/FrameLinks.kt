/*
 * Holds two name and link string pairs; every field defaults to a non-null value even though its
 * type allows null.
 */
package com.melledor.core.models

import java.io.Serializable

data class FrameLinks(
    val linkFrameReserveName: String? = "",
    val linkFrameReserve: String? = "",
    val linkFrameSubscriptionName: String? = "",
    val linkFrameSubscription: String? = ""
): Serializable
