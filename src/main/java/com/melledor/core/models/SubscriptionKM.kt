/*
 * Serializable km option: id, order and price are required, other fields nullable.
 */
package com.melledor.core.models

data class SubscriptionKM(
        val id:Long,
        val unlimited: Boolean?,
        val kmIncluded: Int?,
        val kmExtra: Double?,
        val kmExtraTax: Double?,
        val order:Int,
        val price: Price
):java.io.Serializable
