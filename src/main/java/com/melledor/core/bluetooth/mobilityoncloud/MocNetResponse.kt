/*
 * The whole reply that Gson fills in from the JSON keys response_header and response_body.
 */
package com.melledor.core.bluetooth.mobilityoncloud

data class MocNetResponse(
    val response_header: MocResponseHeader,
    val response_body: MocResponseBody
)
