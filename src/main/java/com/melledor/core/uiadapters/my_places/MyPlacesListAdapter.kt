/*
 * Shows saved places in a RecyclerView, one row per Place, with its alias and an address line
 * built from its address parts. setData swaps the whole list and redraws every row, and
 * onBindViewHolder hands each row's Place to bindItem. bindItem fills the texts and wires the row
 * and its edit button to the one listener set through setOnAddressClickListener.
 */
package com.melledor.core.uiadapters.my_places

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.models.Place

class MyPlacesListAdapter(
    private var items: ArrayList<Place>,
    private val context: Context
) : RecyclerView.Adapter<MyPlacesListAdapter.ViewHolder>() {

    /**
     * Null until setOnAddressClickListener runs. The click lambdas read it at tap time, so a
     * listener set after binding still gets taps, and taps do nothing while it is null.
     */
    private var mOnAddressClickListener: OnAddressClickListener? = null

    /**
     * Keeps a reference to placesList rather than a copy, so later changes to that list show up on
     * the next bind.
     */
    fun setData(placesList: ArrayList<Place>) {
        this.items = placesList
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemLayout: ConstraintLayout = view.findViewById(R.id.item_layout)
        val placeName: TextView = view.findViewById(R.id.name)
        val placeAddress: TextView = view.findViewById(R.id.address)
        val editButton: AppCompatImageButton = view.findViewById(R.id.edit_button)
    }

    interface OnAddressClickListener {
        fun onItemClicked(place: Place)
        fun onEditClicked(place: Place)
        fun onRemoveClicked(place: Place)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_my_place, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Visibility is reset on each bind because holders are reused across rows.
        holder.placeName.visibility = View.VISIBLE
        holder.placeAddress.visibility = View.VISIBLE
        val item: Place = items[position]
        bindItem(item, holder)
    }

    private fun bindItem(place: Place, holder: ViewHolder) {
        holder.placeName.text = place.alias ?: ""
        // Joins direction, locality and postal code with ", " and skips null parts. For example,
        // direction "Main St 5", no locality and postal code "08001" give "Main St 5, 08001". With
        // no address the text is null and the line shows empty.
        var placeAddresString = place.address?.direction
        place.address?.let { address ->
            address.locality?.let { placeAddresString = if (placeAddresString == null) it else "$placeAddresString, $it" }
        }
        place.address?.let { address ->
            address.postalCode?.let { placeAddresString = if (placeAddresString == null) it else "$placeAddresString, $it" }
        }
        holder.placeAddress.text = placeAddresString
        holder.itemLayout.setOnClickListener {
            mOnAddressClickListener?.onItemClicked(place)
        }
        holder.editButton.setOnClickListener {
            mOnAddressClickListener?.onEditClicked(place)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnAddressClickListener(onAddressClickListener: OnAddressClickListener) {
        this.mOnAddressClickListener = onAddressClickListener
    }
}
