/*
 * Holds the user id with the old and new password for a password change.
 */
package com.melledor.core.webservice.user

import java.io.Serializable

data class ChangePasswordRequest(
    var id: Int? = null,
    var oldPassword: String? = null,
    var newPassword: String? = null
) : Serializable
