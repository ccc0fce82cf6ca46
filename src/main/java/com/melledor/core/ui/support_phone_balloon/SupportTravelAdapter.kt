/*
 * Shows SupportTravel entries as rows in a RecyclerView and reports a tapped entry to one
 * listener. onBindViewHolder passes the entry at a position to ViewHolder.bind. bind fills the
 * row, formats phone-type subtitles and sets the click handler. The adapter reads the list it was
 * given directly, so changes to that list need a matching notify call.
 */
package com.melledor.core.ui.support_phone_balloon

import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemPhoneBinding
import com.melledor.core.models.SupportTravel
import java.util.Locale

class SupportTravelAdapter(val items: ArrayList<SupportTravel>) :
    RecyclerView.Adapter<SupportTravelAdapter.ViewHolder>() {

    /**
     * Must be assigned before any row is tapped, or the click handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var supportTravelClickListener: SupportTravelClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportTravelAdapter.ViewHolder {
        val itemView = ItemPhoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    interface SupportTravelClickListener {
        fun onSupportTravelClickListener(supportTravel: SupportTravel)
    }

    inner class ViewHolder(val binding: ItemPhoneBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(supportTravel: SupportTravel) {
            binding.supportTravel = supportTravel

            // Only PHO entries are formatted, using the device locale's country as the region.
            // formatNumber returns null when it cannot format, and then the raw subtitle is shown.
            if (supportTravel.type == "PHO") {
                val regionCode = Locale.getDefault().country
                val formattedNumber = PhoneNumberUtils.formatNumber(
                    supportTravel.subtitle,
                    regionCode
                )
                binding.subtitle.text = formattedNumber ?: supportTravel.subtitle
            } else {
                binding.subtitle.text = supportTravel.subtitle
            }

            binding.itemPhone.setOnClickListener {
                supportTravelClickListener.onSupportTravelClickListener(supportTravel)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

}
