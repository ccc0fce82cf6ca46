package com.melledor.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of oauth/token, for a password login as for a refresh. The backend writes the OAuth2
 * names, so each field carries its JSON name.
 */
data class Token(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null
) : Serializable
