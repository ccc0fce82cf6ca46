/*
 * Reply body holding the key string that MocNetViewModel publishes.
 */
package com.melledor.core.bluetooth.mobilityoncloud

data class MocResponseBody(
    val encryptkey: String
)
