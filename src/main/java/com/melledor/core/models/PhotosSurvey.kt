/*
 * Serializable survey photo set whose code, translated name and photo counts are all nullable.
 */
package com.melledor.core.models

import java.io.Serializable

data class PhotosSurvey(val code:String?,
                        val name:Translation?,
                        val numberPhotos: Int?,
                        val photosStart:Int?,
                        val photosFinish:Int?): Serializable
