/*
 * Shows CompaniesUser entries as invitation rows in a RecyclerView, each with the company name and
 * the entry's image set through bindImage64. onCreateViewHolder inflates item_invitation, and
 * onBindViewHolder fills the holder from the list given at construction. A tap on the row's linear
 * layout sends the row position to the listener from setOnItemClickListener, and a tap before one
 * is set does nothing.
 */
package com.melledor.core.uiadapters.myapps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.databinding.bindImage64
import com.melledor.core.models.CompaniesUser

class InvitationsUserAdapter(private val invitationsUser: ArrayList<CompaniesUser>,
                             private val context: Context) :
    RecyclerView.Adapter<InvitationsUserAdapter.InvitationsUserViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Holds the row's views, found once when the holder is created.
     */
    class InvitationsUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val companyNameInvitation: TextView = itemView.findViewById(R.id.company_name_invitation)
        val companyImageInvitation: ImageView = itemView.findViewById(R.id.company_image_invitation)
        val linearInvitation: LinearLayout = itemView.findViewById(R.id.company_linear_invitation)
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationsUserViewHolder {
        val rowItem = LayoutInflater.from(context)
            .inflate(R.layout.item_invitation, parent, false)
        return InvitationsUserViewHolder(rowItem)
    }

    override fun getItemCount(): Int {
        return invitationsUser.size
    }

    override fun onBindViewHolder(holder: InvitationsUserViewHolder, position: Int) {
        val invitationUser = invitationsUser[position]
        bindInvitationsUser(invitationUser, position, holder)
    }

    private fun bindInvitationsUser(invitationUser: CompaniesUser, position: Int,
                                    holder: InvitationsUserViewHolder) {
        // Reads the image property, where CompaniesUserAdapter shows logo for the same model type.
        val invitationImage64 = invitationUser.image

        holder.companyNameInvitation.text = invitationUser.name

        // Only the linear layout takes taps, so a tap outside it is not reported. The click
        // listener is set on each bind, so a recycled holder reports its current position.
        holder.linearInvitation.setOnClickListener{
            mOnItemClickListener?.onItemClicked(position)
        }

        // Bound every time so a recycled holder does not keep the previous row's image.
        holder.companyImageInvitation.bindImage64(invitationImage64)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }
}
