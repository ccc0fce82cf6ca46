/*
 * Shows additional drivers in a RecyclerView, each row switching between a read-only summary and
 * an editable form. Binding checks each row's type code, and for "ADD" rows a tap on the row swaps
 * summary and form, but only while the driver's isContracted is exactly false. The form's save and
 * delete buttons both report to the single ItemClickListener through onRemoveDriver: type 1
 * carries a new AdditionalService built from the form, and type 0 carries the bound item. The
 * adapter never changes items itself, so callers must update the list and notify the adapter.
 */
package com.melledor.core.ui.category

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.databinding.ItemDriverInformationBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Code
import com.melledor.core.utils.CalendarUtil

/**
 * Rows are additional services, but only those with type code "ADD" get text and listeners, so
 * rows of any other type have them cleared.
 */
class DriverInfoAdapter(
    val items: ArrayList<AdditionalService>,
    val supportFragment: FragmentManager? = null
) : RecyclerView.Adapter<DriverInfoAdapter.ViewHolder>() {
    /**
     * Set directly or through setOnItemClickListener; while it is null, save and delete taps do
     * nothing.
     */
    var itemClickListener: ItemClickListener? = null
    private var daySelected: Long = 0


    interface ItemClickListener {
        fun onItemClicked(type:String, max:Int)
        fun onRemoveDriver(additionalDriver: AdditionalService, type: Int)
    }

    inner class ViewHolder(val binding: ItemDriverInformationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(driver: AdditionalService, position: Int) {
            // Holders are recycled, so the else branch must undo the text and listeners that an
            // earlier "ADD" row left on this holder.
            if (driver.type?.code == "ADD") {
                showDriverInfo(driver, position)
                setClickListeners(driver, position)
            } else {
                binding.additionalDriver.text = ""
                binding.driverInfo.text = ""
                binding.root.setOnClickListener(null)
                binding.root.isClickable = false
                binding.root.isFocusable = false
                binding.driverForm.add.setOnClickListener(null)
                binding.driverForm.remove.setOnClickListener(null)
            }
        }

        private fun showDriverInfo(driver: AdditionalService, position: Int) {
            binding.infoDriver.visibility = View.VISIBLE
            binding.driverForm.root.visibility = View.GONE

           // The number comes from the adapter position across all rows, so position 0 shows #1
           // and rows of other types still use up numbers.
           binding.additionalDriver.text = "${localized("contract.titleAdditionalDriver")} #${position+1}"

            // A null validity date is replaced by 0 before it is formatted, both here and in the
            // form.
            binding.driverInfo.text = "${driver.name} ${driver.surnames} - ${driver.nif} " +
                    "${localized("mobile.profile.validSince")}${CalendarUtil.getDateTextSlash(driver.nifValidityDateLong?:0)}"
        }

        private fun setClickListeners(driver: AdditionalService, position : Int) {
            binding.root.isClickable = true
            binding.root.isFocusable = true

            binding.root.setOnClickListener {
                // Comparing with false means a null isContracted blocks the toggle just as a
                // contracted driver does.
                if (driver.isContracted == false)
                    isVisibleFormOrDriverInfo(driver,position)
            }


            binding.driverForm.add.setOnClickListener {
                // A missing id becomes -1, and idList is copied over because getDataFromForm does
                // not set it.
                var dataDriver = getDataFromForm(driver.id ?:-1, driver.nifValidityDateLong)
                dataDriver.idList = driver.idList
                // Type 1 marks a save, and the listener receives the edited copy instead of the
                // bound item.
                itemClickListener?.onRemoveDriver(dataDriver,1)
            }

            binding.driverForm.remove.setOnClickListener {
                // Type 0 marks a delete and passes the bound driver without any edits from the
                // form.
                itemClickListener?.onRemoveDriver(driver,0)
            }
        }


        @SuppressLint("SetTextI18n")
        private fun isVisibleFormOrDriverInfo(driver: AdditionalService,position: Int) {
            // The summary's visibility is the only toggle state, and each bind of an "ADD" row
            // resets it to the summary.
            if (binding.infoDriver.visibility == View.VISIBLE) {
                showForm(driver, position)
            } else {
                showDriverInfo(driver,position)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun showForm(driver: AdditionalService, position: Int) {
            binding.infoDriver.visibility = View.GONE
            binding.driverForm.root.visibility = View.VISIBLE
            binding.driverForm.driverAdditionalText.text = "${localized("contract.titleAdditionalDriver")} #${position+1}"
            binding.driverForm.name.setText(driver.name)
            binding.driverForm.surnames.setText(driver.surnames)
            binding.driverForm.documentIdentity.setText(driver.nif)
            // The birthdate field is filled with the document validity date, in the same format as
            // the summary.
            binding.driverForm.birthdate.setText(CalendarUtil.getDateTextSlash(driver.nifValidityDateLong?:0))

            binding.driverForm.remove.visibility = View.VISIBLE
            binding.driverForm.add.visibility = View.VISIBLE


            // Hints and button labels are set through localized() each time the form opens.
            binding.driverForm.nameTextInput.hint = localized("sensorization.name")

            binding.driverForm.surnamesTextInput.hint = localized("sensorization.surnames")

            binding.driverForm.documentIdentityTextInput.hint = localized("forms.nif")

            binding.driverForm.birthdateTextInput.hint = localized("common.validityDate")

            binding.driverForm.remove.text = localized("common.delete")

            binding.driverForm.add.text = localized("common.save")


        }

        /**
         * Only name, surnames and document number come from the form. The validity date it shows
         * is not read back but kept from the driver, and passport is always empty.
         */
        private fun getDataFromForm(id : Int, nifValidityDateLong: Long?): AdditionalService {
            return AdditionalService(
                id = id,
                name = binding.driverForm.name.text.toString(),
                surnames = binding.driverForm.surnames.text.toString(),
                nif = binding.driverForm.documentIdentity.text.toString(),
                nifValidityDateLong = nifValidityDateLong,
                type = Code("ADD")
            )
        }

    }

    /**
     * The layout is inflated without attaching to the parent, because RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDriverInformationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed on only to number the titles.
        holder.bind(items[position], position)
    }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        itemClickListener = onItemClickListener
    }
}
