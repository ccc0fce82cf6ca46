/*
 * Turns a vehicle's or map point's state flags into a Google Maps marker icon. A MelledorMarker
 * holds fixed flags, given to its public constructor or through the Builder and the companion
 * build block. getMarkerIcon runs an ordered chain of conditions over those flags to pick one
 * drawable resource, usually through one of the private lookup methods keyed on the vehicle-type
 * code. It then rasterizes that drawable onto a new Bitmap and wraps it as a BitmapDescriptor.
 * Nothing is cached, so every call loads the drawable and allocates a fresh bitmap.
 */
package com.melledor.core.builder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Every property is a val, so a marker's state is fixed once built; to show a different state,
 * build a new instance. The nullable flags (inZone, selected, reserved) matter in three ways,
 * because getMarkerIcon compares them to true or false explicitly and null matches neither.
 */
class MelledorMarker(
    val context: Context,
    val vehicleType: String?,
    val electric: Boolean,
    val inZone: Boolean?,
    val selected: Boolean?,
    val reserved: Boolean?,
    val electronic: Boolean,
    val branch: Boolean,
    val parking: Boolean
) {

    /**
     * Copies each Builder field at the moment build() runs. Later changes to the same Builder do
     * not reach an instance that already exists.
     */
    private constructor(builder: Builder) : this(
        context = builder.context,
        vehicleType = builder.vehicleType,
        electric = builder.electric,
        inZone = builder.inZone,
        selected = builder.selected,
        reserved = builder.reserved,
        electronic = builder.electronic,
        branch = builder.branch,
        parking = builder.parking
    )

    /**
     * Mutable collector for the marker flags, usually filled inside the companion build block.
     * Unset fields keep the defaults below. Those defaults decide the icon when a caller leaves a
     * field out.
     */
    class Builder(val context: Context) {
        // Left null, every lookup method falls back to its car drawable unless the general-marker
        // configuration is on.
        var vehicleType: String? = null
        var electric: Boolean = false
        // Left null, neither the in-zone nor the no-zone conditions in getMarkerIcon can match.
        var inZone: Boolean? = null
        // Left null, no condition in getMarkerIcon matches, because each one compares selected to
        // true or false. The icon then comes from the final fallback, whatever the other flags
        // say.
        var selected: Boolean? = null
        // Only an explicit true makes the reserved conditions apply; false and null behave the
        // same.
        var reserved: Boolean? = null
        var electronic: Boolean = false
        var branch: Boolean = false
        var parking: Boolean = false

        // Passes this builder to the private constructor, which snapshots the current field
        // values.
        fun build() = MelledorMarker(this)
    }

    companion object {
        /**
         * Runs the block with a fresh Builder as receiver, so plain assignments such as
         * vehicleType = "VAN" set builder fields, and only then builds. Example: a block that sets
         * only vehicleType = "VAN" and reserved = true leaves selected null. getMarkerIcon then
         * returns the enabled van icon, not a reserved one.
         */
        fun build(context: Context, block: Builder.() -> Unit): MelledorMarker {
            val builder = Builder(context)
            // Must run before build() on the next line, because build() copies the fields as they
            // are at that moment.
            builder.block()
            return builder.build()
        }
    }

    /**
     * Tests the conditions from top to bottom and takes the first match, so their order sets
     * priority: branch, then parking, then reserved, then inZone true, then inZone false, then the
     * final fallback. Every condition checks selected == true or selected == false, so a null
     * selected always reaches the fallback. The result is null only when ContextCompat.getDrawable
     * returns null for the chosen resource.
     */
    fun getMarkerIcon(): BitmapDescriptor? {

        // branch looks only at selected. If branch and parking are both true, the branch-office
        // drawable wins because this check comes first.
        val markerIcon = if (branch && selected == false) {
            ContextCompat.getDrawable(context, getMarkerBranchOffice())
        } else if (branch && selected == true) {
            ContextCompat.getDrawable(context, getMarkerBranchOfficeSelected())
        } else if (parking && selected == false) {
            ContextCompat.getDrawable(context, getMarkerParking())
        } else if (parking && selected == true) {
            ContextCompat.getDrawable(context, getMarkerParkingSelected())
        } else if (reserved == true &&
            !electric &&
            !electronic &&
            selected == false
        ) {
            // The reserved group comes before the zone groups, so reserved == true overrides
            // inZone. Example: reserved = true, inZone = false, electric = false, electronic =
            // false, selected = false gives the reserved drawable, not the no-zone one. Together
            // the eight reserved checks cover all four electric/electronic combinations for each
            // non-null value of selected.
            ContextCompat.getDrawable(context, getReservedMarkerByVehicleType(vehicleType))
        } else if (reserved == true &&
            !electric &&
            !electronic &&
            selected == true
        ) {
            ContextCompat.getDrawable(context, getReservedSelectedMarkerByVehicleType(vehicleType))
        } else if (reserved == true &&
            electric &&
            !electronic &&
            selected == false
        ) {
            // Same as the case above but with electric set; the electric and electronic flags each
            // pick a separate drawable family.
            ContextCompat.getDrawable(context, getReservedElectricMarkerByVehicleType(vehicleType))
        } else if (reserved == true &&
            electric &&
            !electronic &&
            selected == true
        ) {
            ContextCompat.getDrawable(
                context,
                getReservedSelectedElectricMarkerByVehicleType(vehicleType)
            )
        } else if (reserved == true &&
            !electric &&
            electronic &&
            selected == false
        ) {
            // electronic without electric; this pairs with the electric-only case above.
            ContextCompat.getDrawable(
                context,
                getReservedMarkerElectronicByVehicleType(vehicleType)
            )
        } else if (reserved == true &&
            !electric &&
            electronic &&
            selected == true
        ) {
            ContextCompat.getDrawable(
                context,
                getReservedSelectedMarkerElectronicByVehicleType(vehicleType)
            )
        } else if (reserved == true &&
            electric &&
            electronic &&
            selected == false
        ){
            // Both electric and electronic set selects the combined drawable family, not either
            // single one.
            ContextCompat.getDrawable(context,
                getReservedElectricElectronicMarkerByVehicleType(vehicleType)
            )
        }else if (reserved == true &&
            electric &&
            electronic &&
            selected == true
        ){
            ContextCompat.getDrawable(context,
                getReservedSelectedElectricElectronicMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == true &&
            !electric &&
            !electronic &&
            selected == false
        ){
            // The inZone == true group is reached only when reserved is not true, that is false or
            // null.
            ContextCompat.getDrawable(context,
                getEnabledMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == true &&
            !electric &&
            !electronic &&
            selected == true
        ){
            ContextCompat.getDrawable(context,
                getEnabledSelectedMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == true &&
            electric &&
            !electronic &&
            selected == false
        ){
            ContextCompat.getDrawable(context,
                getEnabledElectricMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == true &&
            electric &&
            !electronic &&
            selected == true
        ){
            ContextCompat.getDrawable(context,
                getEnabledElectricSelectedMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == true &&
            !electric &&
            electronic &&
            selected == false
        ){
            // Electronic-only in-zone case, mirroring the reserved electronic case.
            ContextCompat.getDrawable(context,
                getEnabledMarkerElectronicByVehicleType(vehicleType)
            )
        }else if (inZone == true &&
            !electric &&
            electronic &&
            selected == true
        ){
            ContextCompat.getDrawable(context,
                getEnabledSelectedMarkerElectronicByVehicleType(vehicleType)
            )
        }else if (inZone == true &&
            electric &&
            electronic &&
            selected == false
        ){
            ContextCompat.getDrawable(context,
                getEnabledElectricElectronicMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == true &&
            electric &&
            electronic &&
            selected == true
        ){
            ContextCompat.getDrawable(context,
                getEnabledElectricElectronicSelectedMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == false &&
            !electric &&
            !electronic &&
            selected == false
        ){
            // The inZone == false group has the same eight-way split as the in-zone group. If
            // inZone is null, both zone groups are skipped and the fallback applies.
            ContextCompat.getDrawable(context,
                getNoZoneMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == false &&
            !electric &&
            !electronic &&
            selected == true
        ){
            ContextCompat.getDrawable(context,
                getNoZoneSelectedMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == false &&
            electric &&
            !electronic &&
            selected == false
        ){
            ContextCompat.getDrawable(context,
                getNoZoneElectricMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == false &&
            electric &&
            !electronic &&
            selected == true
        ){
            ContextCompat.getDrawable(context,
                getNoZoneSelectedElectricMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == false &&
            !electric &&
            electronic &&
            selected == false
        ){
            // Electronic-only no-zone case; electric stays false here.
            ContextCompat.getDrawable(context,
                getNoZoneMarkerElectronicByVehicleType(vehicleType)
            )
        }else if (inZone == false &&
            !electric &&
            electronic &&
            selected == true
        ){
            ContextCompat.getDrawable(context,
                getNoZoneSelectedMarkerElectronicByVehicleType(vehicleType)
            )
        }else if (inZone == false &&
            electric &&
            electronic &&
            selected == false
        ){
            ContextCompat.getDrawable(context,
                getNoZoneElectricElectronicMarkerByVehicleType(vehicleType)
            )
        }else if (inZone == false &&
            electric &&
            electronic &&
            selected == true
        ){
            // Last explicit combination: no zone, electric, electronic and selected. Every other
            // state with a non-null selected and non-null inZone has matched by now, unless both
            // are unset.
            ContextCompat.getDrawable(context,
                getNoZoneSelectedElectricElectronicMarkerByVehicleType(vehicleType)
            )
        } else {
            // Fallback. It is reached when selected is null, or when reserved is not true and
            // inZone is null. Example: reserved = null, inZone = null, selected = false ends here.
            // It uses the same drawable as the in-zone, non-electric, non-electronic, unselected
            // case.
            ContextCompat.getDrawable(context,
                getEnabledMarkerByVehicleType(vehicleType)
            )
        }
        // Stays null if getDrawable returned null, so the let block below is skipped and the
        // method returns null.
        var bitmapMarker:BitmapDescriptor? = null
        markerIcon?.let { drawable:Drawable->
            val height = drawable.intrinsicHeight
            val width = drawable.intrinsicWidth
            // Required before draw(): a Drawable draws into its bounds, and without this call the
            // bounds are empty, so the bitmap would stay blank.
            drawable.setBounds(0, 0, width, height)
            // ARGB_8888 keeps the alpha channel, so transparent areas of the marker stay
            // transparent on the map. It costs four bytes per pixel; for example a 96 by 120
            // drawable needs 96 × 120 × 4 = 46,080 bytes.
            val bitmap =
                Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
            // Backs the canvas with the bitmap, so the draw call on the next line writes its
            // pixels straight into it.
            val c = Canvas(bitmap)
            drawable.draw(c)
            // Wraps the freshly drawn bitmap. A new bitmap and descriptor are made on every call.
            bitmapMarker= BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        return bitmapMarker
    }

    /**
     * Return drawable for Enabled branch-office marker
     */
    @DrawableRes
    private fun getMarkerBranchOffice() = R.drawable.marker_branch

    /**
     * Return drawable for Enabled And Selected branch-office marker
     */
    @DrawableRes
    private fun getMarkerBranchOfficeSelected() = R.drawable.marker_branch_selected


    /**
     * Return drawable for Enabled parking marker
     */
    @DrawableRes
    private fun getMarkerParking() = R.drawable.marker_parking

    /**
     * Return drawable for Enabled And Selected parking marker
     */
    @DrawableRes
    private fun getMarkerParkingSelected() = R.drawable.marker_parking_selected

    /**
     * Used by the in-zone, non-electric, non-electronic, unselected case and by the final fallback
     * in getMarkerIcon. When CUSTOM_GENERAL_MARKER is true, one shared drawable is returned
     * whatever the vehicle type. Otherwise the code is matched exactly and case-sensitively.
     * Example: "MOT" gives the motorbike drawable, while "mot" or "MOT " falls to the car
     * drawable.
     */
    @DrawableRes
    private fun getEnabledMarkerByVehicleType(vehicleType: String?): Int {
        // The configuration check comes before the vehicle type is read, so with the flag on,
        // vehicleType has no effect, even when it is null.
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_enabled_vehicle
        else
        {
            // The let block always yields a drawable, so the elvis fallback after it applies only
            // when vehicleType is null. Unknown codes are handled by the when's else instead; both
            // routes end at the same car drawable.
            vehicleType?.let {
                // Each branch returns a different resource ID; adding a vehicle type means adding
                // a branch here and in every sibling lookup method to keep the families
                // consistent.
                when (it) {
                    "BIC" -> R.drawable.marker_enabled_bicycle // Bicycle
                    "BOA" -> R.drawable.marker_enabled_boat // Boat
                    "CAR" -> R.drawable.marker_enabled_car // Car
                    "E-S" -> R.drawable.marker_enabled_scooter // E-scooter
                    "MOP" -> R.drawable.marker_enabled_moped// Moped
                    "MOT" -> R.drawable.marker_enabled_motorbike// Motorbike
                    "VAN" -> R.drawable.marker_enabled_van // Van
                    else -> R.drawable.marker_enabled_car
                }
            } ?: R.drawable.marker_enabled_car
        }
    }

    /**
     * Used for the in-zone, non-electric, non-electronic case when selected is true. It follows
     * the same rules as the unselected lookup: a general drawable when CUSTOM_GENERAL_MARKER is
     * on, an exact code match otherwise, and the selected car drawable for null or unknown codes.
     */
    @DrawableRes
    private fun getEnabledSelectedMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_enabled_selected_vehicle
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_enabled_selected_bicycle // Bicycle
                "BOA" -> R.drawable.marker_enabled_selected_boat // Boat
                "CAR" -> R.drawable.marker_enabled_selected_car // Car
                "E-S" -> R.drawable.marker_enabled_selected_scooter // E-scooter
                "MOP" -> R.drawable.marker_enabled_selected_moped// Moped
                "MOT" -> R.drawable.marker_enabled_selected_motorbike// Motorbike
                "VAN" -> R.drawable.marker_enabled_selected_van // Van
                else -> R.drawable.marker_enabled_selected_car
            }
        } ?: R.drawable.marker_enabled_selected_car

    }
    }

    /**
     * Used when inZone is true, electronic is true, electric is false and selected is false. With
     * the general-marker configuration on it returns the generic electronic drawable. Otherwise a
     * null or unmatched code such as "TRK" gives the car electronic drawable.
     */
    @DrawableRes
    private fun getEnabledMarkerElectronicByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_enabled_vehicle_electronic
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_enabled_bicycle_electronic // Bicycle
                "BOA" -> R.drawable.marker_enabled_boat_electronic // Boat
                "CAR" -> R.drawable.marker_enabled_car_electronic // Car
                "E-S" -> R.drawable.marker_enabled_scooter_electronic // E-scooter
                "MOP" -> R.drawable.marker_enabled_moped_electronic// Moped
                "MOT" -> R.drawable.marker_enabled_motorbike_electronic// Motorbike
                "VAN" -> R.drawable.marker_enabled_van_electronic // Van
                else -> R.drawable.marker_enabled_car_electronic
            }
        } ?: R.drawable.marker_enabled_car_electronic
        }
    }

    /**
     * Selected version of the in-zone electronic-only lookup, chosen when selected is true. Null
     * and unmatched codes give the selected car electronic drawable.
     */
    @DrawableRes
    private fun getEnabledSelectedMarkerElectronicByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_enabled_selected_vehicle_electronic
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_enabled_selected_bicycle_electronic // Bicycle
                "BOA" -> R.drawable.marker_enabled_selected_boat_electronic // Boat
                "CAR" -> R.drawable.marker_enabled_selected_car_electronic // Car
                "E-S" -> R.drawable.marker_enabled_selected_scooter_electronic // E-scooter
                "MOP" -> R.drawable.marker_enabled_selected_moped_electronic// Moped
                "MOT" -> R.drawable.marker_enabled_selected_motorbike_electronic// Motorbike
                "VAN" -> R.drawable.marker_enabled_selected_van_electronic // Van
                else -> R.drawable.marker_enabled_selected_car_electronic
            }
        } ?: R.drawable.marker_enabled_selected_car_electronic
        }
    }

    /**
     * Used when inZone is true, electric is true, electronic is false and selected is false.
     * Example: "E-S" gives the scooter electric drawable; a null type gives the car electric
     * drawable.
     */
    @DrawableRes
    private fun getEnabledElectricMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_enabled_vehicle_electric
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_enabled_bicycle_electric // Bicycle
                "BOA" -> R.drawable.marker_enabled_boat_electric // Boat
                "CAR" -> R.drawable.marker_enabled_car_electric // Car
                "E-S" -> R.drawable.marker_enabled_scooter_electric // E-scooter
                "MOP" -> R.drawable.marker_enabled_moped_electric// Moped
                "MOT" -> R.drawable.marker_enabled_motorbike_electric// Motorbike
                "VAN" -> R.drawable.marker_enabled_van_electric // Van
                else -> R.drawable.marker_enabled_car_electric
            }
        } ?: R.drawable.marker_enabled_car_electric
        }
    }

    /**
     * Selected version of the in-zone electric-only lookup. Unlike the no-zone and reserved
     * lookups, its name puts Selected after Electric, but the drawables it returns follow the same
     * selected-electric pattern.
     */
    @DrawableRes
    private fun getEnabledElectricSelectedMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_enabled_selected_vehicle_electric
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_enabled_selected_bicycle_electric // Bicycle
                "BOA" -> R.drawable.marker_enabled_selected_boat_electric // Boat
                "CAR" -> R.drawable.marker_enabled_selected_car_electric // Car
                "E-S" -> R.drawable.marker_enabled_selected_scooter_electric // E-scooter
                "MOP" -> R.drawable.marker_enabled_selected_moped_electric// Moped
                "MOT" -> R.drawable.marker_enabled_selected_motorbike_electric// Motorbike
                "VAN" -> R.drawable.marker_enabled_selected_van_electric // Van
                else -> R.drawable.marker_enabled_selected_car_electric
            }
        } ?: R.drawable.marker_enabled_selected_car_electric
        }
    }

    /**
     * Used when inZone is true and both electric and electronic are set, with selected false. The
     * general-marker configuration gives the combined generic drawable; otherwise null or
     * unmatched codes give the car variant.
     */
    @DrawableRes
    private fun getEnabledElectricElectronicMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_enabled_vehicle_electric_electronic
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_enabled_bicycle_electric_electronic // Bicycle
                "BOA" -> R.drawable.marker_enabled_boat_electric_electronic // Boat
                "CAR" -> R.drawable.marker_enabled_car_electric_electronic // Car
                "E-S" -> R.drawable.marker_enabled_scooter_electric_electronic // E-scooter
                "MOP" -> R.drawable.marker_enabled_moped_electric_electronic// Moped
                "MOT" -> R.drawable.marker_enabled_motorbike_electric_electronic// Motorbike
                "VAN" -> R.drawable.marker_enabled_van_electric_electronic // Van
                else -> R.drawable.marker_enabled_car_electric_electronic
            }
        } ?: R.drawable.marker_enabled_car_electric_electronic
        }
    }

    /**
     * Selected version of the in-zone electric and electronic lookup, the last of the eight
     * in-zone cases in getMarkerIcon.
     */
    @DrawableRes
    private fun getEnabledElectricElectronicSelectedMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_enabled_selected_vehicle_electric_electronic
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_enabled_selected_bicycle_electric_electronic // Bicycle
                "BOA" -> R.drawable.marker_enabled_selected_boat_electric_electronic // Boat
                "CAR" -> R.drawable.marker_enabled_selected_car_electric_electronic // Car
                "E-S" -> R.drawable.marker_enabled_selected_scooter_electric_electronic // E-scooter
                "MOP" -> R.drawable.marker_enabled_selected_moped_electric_electronic// Moped
                "MOT" -> R.drawable.marker_enabled_selected_motorbike_electric_electronic// Motorbike
                "VAN" -> R.drawable.marker_enabled_selected_van_electric_electronic // Van
                else -> R.drawable.marker_enabled_selected_car_electric_electronic
            }
        } ?: R.drawable.marker_enabled_selected_car_electric_electronic
        }
    }

    /**
     * Used when inZone is exactly false, with electric, electronic and selected all false. A null
     * inZone never reaches this lookup. Null or unmatched vehicle codes give the no-zone car
     * drawable.
     */
    @DrawableRes
    private fun getNoZoneMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_no_zone_vehicle
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_no_zone_bicycle // Bicycle
                "BOA" -> R.drawable.marker_no_zone_boat // Boat
                "CAR" -> R.drawable.marker_no_zone_car // Car
                "E-S" -> R.drawable.marker_no_zone_scooter // E-scooter
                "MOP" -> R.drawable.marker_no_zone_moped// Moped
                "MOT" -> R.drawable.marker_no_zone_motorbike// Motorbike
                "VAN" -> R.drawable.marker_no_zone_van // Van
                else -> R.drawable.marker_no_zone_car
            }
        } ?: R.drawable.marker_no_zone_car
        }
    }

    /**
     * Selected version of the basic no-zone lookup, chosen when inZone is false, neither electric
     * nor electronic is set and selected is true.
     */
    @DrawableRes
    private fun getNoZoneSelectedMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_no_zone_selected_vehicle
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_no_zone_selected_bicycle // Bicycle
                "BOA" -> R.drawable.marker_no_zone_selected_boat // Boat
                "CAR" -> R.drawable.marker_no_zone_selected_car // Car
                "E-S" -> R.drawable.marker_no_zone_selected_scooter // E-scooter
                "MOP" -> R.drawable.marker_no_zone_selected_moped// Moped
                "MOT" -> R.drawable.marker_no_zone_selected_motorbike// Motorbike
                "VAN" -> R.drawable.marker_no_zone_selected_van // Van
                else -> R.drawable.marker_no_zone_selected_car
            }
        } ?: R.drawable.marker_no_zone_selected_car
        }
    }

    /**
     * Used when inZone is false, electronic is true, electric is false and selected is false. With
     * the general-marker configuration on, the vehicle code is ignored.
     */
    @DrawableRes
    private fun getNoZoneMarkerElectronicByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_no_zone_vehicle_electronic
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_no_zone_bicycle_electronic // Bicycle
                "BOA" -> R.drawable.marker_no_zone_boat_electronic // Boat
                "CAR" -> R.drawable.marker_no_zone_car_electronic // Car
                "E-S" -> R.drawable.marker_no_zone_scooter_electronic // E-scooter
                "MOP" -> R.drawable.marker_no_zone_moped_electronic// Moped
                "MOT" -> R.drawable.marker_no_zone_motorbike_electronic// Motorbike
                "VAN" -> R.drawable.marker_no_zone_van_electronic // Van
                else -> R.drawable.marker_no_zone_car_electronic
            }
        } ?: R.drawable.marker_no_zone_car_electronic
        }
    }

    /**
     * Selected version of the no-zone electronic-only lookup. Null or unknown codes give the
     * selected no-zone car electronic drawable.
     */
    @DrawableRes
    private fun getNoZoneSelectedMarkerElectronicByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_no_zone_selected_vehicle_electronic
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_no_zone_selected_bicycle_electronic // Bicycle
                "BOA" -> R.drawable.marker_no_zone_selected_boat_electronic // Boat
                "CAR" -> R.drawable.marker_no_zone_selected_car_electronic // Car
                "E-S" -> R.drawable.marker_no_zone_selected_scooter_electronic // E-scooter
                "MOP" -> R.drawable.marker_no_zone_selected_moped_electronic// Moped
                "MOT" -> R.drawable.marker_no_zone_selected_motorbike_electronic// Motorbike
                "VAN" -> R.drawable.marker_no_zone_selected_van_electronic // Van
                else -> R.drawable.marker_no_zone_selected_car_electronic
            }
        } ?: R.drawable.marker_no_zone_selected_car_electronic
        }
    }

    /**
     * Used when inZone is false, electric is true, electronic is false and selected is false.
     * Example: "BOA" gives the no-zone boat electric drawable.
     */
    @DrawableRes
    private fun getNoZoneElectricMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_no_zone_vehicle_electric
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_no_zone_bicycle_electric // Bicycle
                "BOA" -> R.drawable.marker_no_zone_boat_electric // Boat
                "CAR" -> R.drawable.marker_no_zone_car_electric // Car
                "E-S" -> R.drawable.marker_no_zone_scooter_electric // E-scooter
                "MOP" -> R.drawable.marker_no_zone_moped_electric// Moped
                "MOT" -> R.drawable.marker_no_zone_motorbike_electric// Motorbike
                "VAN" -> R.drawable.marker_no_zone_van_electric // Van
                else -> R.drawable.marker_no_zone_car_electric
            }
        } ?: R.drawable.marker_no_zone_car_electric
        }
    }

    /**
     * Selected version of the no-zone electric-only lookup, chosen when selected is true.
     */
    @DrawableRes
    private fun getNoZoneSelectedElectricMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_no_zone_selected_vehicle_electric
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_no_zone_selected_bicycle_electric // Bicycle
                "BOA" -> R.drawable.marker_no_zone_selected_boat_electric // Boat
                "CAR" -> R.drawable.marker_no_zone_selected_car_electric // Car
                "E-S" -> R.drawable.marker_no_zone_selected_scooter_electric // E-scooter
                "MOP" -> R.drawable.marker_no_zone_selected_moped_electric// Moped
                "MOT" -> R.drawable.marker_no_zone_selected_motorbike_electric// Motorbike
                "VAN" -> R.drawable.marker_no_zone_selected_van_electric // Van
                else -> R.drawable.marker_no_zone_selected_car_electric
            }
        } ?: R.drawable.marker_no_zone_selected_car_electric
        }
    }

    /**
     * Used when inZone is false with both electric and electronic set and selected false. The
     * matching is exact, so "Van" falls to the car variant.
     */
    @DrawableRes
    private fun getNoZoneElectricElectronicMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_no_zone_vehicle_electric_electronic
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_no_zone_bicycle_electric_electronic // Bicycle
                "BOA" -> R.drawable.marker_no_zone_boat_electric_electronic // Boat
                "CAR" -> R.drawable.marker_no_zone_car_electric_electronic // Car
                "E-S" -> R.drawable.marker_no_zone_scooter_electric_electronic // E-scooter
                "MOP" -> R.drawable.marker_no_zone_moped_electric_electronic// Moped
                "MOT" -> R.drawable.marker_no_zone_motorbike_electric_electronic// Motorbike
                "VAN" -> R.drawable.marker_no_zone_van_electric_electronic // Van
                else -> R.drawable.marker_no_zone_car_electric_electronic
            }
        } ?: R.drawable.marker_no_zone_car_electric_electronic
        }
    }

    /**
     * Selected version of the no-zone electric and electronic lookup, the last explicit
     * combination checked in getMarkerIcon.
     */
    @DrawableRes
    private fun getNoZoneSelectedElectricElectronicMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_no_zone_selected_vehicle_electric_electronic
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_no_zone_selected_bicycle_electric_electronic // Bicycle
                "BOA" -> R.drawable.marker_no_zone_selected_boat_electric_electronic // Boat
                "CAR" -> R.drawable.marker_no_zone_selected_car_electric_electronic // Car
                "E-S" -> R.drawable.marker_no_zone_selected_scooter_electric_electronic // E-scooter
                "MOP" -> R.drawable.marker_no_zone_selected_moped_electric_electronic// Moped
                "MOT" -> R.drawable.marker_no_zone_selected_motorbike_electric_electronic// Motorbike
                "VAN" -> R.drawable.marker_no_zone_selected_van_electric_electronic // Van
                else -> R.drawable.marker_no_zone_selected_car_electric_electronic
            }
        } ?: R.drawable.marker_no_zone_selected_car_electric_electronic
        }
    }

    /**
     * Used when reserved is true, neither electric nor electronic is set and selected is false;
     * the value of inZone does not matter here. With the general-marker configuration on, the
     * generic reserved drawable is returned.
     */
    @DrawableRes
    private fun getReservedMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_reserved_vehicle
        else {
            vehicleType?.let {
                when (it) {
                    "BIC" -> R.drawable.marker_reserved_bicycle // Bicycle
                    "BOA" -> R.drawable.marker_reserved_boat // Boat
                    "CAR" -> R.drawable.marker_reserved_car // Car
                    "E-S" -> R.drawable.marker_reserved_scooter // E-scooter
                    "MOP" -> R.drawable.marker_reserved_moped// Moped
                    "MOT" -> R.drawable.marker_reserved_motorbike// Motorbike
                    "VAN" -> R.drawable.marker_reserved_van // Van
                    else -> R.drawable.marker_reserved_car
                }
            } ?: R.drawable.marker_reserved_car
        }
    }

    /**
     * Selected version of the basic reserved lookup. Null or unmatched codes give the selected
     * reserved car drawable.
     */
    @DrawableRes
    private fun getReservedSelectedMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_reserved_selected_vehicle
        else {
            vehicleType?.let {
                when (it) {
                    "BIC" -> R.drawable.marker_reserved_selected_bicycle // Bicycle
                    "BOA" -> R.drawable.marker_reserved_selected_boat // Boat
                    "CAR" -> R.drawable.marker_reserved_selected_car // Car
                    "E-S" -> R.drawable.marker_reserved_selected_scooter // E-scooter
                    "MOP" -> R.drawable.marker_reserved_selected_moped// Moped
                    "MOT" -> R.drawable.marker_reserved_selected_motorbike// Motorbike
                    "VAN" -> R.drawable.marker_reserved_selected_van // Van
                    else -> R.drawable.marker_reserved_selected_car
                }
            } ?: R.drawable.marker_reserved_selected_car
        }
    }

    /**
     * Used when reserved is true, electronic is true, electric is false and selected is false. It
     * is checked in getMarkerIcon before any zone case, so inZone has no effect.
     */
    @DrawableRes
    private fun getReservedMarkerElectronicByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_reserved_vehicle_electronic
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_reserved_bicycle_electronic // Bicycle
                "BOA" -> R.drawable.marker_reserved_boat_electronic // Boat
                "CAR" -> R.drawable.marker_reserved_car_electronic // Car
                "E-S" -> R.drawable.marker_reserved_scooter_electronic // E-scooter
                "MOP" -> R.drawable.marker_reserved_moped_electronic// Moped
                "MOT" -> R.drawable.marker_reserved_motorbike_electronic// Motorbike
                "VAN" -> R.drawable.marker_reserved_van_electronic // Van
                else -> R.drawable.marker_reserved_car_electronic
            }
        } ?: R.drawable.marker_reserved_car_electronic
        }
    }

    /**
     * Selected version of the reserved electronic-only lookup.
     */
    @DrawableRes
    private fun getReservedSelectedMarkerElectronicByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_reserved_selected_vehicle_electronic
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_reserved_selected_bicycle_electronic // Bicycle
                "BOA" -> R.drawable.marker_reserved_selected_boat_electronic // Boat
                "CAR" -> R.drawable.marker_reserved_selected_car_electronic // Car
                "E-S" -> R.drawable.marker_reserved_selected_scooter_electronic // E-scooter
                "MOP" -> R.drawable.marker_reserved_selected_moped_electronic// Moped
                "MOT" -> R.drawable.marker_reserved_selected_motorbike_electronic// Motorbike
                "VAN" -> R.drawable.marker_reserved_selected_van_electronic // Van
                else -> R.drawable.marker_reserved_selected_car_electronic
            }
        } ?: R.drawable.marker_reserved_selected_car_electronic
        }
    }

    /**
     * Used when reserved is true, electric is true, electronic is false and selected is false.
     * Example: "MOP" gives the reserved moped electric drawable.
     */
    @DrawableRes
    private fun getReservedElectricMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_reserved_vehicle_electric
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_reserved_bicycle_electric // Bicycle
                "BOA" -> R.drawable.marker_reserved_boat_electric // Boat
                "CAR" -> R.drawable.marker_reserved_car_electric // Car
                "E-S" -> R.drawable.marker_reserved_scooter_electric // E-scooter
                "MOP" -> R.drawable.marker_reserved_moped_electric// Moped
                "MOT" -> R.drawable.marker_reserved_motorbike_electric// Motorbike
                "VAN" -> R.drawable.marker_reserved_van_electric // Van
                else -> R.drawable.marker_reserved_car_electric
            }
        } ?: R.drawable.marker_reserved_car_electric
        }
    }

    /**
     * Selected version of the reserved electric-only lookup. A null vehicleType gives the selected
     * reserved car electric drawable.
     */
    @DrawableRes
    private fun getReservedSelectedElectricMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_reserved_selected_vehicle_electric
        else{
        vehicleType?.let {
            when (it) {
                "BIC" -> R.drawable.marker_reserved_selected_bicycle_electric // Bicycle
                "BOA" -> R.drawable.marker_reserved_selected_boat_electric // Boat
                "CAR" -> R.drawable.marker_reserved_selected_car_electric // Car
                "E-S" -> R.drawable.marker_reserved_selected_scooter_electric // E-scooter
                "MOP" -> R.drawable.marker_reserved_selected_moped_electric// Moped
                "MOT" -> R.drawable.marker_reserved_selected_motorbike_electric// Motorbike
                "VAN" -> R.drawable.marker_reserved_selected_van_electric // Van
                else -> R.drawable.marker_reserved_selected_car_electric
            }
        } ?: R.drawable.marker_reserved_selected_car_electric
        }
    }

    /**
     * Used when reserved is true with both electric and electronic set and selected false. With
     * the general-marker configuration on, one generic combined drawable replaces all per-type
     * ones.
     */
    @DrawableRes
    private fun getReservedElectricElectronicMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_reserved_vehicle_electric_electronic
        else {
            vehicleType?.let {
                when (it) {
                    "BIC" -> R.drawable.marker_reserved_bicycle_electric_electronic // Bicycle
                    "BOA" -> R.drawable.marker_reserved_boat_electric_electronic // Boat
                    "CAR" -> R.drawable.marker_reserved_car_electric_electronic // Car
                    "E-S" -> R.drawable.marker_reserved_scooter_electric_electronic // E-scooter
                    "MOP" -> R.drawable.marker_reserved_moped_electric_electronic// Moped
                    "MOT" -> R.drawable.marker_reserved_motorbike_electric_electronic// Motorbike
                    "VAN" -> R.drawable.marker_reserved_van_electric_electronic // Van
                    else -> R.drawable.marker_reserved_car_electric_electronic
                }
            } ?: R.drawable.marker_reserved_car_electric_electronic
        }
    }

    /**
     * Selected version of the reserved electric and electronic lookup, the last reserved case
     * checked in getMarkerIcon before the zone groups.
     */
    @DrawableRes
    private fun getReservedSelectedElectricElectronicMarkerByVehicleType(vehicleType: String?): Int {
        return if (AppBuildConfiguration.CUSTOM_GENERAL_MARKER)
            R.drawable.marker_reserved_selected_vehicle_electric_electronic
        else {
            vehicleType?.let {
                when (it) {
                    "BIC" -> R.drawable.marker_reserved_selected_bicycle_electric_electronic // Bicycle
                    "BOA" -> R.drawable.marker_reserved_selected_boat_electric_electronic // Boat
                    "CAR" -> R.drawable.marker_reserved_selected_car_electric_electronic // Car
                    "E-S" -> R.drawable.marker_reserved_selected_scooter_electric_electronic // E-scooter
                    "MOP" -> R.drawable.marker_reserved_selected_moped_electric_electronic// Moped
                    "MOT" -> R.drawable.marker_reserved_selected_motorbike_electric_electronic// Motorbike
                    "VAN" -> R.drawable.marker_reserved_selected_van_electric_electronic // Van
                    else -> R.drawable.marker_reserved_selected_car_electric_electronic
                }
            } ?: R.drawable.marker_reserved_selected_car_electric_electronic
        }
    }
}
