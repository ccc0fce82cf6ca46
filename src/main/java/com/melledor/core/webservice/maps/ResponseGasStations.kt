/*
 * Holds the decoded nearby-search reply; only its results list is mapped.
 */
package com.melledor.core.webservice.maps

import com.melledor.core.models.FuelStation

data class ResponseGasStations (
    var results: ArrayList<FuelStation>
)
