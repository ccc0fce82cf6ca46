/*
 * Reply body from reserveFreeFloatingVehicle, holding a message and a reservation time.
 */
package com.melledor.core.webservice.vehicle

data class ResponseFreeFloatingVehicleReserved(val message: String, val reservationTime: Long)
