/*
 * Binds a list of AdditionalServiceAttribute items into RecyclerView rows, choosing each row's
 * name, icon and subtitle from the item's type code ("ADD", "LUS", "HOD", "HOP", with a fallback
 * for anything else). Each bind first fills the text and icon, then resets and restores the check
 * mark and count badge, then sets the mandatory label, then wires the click. The badge state is
 * not stored on the items; it is read from global fields in AppGeneralInfo (selected drivers,
 * luggage count, delivery and pick-up text, selected category services), so the rows reflect
 * whatever those fields hold when a row is bound. Clicks hand the bound item to itemClickListener.
 */
package com.melledor.core.ui.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melledor.core.R
import com.melledor.core.databinding.ComponentOptionWithNextScreenBinding
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.AdditionalServiceAttribute
import com.melledor.core.utils.StyleUtil

import java.util.ArrayList

class AdditionalServiceAdapter(val items: ArrayList<AdditionalServiceAttribute>) :
    RecyclerView.Adapter<AdditionalServiceAdapter.ViewHolder>() {

    /**
     * While this is null, tapping a row does nothing.
     */
    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClicked(additionalService: AdditionalServiceAttribute)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ComponentOptionWithNextScreenBinding.inflate(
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

    inner class ViewHolder(val binding: ComponentOptionWithNextScreenBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(additionalService: AdditionalServiceAttribute) {
            setAdditionalDriverData(additionalService)
            // A null type code becomes "", which matches no case, so the check mark and count
            // badge stay hidden.
            setSelected(additionalService.type.code ?: "")
            setMandatory(additionalService.mandatory)
            setClickListener(additionalService)
        }

        private fun setSelected(code: String) {
            // Both views are hidden first because view holders are reused; without this reset a
            // recycled row could keep the badge of an earlier item.
            binding.checkService.visibility = View.GONE
            binding.sizeService.visibility = View.GONE
            when (code) {
                "ADD" -> {
                    setAdditionalDriversSelected()
                }
                "LUS" -> {
                    setPackagesSelected()
                }
                "HOD" -> {
                    setDeliveryAddressSelected()
                }
                "HOP" -> {
                    setPickUpAddressSelected()
                }
            }
        }

        private fun setAdditionalDriverData(additionalService: AdditionalServiceAttribute) {
            binding.textService.text = setName(additionalService.type.code ?: "")
            binding.subTextService.visibility = View.VISIBLE
            binding.subTextService.text = setSubText(additionalService)
            // The subtitle is hidden when it comes out blank, e.g. a HOP service with cost 0.0
            // that is not mandatory gives "" + "" = "".
            if (binding.subTextService.text.isBlank()) {
                binding.subTextService.visibility = View.GONE
            }
            // Codes that are not recognised fall back to the plus_circle icon.
            binding.iconService.setImageResource(setIcon(additionalService.type.code ?: ""))
        }

        private fun setClickListener(additionalService: AdditionalServiceAttribute) {
            binding.root.isClickable = true
            binding.root.isFocusable = true
            binding.root.setOnClickListener {
                // The listener is read when the click happens, not at bind time, so a listener set
                // after binding still receives clicks.
                itemClickListener?.onItemClicked(additionalService)
            }
        }

        private fun setSubText(additionalService: AdditionalServiceAttribute): String {
            // A null code goes to the else branch. Example for ADD with a non-zero cost, price
            // modality "PRD", maxNumber 3 and mandatory true: formatted price + " / day" text + "
            // - " + maximum text + " 3" + " - ".
            return when (additionalService.type.code) {
                "ADD" -> {
                    getPriceModality(additionalService) + setMaxCapacity(additionalService.maxNumber) + isMandatory(additionalService.mandatory)
                }
                "HOP" -> {
                    getPriceModality(additionalService) + isMandatory(additionalService.mandatory)
                }
                "HOD" -> {
                    getPriceModality(additionalService) + isMandatory(additionalService.mandatory)
                }
                "LUS" -> {
                    getPriceModality(additionalService) + setMaxCapacity(additionalService.maxNumber) + isMandatory(additionalService.mandatory)
                }
                else -> {
                    "common.extras".localized()

                }
            }
        }

        /**
         * Only a positive max adds text; 0 or a negative value gives "".
         */
        private fun setMaxCapacity(max: Int): String {
            var textNumber = ""
            if (max > 0) {
                textNumber += " - " + "common.maximum".localized() + " " + max
            }
            return textNumber
        }

        private fun getPriceModality(additionalService: AdditionalServiceAttribute): String {
            // A cost of exactly 0.0 shows neither a price nor the per-day or per-hour suffix.
            return if (additionalService.cost.value == 0.0) {
                ""
            } else {
                // A null price modality code becomes "", which gives no suffix.
                StyleUtil.formatPriceWithLocalCurrency(additionalService.cost) + getPrice(additionalService.priceModality.code ?: "")
            }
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
         * "PRD" gives a lowercase per-day suffix and "PRH" a per-hour suffix; any other code gives
         * "".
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

        /**
         * This label is set on its own view, separate from the " - " that isMandatory adds to the
         * subtitle.
         */
        private fun setMandatory(isMandatory: Boolean) {
            if (isMandatory) {
                binding.subTextObligatory.visibility = View.VISIBLE
                binding.subTextObligatory.text = "mandatory".localized()
            } else {
                binding.subTextObligatory.visibility = View.GONE
            }
        }

        /**
         * Returns only a separator string; the mandatory text itself is shown by setMandatory.
         */
        private fun isMandatory(isMandatory: Boolean): String {
            return if (isMandatory) {
                " - "
            } else {
                ""
            }
        }

        private fun setAdditionalDriversSelected() {
            // Counts ADD services in the selected category whose isContracted is exactly false; a
            // null isContracted does not match.
            val additionalContractedList: List<AdditionalService> =
                AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter { it -> it.type?.code == "ADD" && it.isContracted == false }
            // Drivers in ADDITIONAL_SERVICES_DRIVERS_SELECTED take precedence over the category
            // list. If both are empty, the views stay hidden from the reset in setSelected.
            if (AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.isNotEmpty()) {
                binding.checkService.visibility =
                    View.VISIBLE
                binding.sizeService.visibility =
                    View.VISIBLE
                binding.sizeService.text =
                    "+" + AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.size.toString()
            } else if (additionalContractedList.isNotEmpty()) {
                binding.checkService.visibility =
                    View.VISIBLE
                binding.sizeService.visibility =
                    View.VISIBLE
                binding.sizeService.text =
                    "+" + additionalContractedList.size.toString()
            }
        }

        private fun setPackagesSelected() {
            val packagesContractedList: List<AdditionalService> =
                AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter { it -> it.type?.code == "LUS" && it.isContracted == false }

            // A positive CURRENT_LUGGAGE wins. Otherwise only the first matching LUS service is
            // used, e.g. CURRENT_LUGGAGE 0 and a first package count of 2 gives "+2". A count of 0
            // leaves the badge hidden.
            if (AppGeneralInfo.CURRENT_LUGGAGE > 0) {
                binding.checkService.visibility = View.VISIBLE
                binding.sizeService.visibility = View.VISIBLE
                binding.sizeService.text = "+" + AppGeneralInfo.CURRENT_LUGGAGE.toString()
            } else if (packagesContractedList.isNotEmpty() && packagesContractedList.first().numberPackages !=  0 ) {
                binding.checkService.visibility =
                    View.VISIBLE
                binding.sizeService.visibility =
                    View.VISIBLE
                binding.sizeService.text = "+" + packagesContractedList.first().numberPackages
            }
        }

        private fun setDeliveryAddressSelected() {
            // Whitespace-only text counts as empty. Only the check mark is toggled; the count
            // badge stays hidden for this type.
            if (AppGeneralInfo.CURRENT_DELIVERY.isNotBlank()) {
                binding.checkService.visibility = View.VISIBLE
            } else  {
                binding.checkService.visibility = View.GONE
            }
        }

        private fun setPickUpAddressSelected() {
            // Same rule as delivery, applied to CURRENT_PICKUP.
            if (AppGeneralInfo.CURRENT_PICKUP.isNotBlank()) {
                binding.checkService.visibility = View.VISIBLE
            } else  {
                binding.checkService.visibility = View.GONE
            }
        }
    }
}
