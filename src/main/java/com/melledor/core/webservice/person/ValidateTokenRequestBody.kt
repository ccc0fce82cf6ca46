/*
 * Pairs a username with a token as the validateToken request body.
 */
package com.melledor.core.webservice.person

data class ValidateTokenRequestBody (val username: String, val token: String)
