/*
 * Lists strings in a RecyclerView and narrows them with a case-insensitive substring filter.
 * countryFilterList holds the rows on screen and publishResults replaces it. items and
 * countryNoFilterList keep the full list, and clicks are indexed against it. Callers register an
 * ItemClickListener to get the tapped string and its full-list position.
 */
package com.melledor.core.uiadapters.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemSearchGenericBinding
import com.melledor.core.extensions.removeAccentMark
import java.util.Locale

class GenericItemAdapter(val items: ArrayList<String>) :
    RecyclerView.Adapter<GenericItemAdapter.ViewHolder>(), Filterable {

    var countryFilterList: ArrayList<String> = ArrayList()
    var countryNoFilterList: ArrayList<String> = ArrayList()

    init {
        // Both fields start as the same list object as items, so the unfiltered view shows items
        // itself.
        countryFilterList = items
        countryNoFilterList = countryFilterList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSearchGenericBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return countryFilterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countryFilterList[position]
        holder.bind(country)
    }

    inner class ViewHolder(val binding: ItemSearchGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(country: String) {
            with(binding) {
                this.itemName.text = country
                this.itemCard.isClickable = true
                this.itemCard.isFocusable = true
            }

            // Report the position in the unfiltered list
            val pos = countryNoFilterList.indexOf(country)
            binding.itemCard.setOnClickListener { itemClickListener?.onItemCliked(country, pos) }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList: ArrayList<String> =
                    if (constraint    .toString().isEmpty()) {
                        items
                    } else {
                        val resultList = ArrayList<String>()
                        for (row in items) {
                            if (removeAccentMark(row.lowercase(Locale.ROOT)).contains(
                                    removeAccentMark(constraint.toString().lowercase(Locale.ROOT)))
                            ) {
                                resultList.add(row)
                            }
                        }
                        resultList
                    }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraints: CharSequence?, results: FilterResults?) {
                // Runs on the UI thread after performFiltering. The whole list is redrawn because
                // the new list has no per-item change information.
                countryFilterList = results?.values as ArrayList<String>
                notifyDataSetChanged()

            }
        }
    }

    /**
     * Stays null until set, and taps then do nothing.
     */
    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemCliked(country: String, position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        itemClickListener = onItemClickListener
    }
}
