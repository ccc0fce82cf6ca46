/*
 * Reply header holding a response code and its description as strings.
 */
package com.melledor.core.bluetooth.mobilityoncloud

data class MocResponseHeader(val rspcode: String, val rspdesc: String)
