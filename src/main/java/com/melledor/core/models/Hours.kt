/*
 * Slot record in which only isSelected is var, so selection can change in place.
 */
package com.melledor.core.models

data class Hours(
  val position: Int,
  var isSelected: Boolean?  = false,
  val isReserved: Boolean?  = false,
  val time: String? = ""
)
