/*
 * Holds six nullable image links, each with a Boolean check flag, and is serializable through
 * java.io so it can be passed as one object.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * Callers must pass all six link arguments, even as null, because only the check flags have
 * defaults; each flag defaults to false but can still be set to null explicitly.
 */
data class LinksUploadPhotos(val faceSelfie: String?,
                             val imgDniFront: String?,
                             val imgDniReverse: String?,
                             val imgDrivingLicense: String?,
                             val imgDrivingLicenseReverse: String?,
                             val faceDniSelfie: String?,
                             val checkFaceSelfie: Boolean? = false,
                             val checkImgDniFront: Boolean? = false,
                             val checkImgDniReverse: Boolean? = false,
                             val checkImgDrivingLicense: Boolean? = false,
                             val checkImgDrivingLicenseReverse: Boolean? = false,
                             val checkFaceDniSelfie: Boolean? = false) : Serializable
