/*
 * Lets the user view, add, edit and remove additional drivers, kept as AdditionalService entries
 * coded ADD, up to a limit passed in the intent. onCreate reads the extras first, then builds the
 * screen and seeds the local additionalDrivers list from the shared ADD entries in
 * AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED. When isFromReserve is set, it also adds
 * entries from ADDITIONAL_SERVICES_DRIVERS_SELECTED. Form saves and deletions go through
 * saveDriver and removeDriver, which change the local list and, in reserve flows, the reserve list
 * directly, then rebuild the adapter and the form. The shared selection changes only when
 * addInAdditionalServices swaps its ADD entries for the local list and closes the screen.
 */
package com.melledor.core.ui.category

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.AdditionalDriverActivityBinding
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Code
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.utils.CalendarUtil
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.MessageFormat

class AdditionalDriverActivity : AppCompatActivity() {

    /**
     * Holds the intent extra keys read in getIntents, the tag for the date picker fragment, and
     * the adapter type value that onRemoveDriver treats as a deletion.
     */
    private companion object {
        const val KEY_MAX_DRIVERS: String = "maxDrivers"
        const val KEY_CODE: String = "code"
        const val KEY_IS_FROM_RESERVE: String = "isFromReserve"
        const val DATE_PICKER_TAG: String = "DateAdditionalDriver"
        const val TYPE_SELECTED_ADDITIONAL: Int = 0
        const val NO_DRIVER_ID: Int = -1
    }

