package com.melledor.core.models

import java.io.Serializable

/**
 * A travel's photo counts; a missing status means no photos are asked for.
 */
data class TravelPhotos(
    val vehiclePhotoStatus: PhotosSurvey? = null
) : Serializable
