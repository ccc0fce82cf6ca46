package com.melledor.core.ui.travel

/**
 * These keys must match between newInstance and onCreate.
 */
private const val ARG_VEHICLE_ID = "vehicleId"

private const val ARG_OWNER = "owner"

private const val ARG_RESERVE_TYPE = "reserveType"

private const val ARG_QR_ACTION = "qrAction"

private const val ARG_RENTAL_ID = "rentalId"
