/*
 * Shows the user's app settings as toggles plus two two-option pickers (distance units and map
 * type), loads them through SettingsViewModel and sends them back when the user leaves the screen.
 * setInitConfiguration wires everything once in onCreate. A successful load stores the result in
 * mUserSettings, and setUserSettingsData copies it into the views and into AppPreferenceManager.
 * On back, the toggles and picker choices are copied into mUserSettings, applied to preferences
 * again, saved, and the activity finishes. The unsubscribe link either warns that a request is
 * already pending or asks for confirmation and then sends the unsubscribe request.
 */
package com.melledor.core.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.databinding.AlertPreferencesSelectorBinding
import com.melledor.core.databinding.SettingsAppActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.UserSettings
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog.Companion.cancel
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.view
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.uiadapters.alerts.PreferenceSelected
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.viewmodel.settings.SettingsViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.MessageFormat

class SettingsAppActivity : AppCompatActivity() {

    private val settingsViewModel: SettingsViewModel by viewModel()
    private lateinit var binding: SettingsAppActivityBinding
    /**
     * Current units code, "KMS" until a load or the picker changes it; copied into
     * mUserSettings.units on back press.
     */
    private var typeUnitSelected = "KMS"
    /**
     * Current map code, "TOP" until a load or the picker changes it; copied into mUserSettings.map
     * on back press.
     */
    private var typeMapSelected = "TOP"
    /**
     * Starts from the intent extra and becomes true after a successful unsubscribe request, so
     * later taps on the link only show the "already in process" dialog.
     */
    internal var isInProcessUnsubscribe = false
    /**
     * Null until the load succeeds; while null, every mUserSettings?. write is skipped and
     * saveUserSettings sends nothing.
     */
    internal var mUserSettings: UserSettings? = null

    companion object {
        /**
         * Passed to showAlertPreferences to pick which setting its two radio buttons change: UNITS
         * for kilometers/miles, MAP for topological/satellite.
         */
        const val UNITS = 0
        const val MAP = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsAppActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setInitConfiguration()
    }

    /**
     * The settings request starts before the click listeners are set, but the listeners read
     * mUserSettings and isInProcessUnsubscribe only when clicked, so they see whatever has arrived
     * by then.
     */
    private fun setInitConfiguration() {
        setCallbackOnBackPressed()
        setActionBar()
        setI18NTranslations()
        setIsInProcessUnsubscribe()
        getUserSettings()
        setOnClickListeners()
        setSettingsFromAppBuildConfiguration()
    }

    private fun setIsInProcessUnsubscribe() {
        isInProcessUnsubscribe = intent.getBooleanExtra("isInProcessUnsubscribe", false)
    }

