/*
 * Shows a list of selected places as RecyclerView rows, marking a row as a favourite when its
 * coordinates match an entry in myPlaces. Taps are reported through OnAddressClickListener. A tap
 * on a row toggles a single selection kept in selectedPosition and redraws the whole list. A tap
 * on the star builds a Place from the row and passes it on. Until setOnAddressClickListener is
 * called, taps only change the selection.
 */
package com.melledor.core.uiadapters.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melledor.core.R
import com.melledor.core.models.Address
import com.melledor.core.models.Place
import com.melledor.core.models.SelectedPlace

class PlacesListAdapter(
    private val items: ArrayList<SelectedPlace>,
    private val myPlaces: ArrayList<Place>,
    private val context: Context
) : RecyclerView.Adapter<PlacesListAdapter.ViewHolder>() {

    private var mOnAddressClickListener: OnAddressClickListener? = null
    /**
     * Index of the selected row, or -1 when nothing is selected; only row taps change it.
     */
    var selectedPosition: Int = -1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val placeName: TextView = view.findViewById(R.id.name)
        val placeAddress: TextView = view.findViewById(R.id.address)
        val favouriteIcon: ImageView = view.findViewById(R.id.favourite_icon)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_place ,parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.placeName.visibility = View.VISIBLE
        holder.placeAddress.visibility = View.VISIBLE
        bindItem(items[position], holder, position)
    }

    private fun bindItem(place: SelectedPlace, holder: ViewHolder, position: Int) {
        holder.placeName.text = place.name
        holder.placeAddress.text = place.address

        // Coordinates are compared for exact equality. If latlng is null, both sides are compared
        // against null, so a stored Place whose latitude and longitude are both null counts as a
        // match.
        if (myPlaces.any { it.latitude == place.latlng?.latitude && it.longitude == place.latlng?.longitude }) {
            holder.favouriteIcon.setImageResource(R.drawable.ic_star_24dp)
            holder.favouriteIcon.setColorFilter(ContextCompat.getColor(context, R.color.amber700))
        } else {
            holder.favouriteIcon.setImageResource(R.drawable.ic_star_border_24dp)
            holder.favouriteIcon.setColorFilter(ContextCompat.getColor(context, R.color.amber700))
        }


        // The position is captured at bind time. Tapping row 3 selects it and sends its place;
        // tapping row 3 again resets the selection to -1 and sends null.
        holder.itemView.setOnClickListener {
            if (selectedPosition != position) {
                selectedPosition = position
                mOnAddressClickListener?.onAddressClickListener(place)
            } else {
                selectedPosition = -1
                mOnAddressClickListener?.onAddressClickListener(null)
            }
            notifyDataSetChanged()
        }

        holder.favouriteIcon.setOnClickListener {
            // This only reports the place. The star changes only on a later rebind, and only if
            // myPlaces has changed by then.
            mOnAddressClickListener?.onFavClicked(Place(latitude = place.latlng?.latitude, longitude = place.latlng?.longitude, address = Address(city = place.city, name = place.name)))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnAddressClickListener(onAddressClickListener: OnAddressClickListener) {
        this.mOnAddressClickListener = onAddressClickListener
    }

    interface OnAddressClickListener {
        fun onAddressClickListener(place: SelectedPlace?)
        fun onFavClicked(place: Place)
    }

}
