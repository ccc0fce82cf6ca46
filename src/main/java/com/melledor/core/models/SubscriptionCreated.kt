/*
 * Serializable holder of a created subscription; all fields are nullable, online defaults to true,
 * startDate and endDate to null.
 */
package com.melledor.core.models

data class SubscriptionCreated(
        val id:Long?,
        val idRental: Long?,
        val name: String?,
        val image: String?,
        val status: Status?,
        val permanence: Permanence?,
        val branchOffice: BranchOffice?,
        val online: Boolean? = true,
        val startDate: Long? = null,
        val endDate: Long? = null,
):java.io.Serializable