    // Leaving the screen saves the current selection
    private fun setCallbackOnBackPressed() {
        // Enabled from the start, so it handles every back press; the toolbar arrow also goes
        // through the dispatcher, so both routes save before finishing.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setUserSettingsFromUserSelection()
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun setActionBar() = binding.actionBar.apply {
        actionBarTitle.text = "mobile.settings.settingsApp".localized()
        toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.chevron_left)
            // When the primary and header colors are equal, the icon would blend into the toolbar,
            // so it takes the on-header color instead.
            val color =
                if (ContextCompat.getColor(toolbar.context,R.color.colorPrimary) == ContextCompat.getColor(toolbar.context, R.color.colorHeader)) {
                    ContextCompat.getColor(toolbar.context, R.color.colorOnHeader)
                } else {
                    ContextCompat.getColor(toolbar.context, R.color.colorPrimary)
                }
            navigationIcon?.setTint(color)
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setI18NTranslations() = binding.apply {
        titleMap.text = "common.map".localized()
        titleDevices.text = "common.devices".localized()
        titleGeneral.text = "common.general".localized()
        titleInitConfiguration.text = "mobile.settings.moreSettings".localized()
        titleNotifications.text = "common.notifications".localized()
        zones.text.text = "common.zones".localized()
        mySites.text.text = "mobile.menu.myPlaces".localized()
        fuelPlaces.text.text = "mobile.settings.gasStations".localized()
        initialTips.text.text = "initialTips".localized()
        initialBle.text.text = "initialBLEMessage".localized()
        tipsConnectivity.text.text = "connectivityTutorial".localized()
        rememberCloseVehicleReserve.text.text = "rememberTipCloseVehicle".localized()
        myAppsTip.text.text = "explanationMyApps".localized()
        promotions.text.text = "mobile.menu.promotions".localized()
        infoAccount.text.text = "mobile.settings.accountInfo".localized()
        units.text.text = "mobile.settings.units".localized()
        map.text.text = "common.map".localized()
        unsuscribe.text = "common.unsuscribe".localized()

        // The underline runs from 0 to the full length, so it covers the whole label; this
        // assignment replaces the text set just above, so the label shown comes from
        // "common.unsubscribe".
        val spanString = SpannableString("common.unsubscribe".localized())
        spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
        unsuscribe.text = spanString
    }

    private fun setSettingsFromAppBuildConfiguration() = binding.apply {
        if (AppBuildConfiguration.SHOW_FUEL_STATIONS)
            fuelPlaces.root.visibility = VISIBLE
        else
            fuelPlaces.root.visibility = GONE

        if (AppBuildConfiguration.SHOW_ZONES)
            zones.root.visibility = VISIBLE
        else
            zones.root.visibility = GONE

        if (AppBuildConfiguration.SHOW_DEVICES_SETTINGS) {
            titleDevices.visibility = VISIBLE
            cardDevices.visibility = VISIBLE
        } else {
            titleDevices.visibility = GONE
            cardDevices.visibility = GONE
        }

        // The General section is hidden only when both flags are off; otherwise each row follows
        // its own flag, e.g. close-vehicle on and my-apps off shows the section with only the
        // close-vehicle row.
        if (AppBuildConfiguration.SHOW_CLOSE_VEHICLE_SETTINGS || AppBuildConfiguration.SHOW_MY_APPS_SETTINGS) {
            if (AppBuildConfiguration.SHOW_CLOSE_VEHICLE_SETTINGS){
                rememberCloseVehicleReserve.root.visibility = VISIBLE
            } else {
                rememberCloseVehicleReserve.root.visibility = GONE
            }
            if ( AppBuildConfiguration.SHOW_MY_APPS_SETTINGS) {
                myAppsTip.root.visibility = VISIBLE
            } else {
                myAppsTip.root.visibility = GONE
            }
        } else {
            titleGeneral.visibility = GONE
            cardGeneral.visibility = GONE
        }

    }

    private fun getUserSettings() {
        val progressDialog = ProgressDialogFragment.newInstance()

        // Loading shows a non-cancelable progress dialog; both Success and Error dismiss it.
        settingsViewModel.getUserSettings().observe(this) { wrapper ->
            when (wrapper) {
                is ResultWrapper.Loading -> progressDialog.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
                is ResultWrapper.Success -> {
                    progressDialog.dismiss()
                    // Stored before setUserSettingsData runs, because that method reads only this
                    // field.
                    mUserSettings = wrapper.value
                    setUserSettingsData()
                }
                is ResultWrapper.Error -> {
                    progressDialog.dismiss()
                    FeedbackUtil.showErrorToastWithMessage(this, "errors.generic", true)
                }
            }
        }

    }

    /**
     * Each non-null field sets its toggle, and most also write the matching preference; tipMain
     * and tipMarketPlace only set their toggles, and null fields leave both view and preference as
     * they were. Also called from setUserSettingsFromUserSelection, so preferences follow the
     * user's edits before the save request.
     */
    internal fun setUserSettingsData() {
        mUserSettings?.myPlaces?.let {
            binding.mySites.toggle.isChecked = it
            AppPreferenceManager().setUserSitesPreference(it)
        }
        mUserSettings?.zones?.let {
            binding.zones.toggle.isChecked = it
            AppPreferenceManager().setUserZonesPreference(it)
        }
        mUserSettings?.gasStations?.let {
            binding.fuelPlaces.toggle.isChecked = it
            AppPreferenceManager().setUserFuelStationsPreference(it)
        }
        mUserSettings?.tipMain?.let { binding.initialTips.toggle.isChecked = it }
        mUserSettings?.tipMarketPlace?.let { binding.myAppsTip.toggle.isChecked = it }
        mUserSettings?.showBLEInfo?.let {
            binding.initialBle.toggle.isChecked = it
            AppPreferenceManager().setShowBLEInfoReservation(it)
        }
        mUserSettings?.showBLETips?.let {
            binding.tipsConnectivity.toggle.isChecked = it
            AppPreferenceManager().setShowBLEInfoSurveys(it)
        }
        mUserSettings?.promotions?.let {
            binding.promotions.toggle.isChecked = it
            AppPreferenceManager().setPromotionsNotification(it)
        }
        mUserSettings?.noShowReserveElectronic?.let {
            binding.rememberCloseVehicleReserve.toggle.isChecked = it
            AppPreferenceManager().setShowResElectronicTravel(it)
        }
        mUserSettings?.account?.let {
            binding.infoAccount.toggle.isChecked = it
            AppPreferenceManager().setAccountNotification(it)
        }
        mUserSettings?.units?.let {
            typeUnitSelected = it
            // Any value other than "KMS" gets the miles label, e.g. "MLS" or an unexpected code.
            binding.units.subText.text = if (it == "KMS") "mobile.settings.kilometers".localized() else "mobile.settings.miles".localized()
            AppPreferenceManager().setUserUnits(it)
        }
        mUserSettings?.map?.let {
            typeMapSelected = it
            // Any value other than "TOP" gets the satellite label.
            binding.map.subText.text = if ( it == "TOP" ) "mobile.settings.topological".localized() else "mobile.settings.satellite".localized()
            AppPreferenceManager().setUserMapType(it)
        }
        // pin has no control on this screen; it is stored as received only in premium builds and
        // forced to false otherwise.
        mUserSettings?.pin?.let {
            if (AppBuildConfiguration.IS_PREMIUM)
                AppPreferenceManager().setPinAvailable(it)
            else
                AppPreferenceManager().setPinAvailable(false)
        }
    }

    /**
     * Does nothing when the settings never loaded. On error it shows a toast and calls finish.
     */
    private fun saveUserSettings() {
        mUserSettings?.let { userSettings ->
            val progressDialog = ProgressDialogFragment.newInstance()
            settingsViewModel.saveUserSettings(userSettings).observe(this) { wrapper ->
                when (wrapper) {
                    is ResultWrapper.Loading -> progressDialog.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
                    is ResultWrapper.Success -> progressDialog.dismiss()
                    is ResultWrapper.Error -> {
                        progressDialog.dismiss()
                        FeedbackUtil.showErrorToastWithMessage(this, "errors.generic", true)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Copies every toggle and both picker codes into mUserSettings, leaving pin as loaded, then
     * writes the preferences locally before sending the save request.
     */
    private fun setUserSettingsFromUserSelection() = binding.apply {
        mUserSettings?.myPlaces = mySites.toggle.isChecked
        mUserSettings?.zones = zones.toggle.isChecked
        mUserSettings?.gasStations = fuelPlaces.toggle.isChecked
        mUserSettings?.tipMain = initialTips.toggle.isChecked
        mUserSettings?.showBLEInfo = initialBle.toggle.isChecked
        mUserSettings?.showBLETips = tipsConnectivity.toggle.isChecked
        mUserSettings?.noShowReserveElectronic = rememberCloseVehicleReserve.toggle.isChecked
        mUserSettings?.tipMarketPlace = myAppsTip.toggle.isChecked
        mUserSettings?.promotions = promotions.toggle.isChecked
        mUserSettings?.account = infoAccount.toggle.isChecked
        mUserSettings?.units = typeUnitSelected
        mUserSettings?.map = typeMapSelected
        setUserSettingsData()
        saveUserSettings()
    }

    private fun setOnClickListeners() = binding.apply {
        units.root.setOnClickListener {
            val array = ArrayList<PreferenceSelected>()
            // Preselection compares the loaded settings, not typeUnitSelected; before a load both
            // entries are unchecked. The picker writes both values, so after a load they stay in
            // step.
            array.add(PreferenceSelected("mobile.settings.kilometers".localized(), mUserSettings?.units == "KMS"))
            array.add(PreferenceSelected("mobile.settings.miles".localized(), mUserSettings?.units == "MLS"))
            showAlertPreferences("mobile.settings.units".localized(), array, UNITS)
        }
        map.root.setOnClickListener {
            val array = ArrayList<PreferenceSelected>()
            array.add(PreferenceSelected("mobile.settings.topological".localized(), mUserSettings?.map == "TOP"))
            array.add(PreferenceSelected("mobile.settings.satellite".localized(), mUserSettings?.map == "SAT"))
            showAlertPreferences("common.map".localized(), array, MAP)
        }

        unsuscribe.setOnClickListener {

            // When a request is already pending, only an informational dialog with Accept is
            // shown; otherwise a confirmation dialog offers Cancel and Erase.
            if (isInProcessUnsubscribe) {

                val materialAlertDialogBuilder =
                    MaterialAlertDialogBuilder(this@SettingsAppActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_triangle_fill)
                materialAlertDialogBuilder.message("justInProcessRemoveUser".localized())
                materialAlertDialogBuilder.positiveButton("common.accept".localized())
                val dialog = materialAlertDialogBuilder.create()
                dialog.show()

            } else {

                val materialAlertDialogBuilder =
                    MaterialAlertDialogBuilder(this@SettingsAppActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_triangle_fill)
                materialAlertDialogBuilder.message("areYouSureRemoveAccount".localized())
                materialAlertDialogBuilder.negativeButton("common.cancel".localized()) {
                    materialAlertDialogBuilder.cancel(true)
                }
                materialAlertDialogBuilder.positiveButton("common.erase".localized()) {
                    // The unsubscribe request is sent only from the Erase button of the
                    // confirmation dialog.
                    setUnsubscribeUser()
                }
                val dialog = materialAlertDialogBuilder.create()
                dialog.show()

            }

        }
    }

    private fun setSendEmail() {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            data = Uri.parse("mailto:${AppBuildConfiguration.EMAIL_SUPPORT}")
            putExtra(Intent.EXTRA_SUBJECT, MessageFormat.format("removeUserEmailSubject".localized(), AppPreferenceManager().getUserName()))
            putExtra(Intent.EXTRA_TEXT, MessageFormat.format("removeUserEmailMessage".localized(), AppPreferenceManager().getUserName()))
        }
        try {
            startActivity(Intent.createChooser(emailIntent, "common.email".localized()))
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "errors.generic".localized(),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Uses its own progress dialog, shown while loading and dismissed on either result.
     */
    internal fun setUnsubscribeUser() {

        val progressDialog = ProgressDialogFragment.newInstance()

        settingsViewModel.setUnsubscribe().observe(this) { wrapper ->
            when (wrapper) {
                is ResultWrapper.Loading -> progressDialog.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
                is ResultWrapper.Success -> {
                    progressDialog.dismiss()
                    val materialAlertDialogBuilder =
                        MaterialAlertDialogBuilder(this@SettingsAppActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                            .setTitle(" ")
                            .setIcon(R.drawable.info_circle_fill)
                    // A null success message gives a dialog with an empty body.
                    materialAlertDialogBuilder.message(wrapper.value ?: "")
                    materialAlertDialogBuilder.positiveButton("common.accept".localized())
                    val dialog = materialAlertDialogBuilder.create()
                    dialog.show()
                    // Set after the dialog is shown, so the next tap on the link takes the
                    // "already in process" branch.
                    isInProcessUnsubscribe = true
                }
                is ResultWrapper.Error -> {
                    progressDialog.dismiss()
                    // Shows the error text from the wrapper, or the generic localized error when
                    // that text is null.
                    FeedbackUtil.showErrorDialogWithMessage(wrapper, wrapper.error ?: "errors.generic".localized(), this)
                }
            }
        }

    }

    /**
     * Reads array[0] and array[1], so the list needs at least two entries. Index 0 maps to
     * "KMS"/"TOP" and index 1 to "MLS"/"SAT". A choice takes effect as soon as its radio button is
     * clicked, not when the dialog is accepted.
     */
    private fun showAlertPreferences(title: String, array: ArrayList<PreferenceSelected>, type: Int) {
        val bindingAlert = AlertPreferencesSelectorBinding.inflate(layoutInflater)
        bindingAlert.apply {
            this.title.text = title
            button.text = "common.accept".localized()
            radioButtonFirst.text = array[0].item
            radioButtonSecond.text = array[1].item
            radioButtonFirst.isChecked = array[0].selected
            radioButtonSecond.isChecked = array[1].selected

            radioButtonFirst.setOnClickListener {
                // Clicking one option clears the other, so only the tapped one stays checked.
                radioButtonSecond.isChecked = false
                when (type) {
                    UNITS -> {
                        typeUnitSelected = "KMS"
                        // mUserSettings changes at once, but nothing is sent to the server until
                        // the user leaves the screen.
                        mUserSettings?.units = "KMS"
                        binding.units.subText.text = "mobile.settings.kilometers".localized()
                    }
                    MAP -> {
                        typeMapSelected = "TOP"
                        mUserSettings?.map = "TOP"
                        binding.map.subText.text = "mobile.settings.topological".localized()
                    }
                }
            }

            radioButtonSecond.setOnClickListener {
                // Mirrors the first button: clears the other option and applies the second code
                // for the given type.
                radioButtonFirst.isChecked = false
                when (type) {
                    UNITS -> {
                        typeUnitSelected = "MLS"
                        mUserSettings?.units = "MLS"
                        binding.units.subText.text = "mobile.settings.miles".localized()
                    }
                    MAP -> {
                        typeMapSelected = "SAT"
                        mUserSettings?.map = "SAT"
                        binding.map.subText.text = "mobile.settings.satellite".localized()
                    }
                }
            }

        }
        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(this@SettingsAppActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
        materialAlertDialogBuilder.view(bindingAlert.root)
        val dialog = materialAlertDialogBuilder.create()
        // Accept only closes the dialog; the choice was already applied by the radio click, so
        // closing it keeps that choice.
        bindingAlert.button.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
