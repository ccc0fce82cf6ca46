/*
 * Shows a list of ListMap vehicles as RecyclerView rows, one inflated item binding per holder.
 * Build flags in AppBuildConfiguration decide what each row shows: the brand before the model, a
 * registration number, the address and pay-type tags. Clicks go to the optional
 * vehicleClickListener together with the bound vehicle. setData swaps in a new list and redraws
 * every row.
 */
package com.melledor.core.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemVehicleBinding
import com.melledor.core.databinding.bindImage64
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.models.ListMap
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.utils.MetricUtil

class VehiclesAdapter(private var items: List<ListMap>) : RecyclerView.Adapter<VehiclesAdapter.VehicleViewHolder>() {

    /**
     * Can be set or replaced at any time, because each click looks it up only when it happens.
     */
    var vehicleClickListener: VehicleClickedListener? = null
    /**
     * Taken from the RecyclerView when the adapter is attached to it.
     */
    private var context: Context? = null

    interface VehicleClickedListener {
        fun onVehicleClicked(vehicle: ListMap)
    }

    inner class VehicleViewHolder(val binding: ItemVehicleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindVehicle(vehicle: ListMap) {
            val mainImage64 = vehicle.mainImage64
            if (AppBuildConfiguration.NEEDS_BRANDS) binding.vehicleModelTextView.text = vehicle.brand + " " + vehicle.model
            else binding.vehicleModelTextView.text = vehicle.model

            // With no listener set, a click on the row does nothing.
            binding.vehicleItemView.setOnClickListener {
                vehicleClickListener?.onVehicleClicked(vehicle)
            }

            // Rows are recycled, so both branches set the visibility. Otherwise a row could keep
            // showing the registration number of an earlier electronic vehicle.
            if (AppBuildConfiguration.REGNUMBER_IN_VEHICLE_DETAIL && vehicle.electronic == true) {
                binding.regNumberTextView.visibility = View.VISIBLE
                binding.regNumberTextView.text = vehicle.regNumber
            } else binding.regNumberTextView.visibility = View.GONE

            if (AppBuildConfiguration.ADDRESS_IN_VEHICLE_DETAIL) binding.vehicleAddressTextView.text = vehicle.lastPositionAddress
            else binding.vehicleAddressTextView.visibility = View.GONE

            // Rows with no distance hide the whole distance view rather than showing an empty
            // value.
            if (vehicle.distance != null) {
                binding.distance.root.visibility = View.VISIBLE
                // The distance is divided by 1000 before MetricUtil formats it in the user's
                // chosen units, and a new AppPreferenceManager is created for each bound row.
                binding.distance.text.text = MetricUtil.changeUnitSymbol(vehicle.distance!! / 1000, AppPreferenceManager().userUnits)
            } else binding.distance.root.visibility = View.GONE

            // A null image shows the fallback, and the new Glide load replaces any still running for the
            // row's previous vehicle.
            binding.vehicleImageView.bindImage64(mainImage64)
            
            // Tags are only handled when at least one tag text is non-blank. "USC" shows the
            // pre-pay tag, "FRE" shows the post-pay tag, and any other type hides both. When both
            // texts are blank, the tag views are left as they were.
            if (!AppBuildConfiguration.TYPE_RESERVE_POST_TEXT.isBlank() || !AppBuildConfiguration.TYPE_RESERVE_PRE_TEXT.isBlank()) {
                if (vehicle.reserveType == "USC") {
                    binding.prePayTag.visibility = View.VISIBLE
                    binding.postPayTag.visibility = View.GONE
                    binding.prePayTag.text = AppBuildConfiguration.TYPE_RESERVE_PRE_TEXT
                }
                else if (vehicle.reserveType == "FRE") {
                    binding.prePayTag.visibility = View.GONE
                    binding.postPayTag.visibility = View.VISIBLE
                    binding.postPayTag.text = AppBuildConfiguration.TYPE_RESERVE_POST_TEXT
                }
                else {
                    binding.prePayTag.visibility = View.GONE
                    binding.postPayTag.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VehicleViewHolder {
        val binding = ItemVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: VehicleViewHolder,
        position: Int
    ) {
        val vehicle = items[position]
        holder.bindVehicle(vehicle)
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    /**
     * The given list is kept as it is, not copied. notifyDataSetChanged then rebinds every visible
     * row, even those whose vehicle did not change.
     */
    fun setData(items: ArrayList<ListMap>) {
        this.items = items
        notifyDataSetChanged() // Notify the RecyclerView that data has changed
    }
}
