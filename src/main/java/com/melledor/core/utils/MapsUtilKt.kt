/*
 * Declares top-level constants, exposed to Java under the MapsUtilKt class name.
 */
@file:JvmName("MapsUtilKt")

package com.melledor.core.utils

private const val MAPS_PACKAGE = "com.google.android.apps.maps"

const val STATION_ZOOM = 9f
