/*
 * Serializable record wrapping a CorporateNetwork with an acceptance flag, plus nullable logo and
 * checksum of its own.
 */
package com.melledor.core.models

import java.io.Serializable

data class CorporateNetworkUser(
    var id: Int,
    var corporateNetwork: CorporateNetwork,
    var userAccept: Boolean,
    var logo: String?,
    var photoChecksum: String?
) : Serializable
