/*
 * Shows vehicles as data-bound cards in a RecyclerView and updates them with DiffUtil. The owner
 * replaces the contents through setData, which diffs the held list against the new one by id and
 * equality, copies the new entries in, then dispatches the changes. Each ViewHolder fills its card
 * from build-time configuration flags and the vehicle's fields, and reports card taps through the
 * optional listener. Tapping the address opens a dialog that can start map navigation to the
 * vehicle's last latitude and longitude.
 */
package com.melledor.core.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.databinding.ItemVehicleDetailV2Binding
import com.melledor.core.databinding.bindImage64
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.Vehicle
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.utils.MetricUtil
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.math.floor

/**
 * Adapter showing a list of [Vehicle] cards.
 */
class VehiclesPagerAdapter(
    var items: ArrayList<Vehicle>,
    var context: Context
) : RecyclerView.Adapter<VehiclesPagerAdapter.ViewHolder>() {

    /**
     * Receives the tapped vehicle together with its card view, whose transition name bind sets to
     * the vehicle id.
     */
    interface VehiclePagerAdapterListener {
        fun onVehicleDetailClick(vehicle: Vehicle, card: MaterialCardView)
    }

    /**
     * Optional; while null, card taps do nothing because bind calls it through a safe call.
     */
    var vehiclePagerAdapterListener : VehiclePagerAdapterListener? = null

    /**
     * The diff must be calculated before items is cleared, since the callback holds that same list
     * object as its old list; dispatchUpdatesTo then sends insert, remove, move and change
     * notifications instead of a full refresh.
     */
    fun setData(list: ArrayList<Vehicle>) {
        val diffCallback = VehiclePagerDiffCallback(items, list)
        val userDiffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(list)
        userDiffResult.dispatchUpdatesTo(this)
    }

    inner class VehiclePagerDiffCallback(
        private val oldList: ArrayList<Vehicle>,
        private val newList: ArrayList<Vehicle>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity is the vehicle id, so a vehicle whose other fields changed keeps its place and
         * is reported as changed rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        /**
         * Relies on Vehicle's equals; DiffUtil only asks this for pairs already matched by id, and
         * a false result rebinds that card.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVehicleDetailV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemVehicleDetailV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so most view state and both click listeners are rewritten on each
         * call to reflect the current vehicle instead of the previous one.
         */
        fun bind(vehicle: Vehicle) {

            if (AppBuildConfiguration.NEEDS_BRANDS) {
                binding.brandName.visibility = View.VISIBLE

            } else {
                binding.brandName.visibility = View.GONE
            }
            binding.needFuel = AppBuildConfiguration.FUEL_IN_VEHICLE_DETAIL
            binding.needAddress = AppBuildConfiguration.ADDRESS_IN_VEHICLE_DETAIL
            if (AppBuildConfiguration.REGNUMBER_IN_VEHICLE_DETAIL) {
                binding.needRegNumber = vehicle.electronic
            }
            binding.rentTextView.text = "Rent"
            binding.vehicle = vehicle
            binding.vehicleCard.transitionName = vehicle.id.toString()
            binding.vehicleItemView.setOnClickListener {
                vehiclePagerAdapterListener?.onVehicleDetailClick(vehicle, binding.vehicleCard)
            }

            // Example: a rangePercentage of 73.8 is floored to 73 and shown as "73% - " next to
            // the icon of the vehicle's petrol type.
            if (binding.needFuel == true && vehicle.rangePercentage != null) {
                val rangePercentageString = "${floor(vehicle.rangePercentage!!).toInt()}% - "
                binding.autonomy.categoryAttributeName.text = rangePercentageString
                binding.autonomy.categoryAttributeIcon.setImageResource(vehicle.petrol.imageResource)
            } else {
                // Cleared explicitly so a recycled card does not keep the previous vehicle's range
                // and fuel icon.
                binding.autonomy.categoryAttributeName.text = ""
                binding.autonomy.categoryAttributeIcon.setImageDrawable(null)
            }

            // Address text priority: branch office name, then station name, then last position
            // address, each used only when its holder is non-null and its name is not the empty
            // string; otherwise the localized no-information text.
            if (vehicle.branchOffice != null && vehicle.branchOffice?.name != ""){
                binding.vehicleAddressTextView.text = vehicle.branchOffice?.name
                binding.vehicleAddressTextView.visibility = View.VISIBLE
            }else if (vehicle.station != null && vehicle.station?.name != ""){
                binding.vehicleAddressTextView.text = vehicle.station?.name
                binding.vehicleAddressTextView.visibility = View.VISIBLE
            }else if (vehicle.lastPositionAddress != null && vehicle.lastPositionAddress != ""){
                binding.vehicleAddressTextView.text = vehicle.lastPositionAddress
                binding.vehicleAddressTextView.visibility = View.VISIBLE
            }else if (vehicle.lastPositionAddress.isNullOrBlank()){
                binding.vehicleAddressTextView.text = localized("common.noInformation")
            }



            // Asks to open Google Maps navigation to the vehicle's last position
            binding.vehicleAddressTextView.setOnClickListener {

                // Only the positive button of this localized yes/no dialog starts navigation; the
                // negative button is given no action.
                MaterialDialog.apply {
                    MaterialAlertDialogBuilder(context, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.info_circle_fill)
                        .apply {
                            message(message = localized("mobile.common.exitApp"))
                            positiveButton(localized("common.yes")) {
                                // The destination is the last reported coordinates joined as
                                // "lat,lng" in the daddr parameter, whichever name the address
                                // text shows.
                                val gmmIntentUri =
                                    Uri.parse(
                                        "http://maps.google.com/maps?daddr=" + vehicle.lastPositionLat+"," +vehicle.lastPositionLng
                                    )

                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                // Setting the package limits the view intent to the Google Maps
                                // app rather than letting the system pick a handler.
                                mapIntent.setPackage("com.google.android.apps.maps")
                                context.startActivity(mapIntent)
                            }
                            negativeButton(localized("common.no"))
                        }.create().show()
                }
            }

            // A null image shows the fallback, and the new Glide load replaces any still running for
            // the card's previous vehicle.
            binding.vehicleMainImage.bindImage64(vehicle.mainImage64)


            // Distance is divided by 1000 and then formatted by MetricUtil with the unit stored in
            // the user's preferences.
            binding.vehicleDistanceTextView.categoryAttributeName.text = MetricUtil.changeUnitSymbol(vehicle.distance/1000, AppPreferenceManager().userUnits)
            binding.vehicleDistanceTextView.categoryAttributeIcon.setImageResource(R.drawable.ic_directions_walk_24dp)


        }


    }
}
