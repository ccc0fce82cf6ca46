/*
 * Shows a list of AdditionalService items as rows, with a name, subtitle and icon chosen from each
 * item's type code. Each bind sets three views directly from the item, with no shared state and no
 * per-row reset. A null type code becomes "" for the name and icon, so it gets the "common.extras"
 * name and the plus_circle icon. The subtitle's content depends on the type: driver details for
 * "ADD", an address for "HOP" or "HOD", and a package count for "LUS".
 */
package com.melledor.core.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melledor.core.R
import com.melledor.core.databinding.ItemAdditionalServiceReservationBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.utils.CalendarUtil

import java.util.ArrayList

class AdditionalServiceReservationAdapter(val items: ArrayList<AdditionalService>) :
    RecyclerView.Adapter<AdditionalServiceReservationAdapter.ViewHolder>() {

    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClicked(type: String, max: Int, id: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAdditionalServiceReservationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        itemClickListener = onItemClickListener
    }

    inner class ViewHolder(val binding: ItemAdditionalServiceReservationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(additionalService: AdditionalService) {
            // Name and icon use "" for a null code, while setSubText switches on the nullable code
            // itself; both paths end in their fallback branch.
            binding.text.text = setName(additionalService.type?.code ?: "")
            binding.subText.text = setSubText(additionalService)
            binding.image.setImageResource(setIcon(additionalService.type?.code ?: ""))
        }

        private fun setName(code: String): String {
            return when (code) {
                "ADD" -> {
                    "common.additionalDriver".localized()
                }
                "LUS" -> {
                    "common.luggageStorage".localized()
                }
                "HOD" -> {
                    "homeDelivery".localized()
                }
                "HOP" -> {
                    "homePickUp".localized()
                }
                else -> {
                    "common.extras".localized()
                }
            }
        }

        private fun setSubText(additionalService: AdditionalService): String {
            // A null or unknown code gives the "common.extras" text. For "LUS", the result is the
            // localized max-luggage label, a space, then numberPackages.
            return when (additionalService.type?.code) {
                "ADD" -> {
                    // This is built as name, space, surnames, " - ", nif, space, the localized
                    // valid-since label, then the date. A null nifValidityDateLong is passed to
                    // the date formatter as 0.
                    additionalService.name + " " + additionalService.surnames + " - " + additionalService.nif + " " + "mobile.profile.validSince".localized() + CalendarUtil.getDateTextSlash(additionalService.nifValidityDateLong ?: 0)
                }
                "HOP" -> {
                    // The pick-up and delivery addresses are shown as stored, with no extra
                    // formatting.
                    additionalService.pickUpAddress
                }
                "HOD" -> {
                    additionalService.deliveryAddress
                }
                "LUS" -> {
                    "categorySection.maxLuggage".localized() + " " + additionalService.numberPackages
                }
                else -> {
                    "common.extras".localized()
                }
            }
        }

        /**
         * Uses the same code-to-icon mapping as AdditionalServiceAdapter; unknown codes get
         * plus_circle.
         */
        private fun setIcon(currentIcon: String): Int {
            return when (currentIcon) {
                "ADD" -> {
                    R.drawable.person_text_rectangle
                }
                "HOD" -> {
                    R.drawable.map_marker_distance_first
                }
                "HOP" -> {
                    R.drawable.map_marker_distance_second
                }
                "LUS" -> {
                    R.drawable.case_fill
                }
                else -> {
                    R.drawable.plus_circle
                }
            }
        }

        /**
         * "PRD" maps to a per-day suffix and "PRH" to a per-hour suffix; any other code gives "".
         */
        fun getPrice(code: String): String {
            return if (code == "PRD") {
                " / ${"common.day".localized().lowercase()}"
            } else if (code == "PRH") {
                " / ${"common.hour".localized().lowercase()}"
            } else {
                ""
            }
        }
    }
}
