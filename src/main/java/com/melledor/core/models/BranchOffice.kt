/*
 * Value holder for one branch office with coordinates, optional texts and two nullable schedule
 * lists; serializing it needs MultiLanguageText and Schedule to be Serializable.
 */
package com.melledor.core.models

import java.io.Serializable

data class BranchOffice(
    val id: Int,
    val name: String,
    val acronym: String,
    val positionStr: String?,
    val postalCode: String,
    val city: String,
    val latitude: Double,
    val longitude: Double,
    val text: String?,
    val description: MultiLanguageText?,
    val scheduleBranchOffice: ArrayList<Schedule>?,
    val scheduleBranchOfficeBack: ArrayList<Schedule>?
) : Serializable
