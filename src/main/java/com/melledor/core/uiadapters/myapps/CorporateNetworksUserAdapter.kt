/*
 * Binds CorporateNetworkUser entries to RecyclerView rows showing the network name, a logo and an
 * acceptance switch. onCreateViewHolder inflates item_corporate_network and onBindViewHolder fills
 * the holder from the list. A flip of the switch does not change the model. The switch snaps back
 * to userAccept and the row position goes to the listener. The switch only shows a new state once
 * modifyElement or setData supplies updated data.
 */
package com.melledor.core.uiadapters.myapps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.databinding.bindImage64
import com.melledor.core.models.CorporateNetworkUser

/**
 * A var because setData swaps in a new list.
 */
class CorporateNetworksUserAdapter(private var corporateNetworksUser: ArrayList<CorporateNetworkUser>,
                                   private val context: Context)
    : RecyclerView.Adapter<CorporateNetworksUserAdapter.CorporateNetworkUserViewHolder>() {

    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    /**
     * Looks the views up once when the holder is created, so each bind only sets values.
     */
    class CorporateNetworkUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val corporateNetworkName: TextView = itemView.findViewById(R.id.corporate_network_name)
        val corporateNetworkLogo: ImageView = itemView.findViewById(R.id.corporate_network_image)
        val corporateNetworkUserAcceptance: SwitchCompat =
            itemView.findViewById(R.id.corporate_network_user_acceptance)

        fun setUserAcceptChecked(isChecked: Boolean) {
            corporateNetworkUserAcceptance.isChecked = isChecked
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorporateNetworkUserViewHolder {
        val rowItem = LayoutInflater.from(context)
            .inflate(R.layout.item_corporate_network, parent, false)
        return CorporateNetworkUserViewHolder(rowItem)
    }

    override fun getItemCount(): Int {
        return corporateNetworksUser.size
    }

    override fun onBindViewHolder(holder: CorporateNetworkUserViewHolder, position: Int) {
        val corporateNetworkUser = corporateNetworksUser[position]
        bindCorporateNetworkUser(corporateNetworkUser, position, holder)
    }

    private fun bindCorporateNetworkUser(corporateNetworkUser: CorporateNetworkUser, position: Int,
                                         holder: CorporateNetworkUserViewHolder) {
        val corporateNetworkImage64 = corporateNetworkUser.logo

        holder.corporateNetworkName.text = corporateNetworkUser.corporateNetwork.name

        // The old listener must go first, or setting the checked state on a recycled holder would
        // fire the previous row's listener with that row's model and position.
        holder.corporateNetworkUserAcceptance.setOnCheckedChangeListener(null)
        holder.setUserAcceptChecked(corporateNetworkUser.userAccept)

        // The switch keeps the model state; the listener decides about the change
        holder.corporateNetworkUserAcceptance.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == corporateNetworkUser.userAccept) return@setOnCheckedChangeListener
            holder.setUserAcceptChecked(corporateNetworkUser.userAccept)
            mOnItemClickListener?.onItemClicked(position)
        }

        // Set on every bind so a recycled holder does not keep the previous row's logo.
        holder.corporateNetworkLogo.bindImage64(corporateNetworkImage64)
    }

    fun setData(items: ArrayList<CorporateNetworkUser>) {
        this.corporateNetworksUser = arrayListOf()
        this.corporateNetworksUser = items
        // Rebinds every visible row, since no per-item change is computed.
        this.notifyDataSetChanged()
    }

    fun modifyElement(position: Int, corporateNetworkUser: CorporateNetworkUser) {
        // position must lie within the list, or the assignment throws IndexOutOfBoundsException.
        // The element is passed as a payload, but only the two-argument onBindViewHolder is
        // overridden, so the row is fully rebound.
        this.corporateNetworksUser[position] = corporateNetworkUser
        this.notifyItemChanged(position, this.corporateNetworksUser[position])
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }
}
