/*
 * The whole request that Gson serialises; the property names become the JSON keys request_header
 * and request_body.
 */
package com.melledor.core.bluetooth.mobilityoncloud

data class MocNetRequest(
    val request_header: MocKeyRequestHeader,
    val request_body: MocKeyRequestBody
)
