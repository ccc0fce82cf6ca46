/*
 * Holds the user id with the old and new PIN for a PIN change.
 */
package com.melledor.core.webservice.user

import java.io.Serializable

data class ChangePinRequest(
    var id: Int? = null,
    var oldPin: String? = null,
    var newPin: String? = null
) : Serializable
