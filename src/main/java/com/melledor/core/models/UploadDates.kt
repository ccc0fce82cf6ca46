/*
 * Bundles identity and licence data for serialization: nullable Long dates, string and typed
 * licence or country fields, and four non-null flags telling whether the front and reverse images
 * of the identity document and driving licence are new.
 */
package com.melledor.core.models

import java.io.Serializable

data class UploadDates(
    val nifValidityDate: Long?,
    val expeditionLicenseB: Long?,
    val expeditionLicenseA: Long?,
    val drivingPermissionValidityDate: Long?,
    val licenseTypeA: String?,
    val typeLicenseType: DrivingLicenseType?,
    val countryLicense: Country?,
    val identificationType: String?,
    val country: Country?,
    val typeLicenseDriving: String?,
    val nif: String?,
    val newNifImgFront: Boolean,
    val newNifImgReverse: Boolean,
    val newDlImgFront: Boolean,
    val newDlImgReverse: Boolean

) : Serializable
