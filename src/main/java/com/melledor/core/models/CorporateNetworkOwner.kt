/*
 * Serializable pairing of an integer id with one embedded CorporateNetwork value.
 */
package com.melledor.core.models

import java.io.Serializable

data class CorporateNetworkOwner(
    var id: Int,
    var corporateNetwork: CorporateNetwork
) : Serializable
