/*
 * Holds an id, password and token as one request payload.
 */
package com.melledor.core.webservice.person

data class PasswordTokenBody (val id: Int, val password: String, val token: String)
