/*
 * Serializable survey photo record pairing a device, name and url with photo counts and with
 * exterior and damage counts and positions; every field is required.
 */
package com.melledor.core.models

import java.io.Serializable

data class PhotoSurveyData(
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
        ): Serializable
