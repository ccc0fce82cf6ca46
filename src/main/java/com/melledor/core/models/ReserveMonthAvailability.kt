package com.melledor.core.models

import java.io.Serializable

// Tipos y estados de disponibilidad
const val AVAILABILITY_DAY = "DAY"
const val AVAILABILITY_MONTH = "MON"
const val CLOSED = "CLO"
const val DEVOLUTION = "DEV"
const val FREE = "FRE"
const val NO_DAY = "NDA"
const val OCCUPIED = "OCC"
const val PARTLY_OCCUPIED = "PAO"
const val PASSED = "PAS"
const val PICK_UP = "PIC"
const val RESERVED = "RES"

/**
 * Object ReserveMonthAvailability
 *
 * @param dayHours esta cadena representa tanto el dia como
 * las horas segun exista o no separador(:)
 * */
data class ReserveMonthAvailability(
  val dayHours: String,
  val status: String,
  var isSelected: Boolean = false
) : Serializable {

  /**
   * Obtener las horas si existe el separador
   */
  fun getHourAndMinutes(): Pair<Int, Int> {
    return if (dayHours.contains(':')) {
      // Hour is everything before the last ':' and minutes everything after, so "09:30" gives (9,
      // 30); non-numeric parts throw NumberFormatException.
      val hour = dayHours.substring(0, dayHours.lastIndexOf(':')).toInt()
      val minutes = dayHours.substring(dayHours.lastIndexOf(':') + 1).toInt()
      Pair(hour, minutes)
    } else Pair(0, 0)
  }

  /**
   * Obtener el valor del dia si no hay separador(:)
   */
  val valueDay: Int get() = if (!dayHours.contains(':')) dayHours.toInt() else 0

  /**
   * Each read parses dayHours again; a day-only value gives 0 here and in minutes.
   */
  val hour: Int get() = getHourAndMinutes().first

  val minutes: Int get() = getHourAndMinutes().second

  /**
   * The first time of the slot, "HH:mm": the slot's own hour.
   */
  val minHour: String get() = dayHours

  /**
   * Instants of the slot (its start and end) and how many vehicles are free in it ("0" when
   * taken), filled in when the slots of a chosen day arrive; the backend sends the slot's time
   * and status only.
   */
  var start: Long = 0L
  var finish: Long = 0L
  var total: String? = null
}
