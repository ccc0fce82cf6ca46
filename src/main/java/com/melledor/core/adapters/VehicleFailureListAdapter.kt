/*
 * Shows each VehicleFailure as a row with its failedSensorization text and an icon chosen from its
 * code. Binding fills in the text, maps the code to a drawable, and hands that drawable to Glide
 * to put into the row's image view. The adapter has no click handling and only displays the items
 * in list order.
 */
package com.melledor.core.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.models.VehicleFailure

class VehicleFailureListAdapter(private val items: ArrayList<VehicleFailure>, private val context: Context) : RecyclerView.Adapter<VehicleFailureListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_vehicle_failures, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(items[position], holder)
    }

    private fun bindItem(vehicleFailure: VehicleFailure, holder: ViewHolder) {
        holder.vehicleFailureTv.text = "mobile.travel.checkLightOff".localized()
        holder.vehicleFailureTv.text = vehicleFailure.failedSensorization
        // Picks the icon by exact code match. The lights and turn-signal codes share the lightbulb
        // icon, and lockStatus shares lock_open with any unknown code. getDrawable can return
        // null, and that null is still passed to Glide.
        val img: Drawable? = when (vehicleFailure.code) {
            "lightsStatus" -> ContextCompat.getDrawable(context, R.drawable.ic_lightbulb_on_24dp)
            "ignitionStatus" -> ContextCompat.getDrawable(context, R.drawable.ic_engine_24dp)
            "handBrakeStatus" -> ContextCompat.getDrawable(context, R.drawable.ic_local_parking_24dp)
            "doorStatus" -> ContextCompat.getDrawable(context, R.drawable.ic_car_door_24dp)
            "lockStatus" -> ContextCompat.getDrawable(context, R.drawable.lock_open)
            "turnSignalStatus" -> ContextCompat.getDrawable(context, R.drawable.ic_lightbulb_on_24dp)
            else -> ContextCompat.getDrawable(context, R.drawable.lock_open)
        }
        // Loading through Glide on every bind replaces whatever icon a recycled holder showed
        // before.
        Glide.with(context)
            .load(img)
            .into(holder.vehicleFailureImg)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vehicleFailureTv: TextView = view.findViewById(R.id.failure_tv)
        val vehicleFailureImg: ImageView = view.findViewById(R.id.failure_img)
    }
}
