/*
 * Serializable branch summary; postal code and city may be null, other fields are required.
 */
package com.melledor.core.webservice.owner

import java.io.Serializable

data class ResponseBranchOffice (
    val id:Int,
    val name:String,
    val positionStr:String,
    val postalCode:String?,
    val city:String?):Serializable
