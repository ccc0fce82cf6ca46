/*
 * Collects an identity document and a driving licence (optional or mandatory, depending on the
 * build) for one registration step, then sends them through the RegisterViewModel shared with the
 * host activity. Tapping a photo card records its slot key in selectedImage and sets that slot's
 * filled flag. The tap then requests camera permissions, shows an advice dialog the first time
 * only, and launches the card scanner. setImage stores the returned file in fileHashMap under that
 * key and previews it in the matching ImageView from imageViewHashMap. Date pickers write
 * epoch-millisecond fields where 0 means unset, and the two country searches store their codes.
 * validateView checks every field and image flag and builds an UploadDates for upload only when
 * all pass, while goTo6Step confirms without uploading.
 */
package com.melledor.core.ui.register

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.melledor.core.R
import com.melledor.core.databinding.RegisterStep6FragmentBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.Country
import com.melledor.core.models.DrivingLicenseType
import com.melledor.core.models.UploadDates
import com.melledor.core.ui.camera.carddetection.CameraCardScanActivity
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.title
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.ImageUtils
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Fragment whose view callbacks all read binding, so every listener and result callback here
 * expects the view to exist when it runs.
 */
class RegisterStep6Fragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the view
     * hierarchy after it is destroyed.
     */
    private var _binding: RegisterStep6FragmentBinding? = null

    /**
     * The non-null assertion makes any access after onDestroyView throw a NullPointerException.
     */
    private inline val binding get() = _binding!!

    /**
     * activityViewModel returns the instance scoped to the host activity, so state is shared with
     * any fragment of that activity that asks for the same view model.
     */
    private val registerViewModel: RegisterViewModel by activityViewModel()

    /**
     * True until the first scan in this fragment instance; createIntentTakeCardPhoto clears it
     * before showing the advice dialog, so the dialog appears at most once.
     */
    private var cardAdviceDialog = true

    /**
     * Maps each IMG_* slot key to the ImageView that previews that slot; filled by setImageView.
     */
    private val imageViewHashMap = HashMap<String, ImageView>()

    /**
     * Slot key to the file returned by ImageUtils in setImage; the whole map goes to
     * registerLicensesImage, so scanning a slot again replaces its entry and unscanned slots are
     * absent.
     */
    private val fileHashMap = HashMap<String, File>()

    /**
     * Slot that the next scan result belongs to; the card click listeners set it before starting
     * the camera flow, which is the only path that launches cameraCard.
     */
    private lateinit var selectedImage: String

    /**
     * Pairs of stored code and localized label; the index picked in the selector dialog is used on
     * this list by position.
     */
    private var drivingLicenseChoices = listOf<Pair<String, String>>()

    /**
     * "INT" or "OBF" once the user picks from the selector, null before; sent both wrapped in
     * DrivingLicenseType and as the plain typeLicenseDriving value.
     */
    private var drivingLicenseType: String? = null

    /**
     * This flag and the three that follow become true when the matching card is tapped;
     * validateView reads them to decide whether each image counts as present.
     */
    private var imgDniFrontFilled = false

    private var imgDniBackFilled = false

    private var imgLicenseBackFilled = false

    private var imgLicenseFrontFilled = false

    /**
     * Code from the nationality search, null until a search succeeds; wrapped in Country for
     * upload.
     */
    private var nationalityCountry: String? = null

    /**
     * Set only through the "OBF" path, when licenseCountryContract returns a country.
     */
    private var countryDrivingLicense: String? = null

    /**
     * Starts true so the first tap asks the system; after a denial it is false, and because the
     * request is launched only while it is true, later taps in this fragment instance show the
     * settings prompt instead.
     */
    private var permissionsAreAllowed = true

    /**
     * All four date fields hold the UTC millisecond selection from MaterialDatePicker; 0 means not
     * picked, and the get*Date helpers turn 0 into null.
     */
    private var nifValidityDate: Long = 0L

    private var drivingLicenseValidityDate: Long = 0L

    private var drivingLicenseExpeditionDate: Long = 0L

    private var drivingLicenseAExpeditionDate: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = RegisterStep6FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed views; observers bound to
        // viewLifecycleOwner stop at the same point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initConfiguration()
    }

    /**
     * Order matters: setDrivingLicenseChoices must run before setDrivingLicenseSelector, because
     * the selector copies the labels of drivingLicenseChoices when it is called. getPerson starts
     * an observer that may fill and lock the NIF field later.
     */
    private fun initConfiguration() {
        setTranslationsI18N()
        setDrivingLicenseConfiguration()
        setOnClickListeners()
        setComposeView()
        setSpinners()
        setLicenseTypeA()
        setLicenseTypeB()
        setAnimations()
        setImageView()
        setDrivingLicenseChoices()
        setDrivingLicenseSelector()
        getPerson()
        clearErrors()
    }

    /**
     * With a mandatory licence the section header and fields are shown and the opt-in checkbox is
     * hidden. Otherwise the header is hidden and the checkbox listener in setOnClickListeners
     * toggles drivingLicenseEnable.
     */
    private fun setDrivingLicenseConfiguration() = with(binding) {
        when {
            AppBuildConfiguration.DRIVING_LICENSE_MANDATORY -> {
                itemHeaderLicense.root.visibility = VISIBLE
                drivingLicenseEnable.visibility = VISIBLE
                drivingLicenseCheckbox.visibility = GONE
            }
            else -> {
                itemHeaderLicense.root.visibility = GONE
                drivingLicenseCheckbox.visibility = VISIBLE
            }
        }
    }

    /**
     * Both buttons are Compose content hosted in the view layout: continue runs validateView, and
     * the later button skips the upload through goTo6Step.
     */
    private fun setComposeView() = with(binding) {
        continueButtonLicense.setContent {
            ColoredButton(
                text = localized("common.continue"),
                onClick = { validateView() },
            )
        }
        laterButtonLicense.setContent {
            ColoredOutlinedButton(
                text = localized("mobile.common.anotherTime"),
                onClick = { goTo6Step() },
            )
        }
    }

    private fun getPerson() {
        // A blank or missing NIF leaves the field editable; a present one is written to the field
        // and the input is disabled so the user cannot change it.
        registerViewModel.getPersonByUsername().observe(viewLifecycleOwner) { result ->
            if (result is ResultWrapper.Success && result.value != null) {
                val personDni = result.value.nif
                if (personDni.isNullOrBlank()) return@observe
                binding.documentIdentity.setText(result.value.nif)
                binding.documentIdentityTextInput.isEnabled = false
            }
        }
    }

    private fun setDrivingLicenseChoices() {
        // The codes on the left are what drivingLicenseType stores; the labels are localized when
        // this runs.
        drivingLicenseChoices = listOf(
            "INT" to localized("mobile.register.internationalLicense"),
            "OBF" to localized("mobile.register.obtainedLicense")
        )
    }

    private fun setDrivingLicenseSelector() {
        // Labels are copied once here, so the dialog's which index maps back into
        // drivingLicenseChoices by position.
        val drivingLicenseDescriptions = drivingLicenseChoices.map { it.second }
        binding.documentLicense.setOnClickListener {
            // The field takes focus while the dialog is open and gives it up after a choice is
            // made.
            binding.documentLicense.isFocusableInTouchMode = true
            binding.documentLicense.requestFocus()
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            ).apply {
                setTitle(" ")
                title(localized("mobile.register.drivingLicenseQuestion"))
                // For "OBF" the field text is written later by licenseCountryContract once a
                // country is chosen; for "INT" the label is written at once.
                setItems(drivingLicenseDescriptions.toTypedArray()) { dialog, which ->
                    drivingLicenseType = drivingLicenseChoices[which].first
                    when (drivingLicenseType) {
                        "OBF" -> licenseCountryContract.launch(ItemToSearch(0, ""))
                        "INT" -> binding.documentLicense.setText(drivingLicenseDescriptions[which])
                    }
                    dialog.dismiss()
                    with(binding.documentLicense) {
                        isFocusableInTouchMode = false
                        clearFocus()
                    }
                }
            }.show()
        }
    }

    private fun setImageView() {
        // These keys match the values photosClickListeners puts in selectedImage, so setImage
        // finds the preview for the scanned slot.
        imageViewHashMap[IMG_DNI_FRONT] = binding.cardFrontalDocumentation.itemImage
        imageViewHashMap[IMG_DNI_REVERSE] = binding.cardBackDocumentation.itemImage
        imageViewHashMap[IMG_DRIVING_LICENSE_FRONT] = binding.cardFrontLicense.itemImage
        imageViewHashMap[IMG_DRIVING_LICENSE_REVERSE] = binding.cardBackLicense.itemImage
    }

    private fun setAnimations() {
        binding.linearDocumentIdentity.startAnimation(StyleUtil.setAlphaAnimation(0f, 1f, 1500L))
    }

    /**
     * Besides setting texts and hints, this hides expeditionDrivingLicense; the licence B listener
     * keeps it hidden in both branches.
     */
    private fun setTranslationsI18N() = with(binding) {
        itemHeaderDocumentation.itemTitle.text = localized("forms.nif")
        frontalDrivingLicense.text = localized("frontDocumentation")
        backDrivingLicense.text = localized("backDocumentation")
        expeditionDrivingLicense.visibility = GONE
        drivingExpeditionDateTextInput.hint = localized("mobile.profile.expeditionDateDrivingLicense")
        // The {that} placeholder in the template is replaced with nothing, so the hint shows the
        // template without a value in that slot.
        drivingExpeditionADateTextInput.hint = localized("forms.validationDateThatDrivingLicense").replace("{that}", "")
        licenseACheckbox.text = localized("mobile.register.licenseTypeA")
        licenseBCheckbox.text = localized("mobile.register.licenseTypeB")
        majorRangeLicenseA.hint = localized("mobile.register.majorRangeLicenseA")
        drivingValidityDateTextInput.hint = localized("common.validityDate")
        checkBoxLicense.text = localized("mobile.register.licenseDriving")
        itemHeaderLicense.itemTitle.text = localized("mobile.register.licenseDriving")
        frontalDocumentation.text = localized("frontDocumentation")
        backDocumentation.text = localized("backDocumentation")
        nifDateTextInput.hint = localized("common.validityDate")
        nationalityTextInput.hint = localized("forms.nationality")
        documentIdentityTextInput.hint = localized("numberDocumentIdentity")
        documentLicenseTextInput.hint = localized("mobile.register.licenseDriving")
        noLicenseDetectedError.text = localized("errors.selectLicense")
    }

    /**
     * A fixed class list for licence A; the chosen text is sent as licenseTypeA, and blank text
     * fails validation only while licenseACheckbox is checked.
     */
    private fun setSpinners() {
        val items = mutableListOf<String>()
        items.add("AM")
        items.add("A1")
        items.add("A2")
        items.add("A")
        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.item_exposed_dropdown_popup, items)
        binding.typeLicenseA.setAdapter(arrayAdapter)
    }

    /**
     * Each of these getters maps the 0 sentinel to null, so an unpicked date is sent as null and
     * validateView treats it as missing. For example, 0 gives null and 86400000 is returned
     * unchanged.
     */
    private fun getNifExpirationDate() = nifValidityDate.takeIf { it != 0L }

    private fun getDrivingLicenseExpirationDate() = drivingLicenseValidityDate.takeIf { it != 0L }

    private fun getDrivingLicenseExpeditionDate() = drivingLicenseExpeditionDate.takeIf { it != 0L }

    private fun getLicenseAExpeditionDate() = drivingLicenseAExpeditionDate.takeIf { it != 0L }

    /**
     * Pairs each edit field with its input layout, the same pairs validateView checks.
     */
    private fun clearErrors() = with(binding) {
        StyleUtil.clearErrorFieldEditText(nationality, nationalityTextInput)
        StyleUtil.clearErrorFieldEditText(documentIdentity, documentIdentityTextInput)
        StyleUtil.clearErrorFieldEditText(nifDateText, nifDateTextInput)
        StyleUtil.clearErrorFieldEditText(documentLicense, documentLicenseTextInput)
        StyleUtil.clearErrorFieldEditText(drivingValidityDateText, drivingValidityDateTextInput)
        StyleUtil.clearErrorFieldEditText(drivingExpeditionDateText, drivingExpeditionDateTextInput)
        StyleUtil.clearErrorFieldAutoComplete(typeLicenseA, majorRangeLicenseA)
        StyleUtil.clearErrorFieldEditText(drivingExpeditionADateText, drivingExpeditionADateTextInput)
    }

    /**
     * A tap on either licence checkbox hides noLicenseDetectedError, and validateView shows it
     * again if both end up unchecked. Unchecking A only hides its block, so the class and date
     * already picked stay in place and setUploadDates still reads them.
     */
    private fun setLicenseTypeA() = with(binding) {
        licenseACheckbox.setOnClickListener {
            noLicenseDetectedError.visibility = GONE
            if (licenseACheckbox.isChecked) {
                linearLayoutLicenseA.visibility = VISIBLE
            } else {
                linearLayoutLicenseA.visibility = GONE
            }
        }
    }

    private fun setLicenseTypeB() = with(binding) {
        // The licence B expedition row starts hidden and is shown only while licenseBCheckbox is
        // checked.
        expeditionDrivingDateLinear.visibility = GONE
        licenseBCheckbox.setOnClickListener {
            noLicenseDetectedError.visibility = GONE
            if (licenseBCheckbox.isChecked) {
                expeditionDrivingDateLinear.visibility = VISIBLE
                expeditionDrivingLicense.visibility = GONE
            } else {
                expeditionDrivingDateLinear.visibility = GONE
                expeditionDrivingLicense.visibility = GONE
            }
        }
    }

    private fun setOnClickListeners() = with(binding) {
        // The checkbox only toggles drivingLicenseEnable; validateView reads isChecked to decide
        // whether the licence fields are required.
        checkBoxLicense.setOnCheckedChangeListener { _, isChecked ->
            checkBoxLicense.isFocusableInTouchMode = true
            drivingLicenseEnable.visibility = if (isChecked) VISIBLE else GONE
        }
        // The chosen country comes back through nationalityCountryContract.
        nationality.setOnClickListener { nationalityCountryContract.launch(ItemToSearch(0, "")) }
        nifDateText.setOnClickListener { setNifValidityDate() }
        drivingValidityDateText.setOnClickListener { setDrivingValidityDate() }
        drivingExpeditionDateText.setOnClickListener { setDrivingExpeditionDate() }
        drivingExpeditionADateText.setOnClickListener { setDrivingAExpeditionDate() }

        helpButtonClickListeners()
        photosClickListeners()
    }

    /**
     * Validity dates may only be today or later, and the picker opens on today in UTC. Confirming
     * stores the selection, or 0 if there is none, and shows it as day/month/year.
     */
    private fun setNifValidityDate() {
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(localized("mobile.booking.setDate"))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintsBuilder.build())
            .setTheme(R.style.MelledorTheme_MaterialDatePickerWithoutEdit).build()
        datePicker.addOnPositiveButtonClickListener {
            nifValidityDate = datePicker.selection ?: 0L
            binding.nifDateText.setText(getDateTextSlash(nifValidityDate))
        }
        // Each tap builds and shows a new picker under this tag in parentFragmentManager.
        datePicker.show(parentFragmentManager, "nifDateValidity")
    }

    /**
     * Same flow as the NIF picker, for the licence validity date, and also limited to today or
     * later.
     */
    private fun setDrivingValidityDate() {
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())
        val datePicker = MaterialDatePicker.Builder
            .datePicker().setTitleText(localized("mobile.booking.setDate"))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintsBuilder.build())
            .setTheme(R.style.MelledorTheme_MaterialDatePickerWithoutEdit).build()
        datePicker.addOnPositiveButtonClickListener {
            drivingLicenseValidityDate = datePicker.selection ?: 0L
            binding.drivingValidityDateText.setText(getDateTextSlash(drivingLicenseValidityDate))
        }
        datePicker.show(parentFragmentManager, "DrivingLicenseDateValidity")
    }

    /**
     * Expedition dates are limited to today or earlier by DateValidatorPointBackward.
     */
    private fun setDrivingExpeditionDate() {
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
        val datePicker = MaterialDatePicker.Builder
            .datePicker().setTitleText(localized("mobile.booking.setDate"))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintsBuilder.build())
            .setTheme(R.style.MelledorTheme_MaterialDatePickerWithoutEdit).build()
        datePicker.addOnPositiveButtonClickListener {
            drivingLicenseExpeditionDate = datePicker.selection ?: 0L
            binding.drivingExpeditionDateText.setText(getDateTextSlash(drivingLicenseExpeditionDate))
        }
        datePicker.show(parentFragmentManager, "DrivingLicenseDateExpedition")
    }

    /**
     * Licence A expedition date, with the same backward limit; it is stored apart from the B date
     * so each class is checked on its own.
     */
    private fun setDrivingAExpeditionDate() {
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
        val datePicker = MaterialDatePicker.Builder
            .datePicker().setTitleText(localized("mobile.booking.setDate"))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintsBuilder.build())
            .setTheme(R.style.MelledorTheme_MaterialDatePickerWithoutEdit).build()
        datePicker.addOnPositiveButtonClickListener {
            drivingLicenseAExpeditionDate = datePicker.selection ?: 0L
            binding.drivingExpeditionADateText.setText(getDateTextSlash(drivingLicenseAExpeditionDate))
        }
        datePicker.show(parentFragmentManager, "DrivingLicenseADateExpedition")
    }

    /**
     * Formats the milliseconds in the device's default time zone, with two-digit day and month and
     * a four-digit year.
     */
    private fun getDateTextSlash(timeInMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. On success the visible name goes into the field and the code
     * into nationalityCountry; an unsuccessful result changes nothing.
     */
    private val nationalityCountryContract =
        registerForActivityResult(SearchItemActivity.Contract()) { result ->
            if (result.success){
                binding.nationality.setText(result.item)
                nationalityCountry = result.code
            }
        }

    /**
     * The field shows the localized obtained-licence label followed by the country name, and the
     * code goes to countryDrivingLicense.
     */
    private val licenseCountryContract =
        registerForActivityResult(SearchItemActivity.Contract()) { result ->
            if (result.success){
                binding.documentLicense.setText(localized("mobile.register.obtainedLicense") + " ${result.item}")
                countryDrivingLicense = result.code
            }
        }

    /**
     * Help for the identity section shows the document image and the passport image; licence help
     * shows only the licence image. The header action and licenseExplanation both open that same
     * licence dialog.
     */
    private fun helpButtonClickListeners() = with(binding) {
        itemHeaderDocumentation.itemAction.setOnClickListener {
            showImageDialog(
                imgRes = R.drawable.dni,
                imgResPassport = R.drawable.passport_image_help,
                true,
                localized("mobile.register.explainDni")
            )
        }
        itemHeaderLicense.itemAction.setOnClickListener {
            showImageDialog(
                imgRes = R.drawable.driving_license,
                showPassport = false,
                stringRes = localized("mobile.register.explainDrivingLicense")
            )
        }
        licenseExplanation.setOnClickListener {
            showImageDialog(
                imgRes = R.drawable.driving_license,
                showPassport = false,
                stringRes = localized("mobile.register.explainDrivingLicense")
            )
        }
        licenseBHelpButton.setOnClickListener { showDescriptionLicense(localized("helpLicenseB")) }
        licenseAHelpButton.setOnClickListener { showDescriptionLicense(localized("mobile.register.helpLicenseA")) }
        licenseBDateHelpButton.setOnClickListener { showDescriptionLicense(localized("mobile.register.explainLicenceExpedition")) }
        licenseADateHelpButton.setOnClickListener { showDescriptionLicense(localized("mobile.register.explainLicenceExpedition")) }
    }

    /**
     * Each card sets its slot key and filled flag and swaps the camera icon for the cancel icon
     * before starting the permission and camera flow, so all state is in place before the scan
     * result arrives.
     */
    private fun photosClickListeners() = with(binding) {
        cardFrontalDocumentation.itemImage.setOnClickListener {
            selectedImage = IMG_DNI_FRONT
            imgDniFrontFilled = true
            cardFrontalDocumentation.cancelPhoto.visibility = VISIBLE
            cardFrontalDocumentation.iconCamera.visibility = GONE
            onCameraScanClick()
        }
        cardBackDocumentation.itemImage.setOnClickListener {
            selectedImage = IMG_DNI_REVERSE
            imgDniBackFilled = true
            cardBackDocumentation.cancelPhoto.visibility = VISIBLE
            cardBackDocumentation.iconCamera.visibility = GONE
            onCameraScanClick()
        }
        cardFrontLicense.itemImage.setOnClickListener {
            selectedImage = IMG_DRIVING_LICENSE_FRONT
            cardFrontLicense.cancelPhoto.visibility = VISIBLE
            cardFrontLicense.iconCamera.visibility = GONE
            imgLicenseFrontFilled = true
            onCameraScanClick()
        }
        cardBackLicense.itemImage.setOnClickListener {
            selectedImage = IMG_DRIVING_LICENSE_REVERSE
            cardBackLicense.cancelPhoto.visibility = VISIBLE
            cardBackLicense.iconCamera.visibility = GONE
            imgLicenseBackFilled = true
            onCameraScanClick()
        }
    }

    private fun onCameraScanClick() {
        cardCameraButtonClicked()
    }

    /**
     * Runs after the system permission request. Granting continues to the card scanner; a denial
     * sets permissionsAreAllowed to false and shows an error toast for the key.
     */
    private val cameraRequestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (PermissionUtil.allPermissionGranted(permissions)) {
                permissionsAreAllowed = true
                createIntentTakeCardPhoto()
            } else {
                permissionsAreAllowed = false
                FeedbackUtil.showErrorToastWithMessage(
                    requireContext(),
                    "mobile.common.errorPermissionsNotGranted",
                    true
                )
            }
        }

    /**
     * While permissionsAreAllowed is true, the system request is launched; it reports back without
     * a prompt if the permissions are already granted. Otherwise a dialog offers to open this
     * app's details page in system settings, with the package taken from
     * AppBuildConfiguration.PACKAGE_NAME.
     */
    private fun cardCameraButtonClicked() {
        when {
            permissionsAreAllowed -> cameraRequestPermission.launch(PermissionUtil.permissionsCamera())
            else -> {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                ).apply {
                    setTitle(" ")
                    setIcon(R.drawable.exclamationmark_circle_fill)
                    message(localized("cameraNotAllowedQuestion"))
                    negativeButton(localized("common.cancel"))
                    positiveButton(localized("common.accept")) {
                        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", AppBuildConfiguration.PACKAGE_NAME, null)
                        }
                        startActivity(intent)
                    }
                }.show()
            }
        }
    }

    /**
     * On the first scan only the OK button of the advice dialog launches the scanner. The flag is
     * cleared before the dialog is shown, so later taps launch the scanner directly even if that
     * dialog was dismissed another way.
     */
    private fun createIntentTakeCardPhoto() {
        if (cardAdviceDialog) {
            cardAdviceDialog = false
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            ).apply {
                setTitle(" ")
                setIcon(R.drawable.info_circle_fill)
                message(localized("mobile.vehicleDetail.onSurface"))
                positiveButton(localized("mobile.common.ok").uppercase()) {
                    cameraCard.launch(true)
                }
            }.show()
        } else {
            cameraCard.launch(true)
        }
    }

    /**
     * A successful scan stores the image for the current selectedImage and resets the stroke
     * colour and error text on all four cards, not only the scanned one. Any other result shows an
     * error toast.
     */
    private val cameraCard =
        registerForActivityResult(CameraCardScanActivity.Contract()) { result ->
            if (result.success) {
                setImage(result.uri)
                with(binding){
                    cardFrontalDocumentation.itemCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.colorDivider))
                    cardFrontalDocumentation.textError.visibility = GONE
                    cardBackDocumentation.itemCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.colorDivider))
                    cardBackDocumentation.textError.visibility = GONE
                    cardFrontLicense.itemCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.colorDivider))
                    cardFrontLicense.textError.visibility = GONE
                    cardBackLicense.itemCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.colorDivider))
                    cardBackLicense.textError.visibility = GONE
                }
            } else {
                FeedbackUtil.showErrorToastWithMessage(
                    requireContext(),
                    localized("mobile.common.errorPermissionsNotGranted"),
                    true
                )
            }
        }

    /**
     * uri is used as a file path. The bitmap is read, resized and passed to
     * ImageUtils.compressAndWriteBitmap, whose returned File is kept under the current slot, while
     * Glide previews the original path in that slot's view.
     */
    private fun setImage(uri: String) {
        val file = File(uri)
        val bitmap = ImageUtils.compressAndWriteBitmap(file, ImageUtils.resizeImage(ImageUtils.bitmapFromFile(file)))
        fileHashMap[selectedImage] = bitmap
        imageViewHashMap[selectedImage]?.let {
            Glide.with(requireContext()).load(uri).into(it)
        }
    }

    /**
     * imgResPassport defaults to 0 and is read only when showPassport is true; otherwise the
     * passport view keeps the visibility set in the layout.
     */
    private fun showImageDialog(
        @DrawableRes imgRes: Int,
        @DrawableRes imgResPassport: Int = 0,
        showPassport: Boolean,
        stringRes: String
    ) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.image_view_dialog, null)
        val dialogImageView = dialogView.findViewById<ImageView>(R.id.dialog_image_view)
        val dialogImagePassportView = dialogView.findViewById<ImageView>(R.id.dialog_passport_image_view)
        val dialogTextView = dialogView.findViewById<TextView>(R.id.dialog_text_view)

        dialogImageView.setImageResource(imgRes)
        if (showPassport) {
            dialogImagePassportView.setImageResource(imgResPassport)
            dialogImagePassportView.visibility = VISIBLE
        }
        dialogTextView.text = stringRes

        MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).apply {
            setTitle(" ")
            positiveButton(localized("mobile.common.ok").uppercase())
            setView(dialogView)
        }.show()
    }

    private fun showDescriptionLicense(msg: String) {
        MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).apply {
            setTitle(" ")
            message(msg)
            positiveButton(localized("mobile.common.ok").uppercase())
        }.show()
    }

    /**
     * Every check runs before the results are combined, so all faulty fields and cards are marked
     * in one pass. The licence block counts only when the checkbox is ticked or the licence is
     * mandatory; otherwise it evaluates to true.
     */
    internal fun validateView() = with(binding) {
        val isNationalityValid =
            StyleUtil.validateField(nationality, nationalityTextInput)
        val isDocumentIdentityValid =
            StyleUtil.validateField(documentIdentity, documentIdentityTextInput)
        val isNifDateValid =
            StyleUtil.validateField(nifDateText, nifDateTextInput)
        var areImagesDniValid = true
        if (!imgDniFrontFilled) {
            setFrontalDocumentationError()
            areImagesDniValid = false
        }
        if (!imgDniBackFilled) {
            setBackDocumentationError()
            areImagesDniValid = false
        }
        val requiredFieldsDni = isNationalityValid.and(isDocumentIdentityValid)
            .and(areImagesDniValid).and(isNifDateValid)
        // Inside this block the expedition-date fields are marked through validateField, but their
        // results are not part of requiredFieldsLicense; the B and A dates are enforced below by
        // licenseEDateLicenseB and licenseADateLastA.
        val requiredFieldsLicense = if (checkBoxLicense.isChecked || AppBuildConfiguration.DRIVING_LICENSE_MANDATORY) {
            val isDrivingDateValidValid =
                StyleUtil.validateField(drivingValidityDateText, drivingValidityDateTextInput)
            val isDocumentLicenseValid =
                StyleUtil.validateField(documentLicense, documentLicenseTextInput)
            // The validity date must have been picked (non-zero), which is checked separately from
            // the text field.
            val isDrivingExpirationDateFilled = getDrivingLicenseExpirationDate() != null
            var areDrivingLicenseSaved = true
            var isAnyCheckboxChecked = true
            if (!imgLicenseFrontFilled) {
                setFrontLicenseError()
                areDrivingLicenseSaved = false
            }
            if (!imgLicenseBackFilled) {
                setBackLicenseError()
                areDrivingLicenseSaved = false
            }
            if (licenseBCheckbox.isChecked) {
                StyleUtil.validateField(drivingExpeditionDateText, drivingExpeditionDateTextInput)
            }
            if (licenseACheckbox.isChecked) {
                StyleUtil.validateField(drivingExpeditionADateText, drivingExpeditionADateTextInput)
            }
            // The non-short-circuit and of both negations is true only when neither class is
            // checked.
            if (!licenseBCheckbox.isChecked and !licenseACheckbox.isChecked) {
                isAnyCheckboxChecked = false
                noLicenseDetectedError.visibility = VISIBLE
            } else noLicenseDetectedError.visibility = GONE

            isDocumentLicenseValid
                .and(isDrivingExpirationDateFilled)
                .and(areDrivingLicenseSaved)
                .and(isAnyCheckboxChecked)
        } else true

        // False only when B is checked and no expedition date was picked; for example, B checked
        // with drivingLicenseExpeditionDate at 0 gives false.
        val licenseEDateLicenseB =
            if (licenseBCheckbox.isChecked && getDrivingLicenseExpeditionDate() == null) false else true
        // With A checked and a blank class, a single-space error is put on the dropdown's layout;
        // otherwise the error is cleared.
        if (licenseACheckbox.isChecked && typeLicenseA.text.toString().isBlank())
            majorRangeLicenseA.error = " "
        else majorRangeLicenseA.error = null
        // && binds tighter than ||, so this is false when A is checked and either its date is
        // unset or its class is blank, and true whenever A is unchecked.
        val licenseADateLastA =
            if (licenseACheckbox.isChecked && getLicenseAExpeditionDate() == null || licenseACheckbox.isChecked && typeLicenseA.text.toString().isBlank()) false else true
        // The upload starts only when all four results are true; otherwise a generic error alert
        // is shown for the key.
        if (requiredFieldsDni && requiredFieldsLicense && licenseEDateLicenseB && licenseADateLastA) {
            setUploadDates()
        } else {
            FeedbackUtil.createErrorAlert(
                requireContext(),
                "errors.fieldsAndImagesForm",
                true
            )
        }
    }

    /**
     * This and the three setters below differ only in which card they mark: error stroke colour, a
     * stroke width of 2, an error-tinted camera icon and a visible message. A successful scan
     * later resets only the stroke colour and the message.
     */
    private fun setFrontalDocumentationError() = with(binding) {
        cardFrontalDocumentation.itemCard.strokeColor = ContextCompat.getColor(requireContext(), R.color.colorError)
        cardFrontalDocumentation.itemCard.strokeWidth = 2
        cardFrontalDocumentation.iconCamera.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorError))
        cardFrontalDocumentation.textError.visibility = VISIBLE
        cardFrontalDocumentation.textError.text = localized("errors.mustAddImage")
    }

    private fun setBackDocumentationError() = with(binding) {
        cardBackDocumentation.itemCard.strokeColor = ContextCompat.getColor(requireContext(), R.color.colorError)
        cardBackDocumentation.itemCard.strokeWidth = 2
        cardBackDocumentation.iconCamera.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorError))
        cardBackDocumentation.textError.visibility = VISIBLE
        cardBackDocumentation.textError.text = localized("errors.mustAddImage")
    }

    private fun setFrontLicenseError() = with(binding){
        cardFrontLicense.itemCard.strokeColor = ContextCompat.getColor(requireContext(), R.color.colorError)
        cardFrontLicense.itemCard.strokeWidth = 2
        cardFrontLicense.iconCamera.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorError))
        cardFrontLicense.textError.visibility = VISIBLE
        cardFrontLicense.textError.text = localized("errors.mustAddImage")
    }

    private fun setBackLicenseError() = with(binding){
        cardBackLicense.itemCard.strokeColor = ContextCompat.getColor(requireContext(), R.color.colorError)
        cardBackLicense.itemCard.strokeWidth = 2
        cardBackLicense.iconCamera.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorError))
        cardBackLicense.textError.visibility = VISIBLE
        cardBackLicense.textError.text = localized("errors.mustAddImage")
    }

    /**
     * Dates go through the getters, so each unpicked date is sent as null, and Country is built
     * from the stored codes even when they are null. The four new*Img flags depend on whether the
     * NIF or licence validity date was picked.
     */
    private fun setUploadDates() {
        uploadData(
            UploadDates(
                nifValidityDate = getNifExpirationDate(),
                expeditionLicenseB = getDrivingLicenseExpeditionDate(),
                expeditionLicenseA = getLicenseAExpeditionDate(),
                drivingPermissionValidityDate = getDrivingLicenseExpirationDate(),
                licenseTypeA = binding.typeLicenseA.text.toString(),
                typeLicenseType = DrivingLicenseType(drivingLicenseType),
                countryLicense = Country(countryDrivingLicense),
                identificationType = "",
                country = Country(nationalityCountry),
                typeLicenseDriving = drivingLicenseType,
                nif = binding.documentIdentity.text.toString(),
                newNifImgFront = getNifExpirationDate() != null,
                newNifImgReverse = getNifExpirationDate() != null,
                newDlImgFront = getDrivingLicenseExpirationDate() != null,
                newDlImgReverse = getDrivingLicenseExpirationDate() != null
            )
        )
    }

    /**
     * Results go to UploadDataResultHandler: on success the returned status is stored and
     * MainActivity opens in a cleared task; an error is shown in a dialog.
     */
    private fun uploadData(uploadDates: UploadDates) {
        // Every value from the LiveData of registerLicensesImage goes to the handler while the
        // view exists. fileHashMap is passed as it stands, so it holds only the slots that were
        // scanned.
        val progress = ProgressDialogFragment.newInstance()
        val handler = UploadDataResultHandler(progress, this)
        registerViewModel.registerLicensesImage(fileHashMap, uploadDates).observe(viewLifecycleOwner) { result ->
            handler(result)
        }
    }

    /**
     * Confirms the documentation without uploading; GoTo6StepResultHandler stores the status and
     * opens MainActivity on success.
     */
    internal fun goTo6Step() {
        // Same pattern with confirmDocumentation; no files and no form fields are sent.
        val progress = ProgressDialogFragment.newInstance()
        val handler = GoTo6StepResultHandler(progress, this)
        registerViewModel.confirmDocumentation().observe(viewLifecycleOwner) { result ->
            handler(result)
        }
    }

    companion object {
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        /**
         * These slot keys index imageViewHashMap and fileHashMap, and are the keys
         * registerLicensesImage receives in the file map.
         */
        private const val IMG_DNI_FRONT = "img_dni_front"
        private const val IMG_DNI_REVERSE = "img_dni_reverse"
        private const val IMG_DRIVING_LICENSE_FRONT = "img_driving_license_front"
        private const val IMG_DRIVING_LICENSE_REVERSE = "img_driving_license_reverse"
    }
}
