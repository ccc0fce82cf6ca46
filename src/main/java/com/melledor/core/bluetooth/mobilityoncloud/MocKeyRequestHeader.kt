/*
 * Header for a key request, carrying the access token and a timestamp as strings.
 */
package com.melledor.core.bluetooth.mobilityoncloud

data class MocKeyRequestHeader(val accesstoken: String, val timestamp: String)
