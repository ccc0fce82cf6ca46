/*
 * Holds a scheduled vehicle reserve reply; id optional, res and message required.
 */
package com.melledor.core.webservice.travel

data class ResponseVehicleScheduledReserve(var id: Int? = null, var res: String, var message: String) {}
