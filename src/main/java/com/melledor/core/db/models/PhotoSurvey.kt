/*
 * Value record for one photo survey, compared field by field.
 */
package com.melledor.core.db.models

data class PhotoSurvey(
    val id: Int?,
    val deviceId: String,
    val numPhotosStart: Int,
    val numPhotosFinish: Int,
    val name: String,
    val url: String,
    val type: Int,
    val countExterior: Int,
    val countDamage: Int,
    val positionExterior: Int,
    val positionDamage: Int
)
