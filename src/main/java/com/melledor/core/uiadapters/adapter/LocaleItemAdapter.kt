/*
 * Lists countries and lets the user search them by name. The full list stays in items, and
 * countryFilterList holds what is shown. The filter builds a new list on Filter's worker thread,
 * then swaps it in and redraws everything on the UI thread. A row click passes the country's
 * display name and code to itemClickListener.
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

/**
 * Countries, each a Locale holding a country code, listed by their name in the device language
 * and filtered on that name, ignoring case and accents.
 */
class LocaleItemAdapter(val items: ArrayList<Locale>) :
    RecyclerView.Adapter<LocaleItemAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list instance as items; a filter result replaces it, and an empty query
     * restores items itself.
     */
    private var countryFilterList: ArrayList<Locale> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSearchGenericBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Counts the filtered list, not items.
        return countryFilterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(countryFilterList[position])
    }

    inner class ViewHolder(val binding: ItemSearchGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(locale: Locale) {
            // displayCountry is localised to the device's default locale, so the shown names and
            // the filter both follow the device language.
            binding.itemName.text = locale.displayCountry
            binding.itemCard.isClickable = true
            binding.itemCard.isFocusable = true
            binding.itemCard.setOnClickListener {
                // For example, Locale("", "FR") on an English device passes "France" and "FR".
                itemClickListener?.onItemCliked(locale.displayCountry, locale.country)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // The query is lowercased with Locale.ROOT, the same way each name is, so "FRA"
                // matches "France".
                val query = removeAccentMark(constraint.toString().lowercase(Locale.ROOT))
                val filteredList: ArrayList<Locale> =
                    if (constraint.isNullOrEmpty()) {
                        items
                    } else {
                        // Matches the query anywhere in the name, so "land" keeps both "Finland"
                        // and "Ireland".
                        ArrayList(items.filter {
                            removeAccentMark(it.displayCountry.lowercase(Locale.ROOT)).contains(query)
                        })
                    }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The cast relies on performFiltering always storing an ArrayList of Locale in
                // values.
                countryFilterList = results?.values as ArrayList<Locale>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * While this is null, row clicks do nothing.
     */
    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemCliked(country: String, code: String)
    }

    /**
     * Does the same as assigning itemClickListener directly.
     */
    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        itemClickListener = onItemClickListener
    }
}
