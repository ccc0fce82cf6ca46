/*
 * Pairs a public key with an id and owner; none is optional.
 */
package com.melledor.core.models

import java.io.Serializable

data class ApiKeyUser(
    var id: Long,
    var owner: Long,
    var publicKey: String
) : Serializable
