/*
 * Holds the user id, username and token for a token-confirmed username change.
 */
package com.melledor.core.webservice.user

import java.io.Serializable

data class ChangeEmailWithTokenRequest(
    var id: Int? = null,
    var username: String? = null,
    var token: String? = null
) : Serializable {}
