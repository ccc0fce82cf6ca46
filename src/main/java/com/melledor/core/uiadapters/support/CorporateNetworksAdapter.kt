/*
 * Shows corporate networks as rows of names in a RecyclerView and passes the tapped network to
 * mOnItemClickListener; onBindViewHolder looks up the item by position, and bind writes its name
 * and sets the click handler.
 */
package com.melledor.core.uiadapters.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemTermsBinding
import com.melledor.core.models.CorporateNetwork

class CorporateNetworksAdapter(
        private val items: ArrayList<CorporateNetwork>
) : RecyclerView.Adapter<CorporateNetworksAdapter.CorporateNetworkViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClicked(corporateNetwork: CorporateNetwork)
    }

    /**
     * Must be set before the first tap, because the click handler reads it without a check.
     */
    lateinit var mOnItemClickListener: OnItemClickListener

    inner class CorporateNetworkViewHolder(val binding: ItemTermsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(corporateNetwork: CorporateNetwork) {
            binding.corporateNetworkName.text = corporateNetwork.name
            // Replaced on each bind so a recycled row reports the network it currently shows.
            binding.corporateNetworkView.setOnClickListener {
                mOnItemClickListener.onItemClicked(corporateNetwork)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorporateNetworkViewHolder {
        val binding =
            ItemTermsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CorporateNetworkViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CorporateNetworkViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
