/*
 * Bundle keys shared by newInstance and onCreate to pass the fragment's arguments.
 */
package com.melledor.core.ui.travel

internal const val ARG_VEHICLE_ID = "vehicleId"

internal const val ARG_OWNER = "owner"

internal const val ARG_RESERVE_TYPE = "reserveType"

internal const val ARG_QR_ACTION = "qrAction"

internal const val ARG_RENTAL_ID = "rentalId"
