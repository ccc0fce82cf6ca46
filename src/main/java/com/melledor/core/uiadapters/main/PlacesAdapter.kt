/*
 * Shows place search results from a list that the adapter owns and changes in place. updateList
 * diffs the old and new entries so rows animate, while setData and removeAllItems redraw
 * everything. Row taps go to placeSearchListener, which is lateinit: a tap before it is set throws
 * UninitializedPropertyAccessException.
 */
package com.melledor.core.uiadapters.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemPlaceBinding
import com.melledor.core.models.PlaceSearchListing

class PlacesAdapter(
    val items: ArrayList<PlaceSearchListing>
) : RecyclerView.Adapter<PlacesAdapter.ViewHolder>() {

    lateinit var placeSearchListener: PlaceSearchListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlaceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val placeSearch = items.get(position)
        return holder.bindItem(placeSearch)
    }

    override fun getItemCount(): Int = items.size

    fun updateList(newList: List<PlaceSearchListing>) {
        // The diff must run before items is cleared, because the callback holds the same list
        // object. newList must not be items itself, or clearing would empty both.
        val diffCallback = DiffCallback(items, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newList)
        // The stored list already holds the new entries when the updates are dispatched, so
        // rebinding reads the new data.
        diffResult.dispatchUpdatesTo(this)
    }

    fun setData(newList: List<PlaceSearchListing>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    fun removeAllItems(){
        items.clear()
        notifyDataSetChanged()
    }

    inner class DiffCallback(
        private val oldList: List<PlaceSearchListing>,
        private val newList: List<PlaceSearchListing>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Entries with equal ids count as the same row, so they can move instead of being
            // removed and reinserted.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses equals. The same id with unequal contents is reported as a change and that row
            // is rebound.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    inner class ViewHolder(val binding: ItemPlaceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(placeSearch: PlaceSearchListing) {
            binding.placeSearch = placeSearch
            // The listener is set again on each bind so a recycled row reports its current place.
            binding.itemPlaceSearch.setOnClickListener {
                placeSearchListener.onAddressClickListener(placeSearch)
            }
        }
    }

    interface PlaceSearchListener {
        fun onAddressClickListener(placeSearch: PlaceSearchListing)
    }

}
