/*
 * Serializes a LatLng as a JSON object with lat and lng keys.
 */
package com.melledor.core.repository.extensions

import com.google.android.gms.maps.model.LatLng

fun LatLng.toJSONString(): String = """{"lat":${this.latitude},"lng":${this.longitude}}"""
