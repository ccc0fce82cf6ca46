/*
 * Holds the user id, new PIN and token for a token-confirmed PIN change.
 */
package com.melledor.core.webservice.user

import java.io.Serializable

data class ChangePinWithTokenRequest(
        var id: Int? = null,
        var pin: String? = null,
        var token: String? = null
) : Serializable {}
