/*
 * Serializable record with every field nullable and null by default, so it can start empty and be
 * filled piecemeal. Seven Boolean flags cover Monday through Sunday; type and status both use
 * Status.
 */
package com.melledor.core.models

import java.io.Serializable

data class Lidar(
  var id: Int?  = null,
  var type: Status? = null,
  var user: Person? = null,
  var date: String? = null,
  var direction: String? = null,
  var distance: Int? = null,
  var monday: Boolean? = null,
  var tuesday: Boolean? = null,
  var wednesday: Boolean? = null,
  var thursday: Boolean? = null,
  var friday: Boolean? = null,
  var saturday: Boolean? = null,
  var sunday: Boolean? = null,
  var latitude: Double? = null,
  var longitude: Double? = null,
  var status: Status? = null,
  var time: Int? = null
): Serializable
