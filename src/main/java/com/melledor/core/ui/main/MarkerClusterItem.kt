/*
 * Represents one clusterable map point with a fixed position and an id, plus optional flags and at
 * most one related branch, station or vehicle that list click handling inspects in that order.
 */
package com.melledor.core.ui.main

import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Station
import com.melledor.core.models.VehicleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Class to represent the Google Maps cluster item with required information
 * per cluster.
 */
class MarkerClusterItem(
    private val mPosition: LatLng,
    val id: String,
    val type: String?,
    val inZone: Boolean?,
    val reserved: Boolean?,
    val electric: Boolean?,
    val electronic: Boolean?,
    val branch: BranchOffice?,
    val parking: Station?,
    val vehicle: VehicleMap?
) : ClusterItem {

    /**
     * The position is fixed at construction and never changes.
     */
    override fun getPosition(): LatLng {
        return mPosition
    }

    /**
     * Title, snippet and z-index are all null, so clustering gets no text or explicit ordering
     * from the item.
     */
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null
    override fun getZIndex(): Float? = null
}
