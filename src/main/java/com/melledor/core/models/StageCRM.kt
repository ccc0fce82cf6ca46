/*
 * Mutable Serializable CRM stage record; text fields default to empty strings and amount,
 * crmContactId and token default to null, so StageCRM() is a valid empty instance.
 */
package com.melledor.core.models

import java.io.Serializable

data class StageCRM(
    var category: String = "",
    var initial: String= "",
    var finish: String= "",
    var franchise: String= "",
    var extras: String= "",
    var servicesAdditional: String= "",
    var amount: Double? = null,
    var currency: String = "",
    var username: String="",
    var crmContactId: Int? = null,
    var token: String? = null,
    var initialDate: String = "",
    var finishDate: String = ""
) : Serializable
