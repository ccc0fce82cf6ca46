/*
 * Body fields for a key request: the device, the phone and the date range, all as strings.
 */
package com.melledor.core.bluetooth.mobilityoncloud

data class MocKeyRequestBody(
    val deviceuuid: String,
    val phoneuuid: String,
    val startdate: String,
    val enddate: String
)
