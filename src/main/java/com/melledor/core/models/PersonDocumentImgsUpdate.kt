/*
 * Mirrors PersonDocumentImgs field for field, with nullable Boolean flags giving each image slot
 * true, false or unset.
 */
package com.melledor.core.models

import java.io.Serializable

data class PersonDocumentImgsUpdate(
    var faceDniSelfie: Boolean? = null,
    var faceSelfie: Boolean? = null,
    var imgDniFront: Boolean? = null,
    var imgDniReverse: Boolean? = null,
    var imgDrivingLicenseFront: Boolean? = null,
    var imgDrivingLicenseReverse: Boolean? = null
) : Serializable
