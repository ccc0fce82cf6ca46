/*
 * Shows map cluster members as list rows. Each row inflates three cards (vehicle, branch and
 * parking) and shows only one of them, chosen by which field of the item is set. The adapter holds
 * the item list, a Context used only to launch directions, and one distance/time string that every
 * row displays. Taps on a card are passed to vehicleClickListener. Taps on an address open Google
 * Maps directions to the item's coordinates.
 */
package com.melledor.core.uiadapters.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemClusterMapBinding
import com.melledor.core.databinding.bindImage64
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.ui.main.MarkerClusterItem

/**
 * items is a var because setData swaps in a new list. context and distanceAndTime stay fixed for
 * the adapter's lifetime.
 */
class ItemClusterAdapter(
    private var items: List<MarkerClusterItem>,
    private val context: Context,
    private val distanceAndTime: String
) :
    RecyclerView.Adapter<ItemClusterAdapter.VehicleViewHolder>() {
    /**
     * While this is null, card taps do nothing. It is read when the tap happens, so it may be set
     * after rows are bound.
     */
    var vehicleClickListener: VehicleClickedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val binding =
            ItemClusterMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val vehicle = items[position]
        holder.bindVehicle(vehicle)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Stores the given list itself rather than a copy, then redraws every row because no per-item
     * change is reported.
     */
    fun setData(items: ArrayList<MarkerClusterItem>) {
        this.items = items
        notifyDataSetChanged()
    }


    /**
     * Inner so it can read vehicleClickListener, context and distanceAndTime from the adapter.
     */
    inner class VehicleViewHolder(val binding: ItemClusterMapBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindVehicle(item: MarkerClusterItem) {
            // Order matters: an item with both a vehicle and a branch shows as a vehicle. An item
            // with neither is treated as parking even if its parking is null, and then shows empty
            // text.
            when {
                item.vehicle != null -> {
                    setVehicle(item)
                }
                item.branch != null -> {
                    setBranch(item)
                }
                else -> {
                    setParking(item)
                }
            }
            // All three cards get the text, including the hidden ones, so the visible card shows
            // it whichever branch ran above.
            binding.itemClusterVehicle.distanceAndTime.text = distanceAndTime
            binding.itemClusterBranch.distanceAndTime.text = distanceAndTime
            binding.itemClusterParking.distanceAndTime.text = distanceAndTime
        }

        private fun setParking(parking: MarkerClusterItem) {
            // Every setter sets the visibility of all three cards because holders are recycled.
            // Without this, a row that last showed a vehicle would keep that card visible.
            binding.itemClusterVehicle.root.visibility = View.GONE
            binding.itemClusterBranch.root.visibility = View.GONE
            binding.itemClusterParking.root.visibility = View.VISIBLE
            binding.itemClusterParking.name.text = parking.parking?.name
            // When this flag is off, the address text is not written here.
            if (AppBuildConfiguration.SHOW_ADDRESS_IN_BRANCH_LIST) {
                binding.itemClusterParking.address.text = parking.parking?.positionStr

            }

            // The listener is replaced on each bind so the lambda captures the current item, not
            // one from an earlier use of this holder.
            binding.itemClusterParking.cardBackground.setOnClickListener {
                vehicleClickListener?.onVehicleClicked(parking)
            }

            if (AppBuildConfiguration.SHOW_ADDRESS_IN_BRANCH_LIST) {
                binding.itemClusterParking.address.setOnClickListener {
                    // For example, latitude 40.4 and longitude -3.7 give "40.4,-3.7" as the daddr
                    // destination.
                    val data = parking.parking?.latitude.toString() + "," + parking.parking?.longitude.toString()
                    val uri = Uri.parse("http://maps.google.com/maps?daddr=" + data)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Limits the intent to the Google Maps app. If that app is missing,
                    // the tap does nothing.
                    intent.setPackage("com.google.android.apps.maps")

                    // Catching ActivityNotFoundException keeps a tap from crashing the app when no
                    // activity can handle the intent.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }

        private fun setVehicle(vehicle: MarkerClusterItem) {
            // Inside with, unqualified names refer to the vehicle card, so the other two cards are
            // reached through the outer binding.
            with(binding.itemClusterVehicle) {
                root.visibility = View.VISIBLE
                binding.itemClusterBranch.root.visibility = View.GONE
                binding.itemClusterParking.root.visibility = View.GONE
                nameAndModel.text = vehicle.vehicle?.model
                address.text = vehicle.vehicle?.lastPositionAddress

                regNumber.text = vehicle.vehicle?.regNumber

                // Only "FRE" shows the post tag; any other value, null included, shows the pre
                // tag. Both tags are always set so a recycled row never shows both.
                if (vehicle.vehicle?.reserveType == "FRE") {
                    postPayTag.visibility = View.VISIBLE
                    postPayTag.text = AppBuildConfiguration.TYPE_RESERVE_POST_TEXT
                    prePayTag.visibility = View.GONE
                } else {
                    postPayTag.visibility = View.GONE
                    prePayTag.visibility = View.VISIBLE
                    prePayTag.text = AppBuildConfiguration.TYPE_RESERVE_PRE_TEXT
                }
                image.bindImage64(vehicle.vehicle?.mainImage64)

                cardBackground.setOnClickListener {
                    vehicleClickListener?.onVehicleClicked(vehicle)
                }

                // Unlike branch and parking, the vehicle address listener is attached no matter
                // how SHOW_ADDRESS_IN_BRANCH_LIST is set.
                address.setOnClickListener {
                    val data = vehicle.vehicle?.lastPositionLat.toString() + "," + vehicle.vehicle?.lastPositionLng.toString()
                    val uri = Uri.parse("http://maps.google.com/maps?daddr=" + data)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.google.android.apps.maps")

                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }

            }
        }

        /**
         * Same steps as setParking, applied to the branch card and the branch fields.
         */
        private fun setBranch(branch: MarkerClusterItem) {
            binding.itemClusterVehicle.root.visibility = View.GONE
            binding.itemClusterBranch.root.visibility = View.VISIBLE
            binding.itemClusterParking.root.visibility = View.GONE
            binding.itemClusterBranch.name.text = branch.branch?.name
            if (AppBuildConfiguration.SHOW_ADDRESS_IN_BRANCH_LIST) {
                binding.itemClusterBranch.address.text = branch.branch?.positionStr

            }

            binding.itemClusterBranch.cardBackground.setOnClickListener {
                vehicleClickListener?.onVehicleClicked(branch)
            }

            if (AppBuildConfiguration.SHOW_ADDRESS_IN_BRANCH_LIST) {
                binding.itemClusterBranch.address.setOnClickListener {
                    val data = branch.branch?.latitude.toString() + "," + branch.branch?.longitude.toString()
                    val uri = Uri.parse("http://maps.google.com/maps?daddr=" + data)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.google.android.apps.maps")

                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }


    interface VehicleClickedListener {
        /**
         * Receives the whole cluster item for vehicle, branch and parking taps alike, so the
         * receiver must check which field is set.
         */
        fun onVehicleClicked(vehicle: MarkerClusterItem)
    }
}