    private lateinit var binding: AdditionalDriverActivityBinding
    private var maxDrivers: Int = 0
    /**
     * Number shown in the form heading as "title #n". After setup it is one more than the number
     * of drivers in the list, which is the slot the next save fills.
     */
    private var currentNumDrivers = MutableLiveData<Int>()
    /**
     * Date picked in the picker, in epoch milliseconds, and 0 until a date is picked. clearForm
     * empties only the text fields, so the last pick carries over to the next driver built.
     */
    private var daySelected: Long = 0
    /**
     * Copied into the id of every driver built here, so all of them share it; idList is what tells
     * them apart.
     */
    private var codeExtra: Int = 0
    /**
     * Turns true once the four form fields are all non-blank and drives whether the Save button is
     * visible.
     */
    private var isAllDataFilled = MutableLiveData<Boolean>()
    private var isVisibleForm = MutableLiveData<Boolean>()
    /**
     * Working copy of the drivers. Only addInAdditionalServices copies it into the shared
     * selection, and each adapter is built on this same list.
     */
    private val additionalDrivers: ArrayList<AdditionalService> = ArrayList()
    /**
     * Driver last built from the form by setCurrentDriver. It is null until the first save, so the
     * Delete button does nothing before then.
     */
    private var currentItem: AdditionalService? = null
    private var driverInfoAdapter: DriverInfoAdapter = DriverInfoAdapter(ArrayList())
    private var isFromReserve: Boolean = false
    private var titleAdditionalDriver: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdditionalDriverActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setInitConfiguration()
    }

    /**
     * Order matters here. setInitObserverVars gives the LiveData values that later code reads with
     * !!. getIntents must run before setI18NTranslations, whose fallback message formats
     * maxDrivers, and before setListDrivers, which checks maxDrivers and isFromReserve.
     */
    private fun setInitConfiguration() {
        setInitObserverVars()
        getIntents()
        setComposeView()
        setI18NTranslations()
        setOnClickListeners()
        setToolbar()
        setListDrivers()
    }

    private fun setInitObserverVars() {
        currentNumDrivers.value = 1
        isAllDataFilled.value = false
        isVisibleForm.value = false
    }

    private fun setI18NTranslations() {
        titleAdditionalDriver = "contract.titleAdditionalDriver".localized()
        binding.toolbarDriver.toolbar.title = titleAdditionalDriver

        // The informative text comes from the first catalog entry coded ADD. When that entry or
        // its text is missing or blank, the localized message is filled in with maxDrivers
        // instead.
        val selectedAdditionalServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter {
            it.type.code == "ADD"
        }
        val addDriverInfo = selectedAdditionalServices.getOrNull(0)?.informativeText
        val existsProductNotVisible = selectedAdditionalServices.isNotEmpty()
                && addDriverInfo != null
                && !addDriverInfo.text.isNullOrBlank()
        binding.messageExtraServices.textMessage.text = if (existsProductNotVisible) {
            addDriverInfo.text
        } else {
            MessageFormat.format(
                "common.infoAdditionalDriver".localized(), maxDrivers
            )
        }

        // currentNumDrivers is still 1 at this point, so the heading reads "title #1" until
        // updateCurrentNumDrivers runs.
        binding.driverInformation.driverAdditionalText.text = StringBuilder().append(titleAdditionalDriver).append(" #")
            .append(currentNumDrivers.value).toString()
        binding.driverInformation.nameTextInput.hint = "sensorization.name".localized()
        binding.driverInformation.surnamesTextInput.hint = "sensorization.surnames".localized()
        binding.driverInformation.documentIdentityTextInput.hint = "forms.nif".localized()
        binding.driverInformation.birthdateTextInput.hint = "common.validityDate".localized()
        binding.driverInformation.add.text = "common.save".localized()
        binding.driverInformation.remove.text = "common.delete".localized()
    }

    private fun setComposeView() {
        // Continue copies the local list into the shared selection and closes the screen.
        binding.continueButton.setContent {
            ColoredButton(
                text = "common.continue".localized(),
                onClick = { addInAdditionalServices() }
            )
        }
    }

    private fun getIntents() {
        // Missing extras give 0, 0 and false. With maxDrivers at 0 the limit check never passes,
        // so the screen opens read-only.
        maxDrivers = intent.getIntExtra(KEY_MAX_DRIVERS, 0)
        codeExtra = intent.getIntExtra(KEY_CODE, 0)
        isFromReserve = intent.getBooleanExtra(KEY_IS_FROM_RESERVE, false)
    }

    private fun setToolbar() {
        binding.toolbarDriver.toolbar.setNavigationIcon(R.drawable.chevron_left)

        val colorPrimary = ContextCompat.getColor( this, R.color.colorPrimary)
        val colorHeader = ContextCompat.getColor( this, R.color.colorHeader)

        // When the primary and header colors are equal, the icon uses colorOnHeader, because an
        // icon in the primary color would match the header behind it.
        val color = if (colorPrimary == colorHeader) {
            ContextCompat.getColor( this, R.color.colorOnHeader)
        } else {
            ContextCompat.getColor( this, R.color.colorPrimary)
        }
        binding.toolbarDriver.toolbar.setNavigationIconTint(color)
        // The toolbar's back arrow commits the list just as Continue does, so leaving this way
        // keeps the edits.
        binding.toolbarDriver.toolbar.setNavigationOnClickListener { addInAdditionalServices() }
    }

    /**
     * Only ADD entries in the current selection count as drivers here. The limit check then
     * chooses between the editable setup and the read-only one.
     */
    private fun setListDrivers() {
        val listAdditionalDrivers = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED
            .filter{ it.type?.code == "ADD" }

        if (maxDriversIsBiggerThanCurrentList(listAdditionalDrivers)) {
            setCurrentDrivers(listAdditionalDrivers)
        } else {
            setOnlyReadDrivers(listAdditionalDrivers)
        }
    }

    private fun setCurrentDrivers(listDrivers : List<AdditionalService>) {
        additionalDrivers.addAll(listDrivers)
        // Drivers kept from a reservation are appended after the ADD entries from the category
        // selection, except those already committed there by an earlier visit.
        if (isFromReserve)
            additionalDrivers.addAll(reserveDriversNotIn(listDrivers))

        setInitDriverInfoAdapter()
        showDriverForm()
        driverInfoObserver()
        updateCurrentNumDrivers()
    }

    /**
     * Fills the list the same way as setCurrentDrivers but hides both the form and its open
     * button, and sets up neither the text watchers nor the counter.
     */
    private fun setOnlyReadDrivers(listDrivers : List<AdditionalService>){
        additionalDrivers.addAll(listDrivers)
        if (isFromReserve)
            additionalDrivers.addAll(reserveDriversNotIn(listDrivers))

        setInitDriverInfoAdapter()
        hideDriverForm()
        binding.showFormDriver.visibility = View.GONE
    }

    private fun maxDriversIsBiggerThanCurrentList(listDrivers: List<AdditionalService>) : Boolean {
        // The form opens only while at least one slot is free. Both shared lists count toward the
        // limit, even when isFromReserve is false; a reserve driver already committed to the ADD
        // entries counts once. Example: maxDrivers 3, one ADD entry and one reserve driver gives
        // 3 > 2, so the form opens; with two reserve drivers it gives 3 > 3, and the view is
        // read-only.
        return maxDrivers > listDrivers.size + reserveDriversNotIn(listDrivers).size
    }

    private fun reserveDriversNotIn(listDrivers: List<AdditionalService>): List<AdditionalService> =
        AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.filterNot { it in listDrivers }

    /**
     * Keeps every non-ADD entry in its order and then appends the local drivers, so the ADD
     * entries end up matching additionalDrivers, merged reserve drivers included. filter returns a
     * new list, so the kept entries survive the clear that follows.
     */
    fun addInAdditionalServices() {
        val listWithoutAddDrivers = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter {
            it.type?.code != "ADD"
        } as ArrayList<AdditionalService>
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.addAll(listWithoutAddDrivers)
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.addAll(additionalDrivers)
        finish()
    }

    private fun setOnClickListeners() {
        binding.driverInformation.remove.setOnClickListener { currentItem?.let { removeDriver(it) } }
        binding.driverInformation.add.setOnClickListener { addDriver() }
        binding.showFormDriver.setOnClickListener { showDriverForm() }
        binding.driverInformation.birthdate.setOnClickListener { setNifValidatedDate() }
    }

    /**
     * A form save always gets a fresh idList, so saveDriver always takes its append branch for it.
     */
    private fun addDriver() {
        setCurrentDriver()
        saveDriver(currentItem)
    }

    private fun setCurrentDriver() {
        val name = binding.driverInformation.name.text.toString()
        val surname = binding.driverInformation.surnames.text.toString()
        val nif = binding.driverInformation.documentIdentity.text.toString()
        // idList is one past the highest idList in the list, so it stays unique after a deletion.
        // It identifies the driver for the later lookups by idList.
        val code = Code("ADD")
        // Example: idList values 0 and 2 give 3, and an empty list gives -1 + 1 = 0. Entries with
        // a null idList are skipped by mapNotNull.
        val nextIdList = (additionalDrivers.mapNotNull { it.idList }.maxOrNull() ?: -1) + 1
        currentItem = AdditionalService(
            id = codeExtra, idList = nextIdList, name = name, surnames = surname,
            nif = nif, nifValidityDateLong = daySelected, type = code
        )

    }

    private fun setNifValidatedDate() {
        // Only today or a later day can be picked, and the picker opens on today's date in UTC.
        val builder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("mobile.booking.setDate".localized())
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(builder.build())
            .setTheme(R.style.MelledorTheme_MaterialDatePickerWithoutEdit)
            .build()

        picker.addOnPositiveButtonClickListener {
            // A null selection is stored as 0. Writing the formatted date into the field also
            // fires that field's TextWatcher, which may show Save.
            daySelected = picker.selection ?: 0
            binding.driverInformation.birthdate.setText(
                CalendarUtil.getDateTextSlash(daySelected)
            )
        }
        picker.show(supportFragmentManager, DATE_PICKER_TAG)
    }

    /**
     * Example: with two drivers in the list the value becomes 3, and the heading reads "title #3".
     */
    private fun updateCurrentNumDrivers() {
        currentNumDrivers.value = additionalDrivers.size + 1
        currentNumDrivers.observe(this) { value ->
            binding.driverInformation.driverAdditionalText.text = StringBuilder().append(titleAdditionalDriver).append(" #")
                .append(currentNumDrivers.value).toString()
        }
    }

    /**
     * All four fields share checkDataDriver, and the observer below shows Save only while
     * isAllDataFilled is true. Its !! relies on the value setInitObserverVars sets.
     */
    private fun driverInfoObserver() {
        binding.driverInformation.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkDataDriver(s)
            }
        })
        binding.driverInformation.surnames.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkDataDriver(s)
            }

        })
        binding.driverInformation.documentIdentity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkDataDriver(s)
            }
        })
        binding.driverInformation.birthdate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkDataDriver(s)
            }
        })

        isAllDataFilled.observe(this) { value ->
            if (value!!) {
                binding.driverInformation.add.visibility = View.VISIBLE
            } else {
                binding.driverInformation.add.visibility = View.GONE
            }
        }

    }

    /**
     * If the field just edited goes blank, the flag is cleared at once. Otherwise the flag turns
     * true only when all four fields are non-blank, and stays as it was while some other field is
     * still empty.
     */
    private fun checkDataDriver(s: Editable?) {
        if (s != null && s.isBlank()) {
            isAllDataFilled.value = false
        } else if (isAllDriverDataFilled()) {
            isAllDataFilled.value = true
        }
    }

    /**
     * Builds a new adapter over the same additionalDrivers list each time, and that is how list
     * changes reach the screen. Clicking an item collapses the form. A removal event of type
     * TYPE_SELECTED_ADDITIONAL deletes the driver, and any other type passes the driver to
     * saveDriver, which replaces the entry with the same idList in place.
     */
    private fun setInitDriverInfoAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        driverInfoAdapter = DriverInfoAdapter(additionalDrivers)
        binding.recyclerView.adapter = driverInfoAdapter
        driverInfoAdapter.setOnItemClickListener(object : DriverInfoAdapter.ItemClickListener {
            override fun onItemClicked(type: String, max: Int) {
                hideDriverForm()
            }

            override fun onRemoveDriver(additionalDriver: AdditionalService, type: Int) {
                if (type == TYPE_SELECTED_ADDITIONAL) {
                    removeDriver(additionalDriver)
                } else {
                    saveDriver(additionalDriver)
                }
            }
        })
    }

    private fun saveDriver(additionalDriver: AdditionalService?) {
        // A null driver maps to NO_DRIVER_ID. idList starts at 0 and only grows, so it is never
        // negative, so -1 matches no driver created here and nothing is added.
        val getIdDriverGenerate = additionalDriver?.idList ?: NO_DRIVER_ID
        val exists: Boolean = checkIfDriverExists(getIdDriverGenerate)

        // A known idList means an edit, so the entry is replaced at its position in both lists. An
        // unknown one is appended, also added to the reserve list in reserve flows, and the
        // counter moves on.
        if (exists) {
            addDriverInAdditionalDrivers(additionalDriver)
            addDriverIfIsFromReserve(additionalDriver)
        } else if (additionalDriver != null) {
            additionalDrivers.add(additionalDriver)
            if (isFromReserve) {
                AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.add(
                    additionalDriver
                )
            }
            updateCurrentNumDrivers()
        }
        // Runs in both branches, and also when a null driver changed nothing, so the adapter is
        // rebuilt and the form is cleared either way.
        updateDriversList()
    }

    /**
     * Precondition: a driver with this idList is in the list, as saveDriver checks first.
     * Otherwise indexOfFirst returns -1 and removeAt throws.
     */
    private fun addDriverInAdditionalDrivers(additionalDriver: AdditionalService?) {
        val idPosition = getPositionOfDriver(additionalDriver)
        additionalDrivers.removeAt(idPosition)
        additionalDriver?.let { additionalDrivers.add(idPosition, it) }
    }

    /**
     * This replaces the driver in ADDITIONAL_SERVICES_DRIVERS_SELECTED when it is there. A driver
     * that is not in that list is left out of it.
     */
    private fun addDriverIfIsFromReserve(additionalDriver: AdditionalService?) {
        if (isFromReserve) {
            val idPosition = getPositionOfDriverReserve(additionalDriver)
            if (idPosition >= 0) {
                AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.removeAt(idPosition)
                additionalDriver?.let {
                    AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.add(idPosition, it)
                }
            }
        }
    }

    /**
     * Removes the driver matched by idList from the local list and, in reserve flows, from the
     * reserve list. A null or unknown driver leaves the lists and the form untouched.
     */
    private fun removeDriver(additionalDriver: AdditionalService?) {
        val getIdDriverGenerate = additionalDriver?.idList ?: NO_DRIVER_ID
        val exists: Boolean = checkIfDriverExists(getIdDriverGenerate)
        if (exists) {
            val idPosition = getPositionOfDriver(additionalDriver)
            additionalDrivers.removeAt(idPosition)
            removeDriverFromReserve(additionalDriver)
            updateCurrentNumDrivers()
            updateDriversList()
        }
    }

    /**
     * Like addDriverIfIsFromReserve, this only touches a driver that is in the reserve list.
     */
    private fun removeDriverFromReserve(additionalDriver: AdditionalService?) {
        if (isFromReserve) {
            val idPosition = getPositionOfDriverReserve(additionalDriver)
            if (idPosition >= 0) {
                AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.removeAt(idPosition)
            }
        }
    }

    private fun checkIfDriverExists(id: Int): Boolean {
        return additionalDrivers.any { it.idList== id }
    }

    /**
     * Matches by idList only, so an edited copy still finds the entry it replaces.
     */
    private fun getPositionOfDriver(additionalService: AdditionalService?): Int {
        return additionalDrivers.indexOfFirst { it.idList == additionalService?.idList }
    }

    private fun getPositionOfDriverReserve(additionalService: AdditionalService?): Int {
        return AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.indexOfFirst {
            it.idList == additionalService?.idList
        }
    }

    private fun isAllDriverDataFilled(): Boolean {
        return (binding.driverInformation.name.text.toString().isNotBlank()
                && binding.driverInformation.surnames.text.toString().isNotBlank()
                && binding.driverInformation.documentIdentity.text.toString().isNotBlank()
                && binding.driverInformation.birthdate.text.toString().isNotBlank()
                )
    }

    private fun updateDriversList() {
        setInitDriverInfoAdapter()
        showOrHideDriverForm()
        clearForm()
    }

    /**
     * Example with maxDrivers 2: no drivers opens the form, one driver collapses it behind the
     * open button, and two drivers hide both so no more can be added.
     */
    private fun showOrHideDriverForm() {
        if (additionalDrivers.size > 0) {
            if (additionalDrivers.size >= maxDrivers) {
                binding.driverInformation.root.visibility = View.GONE
                binding.showFormDriver.visibility = View.GONE
            } else {
                hideDriverForm()
            }
        } else showDriverForm()
    }

    private fun hideDriverForm() {
        binding.driverInformation.root.visibility = View.GONE
        binding.showFormDriver.visibility = View.VISIBLE
    }

    private fun showDriverForm() {
        binding.driverInformation.root.visibility = View.VISIBLE
        binding.showFormDriver.visibility = View.GONE
    }

    /**
     * Each setText fires that field's watcher with blank text, which sets isAllDataFilled to false
     * and hides Save until the fields are filled again.
     */
    private fun clearForm() {
        binding.driverInformation.name.setText("")
        binding.driverInformation.surnames.setText("")
        binding.driverInformation.documentIdentity.setText("")
        binding.driverInformation.birthdate.setText("")
    }
}
