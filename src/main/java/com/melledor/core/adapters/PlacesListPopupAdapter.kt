/*
 * Lists SelectedPlace entries by name and address and lets the user pick at most one, reporting
 * each change to a registered listener. selectedPosition holds the selection state shared by all
 * rows. The click handler set in bindItem toggles that state, tells the listener, and then asks
 * the adapter to rebind every row.
 */
package com.melledor.core.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melledor.core.R
import com.melledor.core.models.Place
import com.melledor.core.models.SelectedPlace

class PlacesListPopupAdapter(private val items: ArrayList<SelectedPlace>, private val myPlaces: ArrayList<Place>, private val context: Context) :
    RecyclerView.Adapter<PlacesListPopupAdapter.ViewHolder>() {

    private var mOnAddressClickListener: OnAddressClickListener? = null
    /**
     * -1 means nothing is selected; otherwise it is the adapter position of the chosen row.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_place_popup, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (items[position] == null) {
            holder.placeName.visibility = View.INVISIBLE
            holder.placeAddress.visibility = View.INVISIBLE
        } else {
            holder.placeName.visibility = View.VISIBLE
            holder.placeAddress.visibility = View.VISIBLE
            bindItem(items[position], holder, position)
        }
    }

    private fun bindItem(place: SelectedPlace, holder: ViewHolder, position: Int) {
        holder.placeName.text = place.name
        holder.placeAddress.text = place.address
        holder.itemView.setOnClickListener {
            // Tapping a different row selects it and reports its place, while tapping the selected
            // row again clears the choice and reports null. For example, with row 2 selected, a
            // tap on row 2 sets -1 and sends null, and a tap on row 4 sets 4 and sends row 4's
            // place.
            if (selectedPosition != position) {
                selectedPosition = position
                mOnAddressClickListener?.onAddressClickListener(place)
            } else {
                selectedPosition = -1
                mOnAddressClickListener?.onAddressClickListener(null)
            }
            // Rebinds every row after the selection changes, since moving the choice affects both
            // the old and the new row.
            notifyDataSetChanged()
        }

    }

    fun setOnAddressClickListener(onAddressClickListener: OnAddressClickListener) {
        this.mOnAddressClickListener = onAddressClickListener
    }

    interface OnAddressClickListener {
        fun onAddressClickListener(place: SelectedPlace?)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val placeName: TextView = view.findViewById(R.id.name)
        val placeAddress: TextView = view.findViewById(R.id.address)
    }
}
