/*
 * Serializable holder of optional strings for each selfie and document image side, all null by
 * default.
 */
package com.melledor.core.models

import java.io.Serializable

data class PersonDocumentImgs(
    var faceDniSelfie: String? = null,
    var faceSelfie: String? = null,
    var imgDniFront: String? = null,
    var imgDniReverse: String? = null,
    var imgDrivingLicenseFront: String? = null,
    var imgDrivingLicenseReverse: String? = null
) : Serializable
