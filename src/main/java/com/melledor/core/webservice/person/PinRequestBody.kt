/*
 * Wraps a PIN so it is serialized as a request body.
 */
package com.melledor.core.webservice.person

data class PinRequestBody (val pin: String)
