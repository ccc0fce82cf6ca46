/*
 * Maps each reservation log kind to a drawable resource id.
 */
package com.melledor.core.models

import com.melledor.core.R

enum class LogReservationEnum(val resId: Int) {
    VEHICLE(R.drawable.ic_car_alt_24dp),
    OTHER(R.drawable.ic_round_arrow_right_24dp)
}
