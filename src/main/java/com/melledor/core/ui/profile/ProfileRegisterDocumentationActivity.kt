/*
 * Runs a screen where the user photographs identity, selfie and driving-license documents, fills
 * in dates and codes, and submits them through UserProfileViewModel. The integer "type" extra
 * decides which sections setView shows and which validators validateView runs. A click on an image
 * slot stores the slot key in selectedImage, asks for camera permissions, then opens either a
 * plain camera or a card-scan activity. The result callbacks read selectedImage to put the
 * re-encoded file in fileHashMap and the preview in the matching ImageView. On save, the
 * validators set three flags, and only when all three are true is an UploadDates built and sent; a
 * successful upload finishes the activity with RESULT_OK.
 */
package com.melledor.core.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.melledor.core.R
import com.melledor.core.databinding.ProfileRegisterDocumentationActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.Country
import com.melledor.core.models.DrivingLicenseType
import com.melledor.core.models.UploadDates
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.camera.carddetection.CameraCardScanActivity
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.title
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.register.ItemToSearch
import com.melledor.core.ui.register.SearchItemActivity
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.FileUtils
import com.melledor.core.utils.ImageUtils
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Opened through the nested Contract, whose int input becomes the "type" extra read in
 * getTypeOfDocument.
 */
class ProfileRegisterDocumentationActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before setInitConfiguration. Every setup method reaches its views
     * through it, so none of them may run earlier.
     */
    private lateinit var binding: ProfileRegisterDocumentationActivityBinding
    /**
     * Supplies the person lookup and both upload calls. Each returns LiveData that this activity
     * observes as lifecycle owner.
     */
    private val userProfileViewModel: UserProfileViewModel by viewModel()

    /**
     * Screen mode taken from the "type" extra. Values 0 to 5 pick the sections in setView and the
     * validators in validateView. The default -1 leaves every section hidden and selects the
     * generic title.
     */
    var type = -1
    /**
     * Pairs of code and localized label, filled by setDrivingLicenseChoices. The dialog shows the
     * labels and maps the tapped index back to the code.
     */
    private var drivingLicenseChoices: List<Pair<String, String>> = emptyList()
    /**
     * Country codes returned by SearchItemActivity. Each stays null until the user picks a
     * country, and is wrapped in Country when the upload is built.
     */
    private var nationalityCountry: String? = null
    private var countryDrivingLicense: String? = null
    /**
     * Code of the chosen license kind from drivingLicenseChoices, or null if the choice dialog was
     * never used.
     */
    private var drivingLicenseType: String? = null
    /**
     * Picker selections in milliseconds. Zero means nothing was chosen: the check methods flag
     * zero as missing, and the getters turn it into null for the upload.
     */
    private var nifValidityDate: Long = 0
    private var drivingLicenseValidityDate: Long = 0
    private var drivingLicenseExpeditionDate: Long = 0
    private var drivingLicenseAExpeditionDate: Long = 0
    /**
     * Both maps use the companion slot keys. imageViewHashMap is filled once by setImageView.
     * fileHashMap gains one entry per captured photo and is passed whole to the upload call.
     */
    private val imageViewHashMap = HashMap<String, ImageView>()
    private val fileHashMap = HashMap<String, File>()

    /**
     * Slot key of the photo being taken. Every image click sets it before starting a capture, and
     * the capture callbacks read it afterwards to know which map entries to update.
     */
    private lateinit var selectedImage: String

    /**
     * True until the first card capture of this activity instance, which shows the surface advice
     * dialog before the scanner opens.
     */
    private var cardAdviceDialog = true
    /**
     * Only assigned here, so the license date checks that read it depend only on the dates and
     * checkboxes.
     */
    private var isLicenseAvailable = true
    /**
     * Per-slot flags, set when a capture is launched. The validators read them to decide which
     * image frames get an error, and the four document flags are also copied into UploadDates.
     */
    private var faceSelfieFilled = false
    private var faceDniSelfieFilled = false
    private var imgDniFrontFilled = false
    private var imgDniBackFilled = false
    private var imgLicenseFrontFilled = false
    private var imgLicenseBackFilled = false
    /**
     * Results of the latest validator runs. They start true, so a section whose validator is not
     * called for the current type never blocks submission.
     */
    private var selfiesValidated = true
    private var documentIdentityValidated = true
    private var documentLicenseValidated = true
    /**
     * Starts true so the first click requests permissions. Once a request is denied it turns
     * false, and later clicks open the settings dialog instead of requesting again.
     */
    private var permissionsAreAllowed  = true

    /**
     * The search item is shown after the obtained-license label, and its code is kept for the
     * upload. A cancelled search changes nothing.
     */
    private val licenseCountryContract = registerForActivityResult(SearchItemActivity.Contract()) { result ->
        if (result.success) {
            binding.itemLicense.documentLicense.setText(localized("mobile.register.obtainedLicense") + " " + result.item)
            countryDrivingLicense = result.code
        }
    }

    /**
     * Shows the picked country name in the nationality field and keeps its code for Country in the
     * upload.
     */
    private val nationalityCountryContract = registerForActivityResult(SearchItemActivity.Contract()) { result ->
        if (result.success) {
            binding.itemDocumentIdentity.documentIdentityNationalityEditText.setText(result.item)
            nationalityCountry = result.code
        }
    }

    /**
     * Result of the plain-camera permission request. When every permission is granted it continues
     * to createIntentTakePhoto; otherwise the flag drops and an error toast appears.
     */
    private val cameraRequestPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val permissionGranted = PermissionUtil.allPermissionGranted(permissions)
            if(permissionGranted) {
                permissionsAreAllowed = true
                createIntentTakePhoto()
            } else {
                permissionsAreAllowed = false
                FeedbackUtil.showErrorToastWithMessage(this, localized("mobile.common.errorPermissionsNotGranted"), true)
            }
        }

    /**
     * Same flow as cameraRequestPermission, but it continues to the card scanner through
     * createIntentTakeCardPhoto.
     */
    private val cameraRequestPermissionCard = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val permissionGranted = PermissionUtil.allPermissionGranted(permissions)
            if(permissionGranted) {
                permissionsAreAllowed = true
                createIntentTakeCardPhoto()
            } else {
                permissionsAreAllowed = false
                FeedbackUtil.showErrorToastWithMessage(this, localized("mobile.common.errorPermissionsNotGranted"), true)
            }
        }

    /**
     * TakePicture writes into the URI built in createIntentTakePhoto. On success the file is
     * decoded, resized and compressed back, and the returned file replaces the map entry. On
     * failure the entry still points to the file created for the shot.
     */
    private val getCameraImage =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if(isSuccess) {
                fileHashMap[selectedImage]?.let { photoFile ->
                    val capturedImage = ImageUtils.bitmapFromFile(photoFile)
                    val resizeCapturedImage = ImageUtils.resizePhoto(capturedImage)
                    fileHashMap[selectedImage] = ImageUtils.compressAndWriteBitmap(photoFile, resizeCapturedImage)
                    // The preview loads the resized bitmap held in memory rather than reading the
                    // written file again.
                    imageViewHashMap[selectedImage]?.let { image ->
                        Glide.with(this@ProfileRegisterDocumentationActivity)
                            .load(resizeCapturedImage).into(image)
                    }
                }
            }
        }

    /**
     * A successful scan hands the returned file path to setImage. Any other outcome shows the
     * permissions error toast.
     */
    private val cameraCard = registerForActivityResult(CameraCardScanActivity.Contract()) { result ->
        if (result.success){
            setImage(result.uri)
        } else {
            FeedbackUtil.showErrorToastWithMessage(this, localized("mobile.common.errorPermissionsNotGranted"), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileRegisterDocumentationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    /**
     * Order matters here. resetView hides every section before setView shows the ones for the
     * type. getTypeOfDocument must run before setTitleHeader and setView, because both branch on
     * type. setImageView fills the view map before any capture can use it. getPerson runs last and
     * may fill and lock the document field once the lookup answers.
     */
    private fun setInitConfiguration() {
        resetView()
        setComposeView()
        setImageView()
        getTypeOfDocument()
        setTitleHeader()
        setView()
        setToolbar()
        setOnClickListeners()
        setDrivingLicenseChoices()
        setSpinner()
        clearErrors()
        getPerson()
    }

    /**
     * The Compose save button calls validateView, which is the only route to an upload.
     */
    private fun setComposeView() {
        binding.registerData.setContent {
            ColoredButton(
                text = localized("common.save"),
                onClick = ::validateView
            )
        }
    }

    /**
     * A non-blank nif from the profile is copied into the document field, and the field is
     * disabled so the stored value is what gets sent. Results other than Success are only logged.
     */
    private fun getPerson() {
        val person = userProfileViewModel.getPersonByUsername()
        person.observe(this) {
            when (it) {
                is ResultWrapper.Success -> {
                    // isNullOrBlank also covers a null value or a null person, so in that case the
                    // field stays empty and editable.
                    if (!it.value?.nif.isNullOrBlank()) {
                        binding.itemDocumentIdentity.documentIdentityDocumentEditText.setText(it.value?.nif)
                        binding.itemDocumentIdentity.documentIdentityDocumentEditText.isEnabled = false
                    }
                }
                else -> {
                    Timber.tag("ProfileRegisterDocumentation").d("Error >>> No works load person")
                }
            }
        }
    }

    /**
     * Leaves type at -1 when the extra is missing.
     */
    private fun getTypeOfDocument() {
        if(intent.hasExtra("type")) {
            type = intent.getIntExtra("type", -1)
        }
    }

    /**
     * Types 0 to 2 use the identity title, 3 uses the license title, and 4, 5 or any other value
     * use the generic registration title.
     */
    private fun setTitleHeader(){
        when (type) {
            0,1,2 -> { binding.actionBar.actionBarTitle.text = localized("mobile.profile.updateDocumentIdentity") }
            3 -> { binding.actionBar.actionBarTitle.text = localized("mobile.profile.updateDocumentLicense")  }
            else -> { binding.actionBar.actionBarTitle.text =  localized("mobile.common.registerDocumentation")
            }
        }
    }
    /**
     * Hides the four sections so that each type only shows what setView turns back on.
     */
    private fun resetView(){
        binding.itemSelfies.selfieDocumentationLinearLayout.visibility = View.GONE
        binding.itemDocumentIdentity.documentIdentity.visibility = View.GONE
        binding.itemLicenseCheckbox.item.visibility = View.GONE
        binding.itemLicense.itemLicense.visibility = View.GONE
    }

    /**
     * Binds each slot key to its preview view. The capture callbacks look views up here by
     * selectedImage.
     */
    private fun setImageView(){
        imageViewHashMap[FACE_SELFIE] = binding.itemSelfies.cardSelfie.itemImage
        imageViewHashMap[FACE_DNI_SELFIE] = binding.itemSelfies.cardSelfieWithDocument.itemImage
        imageViewHashMap[IMG_DNI_FRONT] = binding.itemDocumentIdentity.cardFrontalDocumentation.itemImage
        imageViewHashMap[IMG_DNI_REVERSE] = binding.itemDocumentIdentity.cardBackDocumentation.itemImage
        imageViewHashMap[IMG_DRIVING_LICENSE_FRONT] = binding.itemLicense.cardFrontLicense.itemImage
        imageViewHashMap[IMG_DRIVING_LICENSE_REVERSE] = binding.itemLicense.cardBackLicense.itemImage
    }

    /**
     * Type 2 shows selfies, then identity, and each of these hides the license header row. Type 4
     * shows identity, then lets setDrivingLicenseConfiguration decide whether the license block is
     * shown or kept behind the checkbox. For layout, type 5 always keeps the license behind the
     * checkbox, whatever the build flag says. Values outside 0 to 5 leave everything hidden.
     */
    private fun setView(){
        when (type) {
            0 -> {
                showOnlySelfiesComponent()
            }
            1 -> {
                showOnlyDocumentIdentityComponent()
            }
            2 -> {
                showOnlySelfiesComponent()
                showOnlyDocumentIdentityComponent()
            }
            3-> {
                showOnlyLicenseComponent()
            }
            4 -> {
                showOnlyDocumentIdentityComponent()
                setTranslationsLicenseComponent()
                setDrivingLicenseConfiguration()
            }
            5 -> {
                showOnlySelfiesComponent()
                binding.itemLicenseCheckbox.item.visibility = View.VISIBLE
                setTranslationsLicenseComponent()
                showOnlyDocumentIdentityComponent()
                hideOnlyLicenseComponent()
            }
        }
    }

    /**
     * With DRIVING_LICENSE_MANDATORY, the license header and block are shown and the opt-in
     * checkbox is hidden. Otherwise the header is hidden and the block stays collapsed until the
     * checkbox is checked.
     */
    private fun setDrivingLicenseConfiguration(){
        if (AppBuildConfiguration.DRIVING_LICENSE_MANDATORY) {
            binding.itemHeaderLicense.root.visibility = View.VISIBLE
            binding.itemLicense.drivingLicenseEnable.visibility = View.VISIBLE
            binding.itemLicenseCheckbox.item.visibility = View.GONE
            showOnlyLicenseComponent()
        } else {
            binding.itemHeaderLicense.root.visibility = View.GONE
            binding.itemLicenseCheckbox.item.visibility = View.VISIBLE
            hideOnlyLicenseComponent()
        }
    }

    /**
     * Besides the identity labels, this also styles the license checkbox text. That works because
     * both types that show the checkbox, 4 and 5, call showOnlyDocumentIdentityComponent. The text
     * size of 10 is in sp.
     */
    private fun setDocumentIdentityTranslationsI18N(){
        binding.itemDocumentIdentity.documentIdentityTitle.itemTitle.text = localized("forms.nif")
        binding.itemDocumentIdentity.documentIdentityNationalityTextInput.hint = localized("forms.nationality")
        binding.itemDocumentIdentity.documentIdentityDocumentTextInput.hint = localized("forms.nif")
        binding.itemDocumentIdentity.frontalDocumentation.text = localized("frontDocumentation")
        binding.itemDocumentIdentity.backDocumentation.text = localized("backDocumentation")
        binding.itemDocumentIdentity.nifDateTextInput.hint = localized("common.validityDate")
        binding.itemLicenseCheckbox.itemCheckbox.text = localized("mobile.register.licenseDriving").uppercase(Locale.ROOT)
        binding.itemLicenseCheckbox.itemCheckbox.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.itemLicenseCheckbox.itemCheckbox.textSize = 10f
        binding.itemLicenseCheckbox.itemCheckbox.letterSpacing = 0.16f
    }

    /**
     * Called from setView and again from showOnlyLicenseComponent, so the labels are set whichever
     * route reveals the block.
     */
    private fun setTranslationsLicenseComponent() {
        binding.itemHeaderLicense.itemTitle.text = localized("mobile.register.licenseDriving")
        binding.itemLicense.documentLicenseTextInput.hint = localized("mobile.register.licenseDriving")
        binding.itemLicense.frontalDrivingLicense.text = localized("frontDocumentation")
        binding.itemLicense.backDrivingLicense.text = localized("backDocumentation")
        binding.itemLicense.licenseACheckbox.text = localized("mobile.register.licenseTypeA")
        binding.itemLicense.licenseBCheckbox.text = localized("mobile.register.licenseTypeB")
        binding.itemLicense.majorRangeLicenseA.hint = localized("mobile.register.majorRangeLicenseA")
        binding.itemLicense.drivingValidityDateTextInput.hint = localized("common.validityDate")
        binding.itemLicense.drivingExpeditionADateTextInput.hint = localized("mobile.profile.expeditionDateDrivingLicense")
        binding.itemLicense.drivingExpeditionDateTextInput.hint = localized("mobile.profile.expeditionDateDrivingLicense")
        binding.itemLicense.noLicenseDetectedError.text = localized("errors.selectLicense")

    }
    /**
     * Reveals the license block with the B expedition date hidden until the B checkbox is checked.
     * The help button listeners are attached each time this runs, and each attach replaces the
     * earlier one.
     */
    private fun showOnlyLicenseComponent(){
        binding.itemLicense.drivingLicenseEnable.visibility = View.VISIBLE
        binding.itemLicense.itemLicense.visibility = View.VISIBLE
        binding.itemLicense.drivingExpeditionDateTextInput.visibility = View.GONE
        // The license header row appears only for userStatus "VAL". In type 4 this runs after
        // showOnlyDocumentIdentityComponent has hidden the row, so it can turn the row back on.
        if(AppPreferenceManager().userStatus == "VAL"){
            binding.itemHeaderLicense.row.visibility = View.VISIBLE
        }
        this.setTranslationsLicenseComponent()
        binding.itemLicense.licenseAHelpButton.setOnClickListener {
            FeedbackUtil.showDescriptionAlert(this, localized("mobile.register.helpLicenseA"))
        }
        binding.itemLicense.licenseBHelpButton.setOnClickListener {
            FeedbackUtil.showDescriptionAlert(this, localized("mobile.register.explainLicenceExpedition"))
        }
    }

    /**
     * Also hides the license header row. For type 5, this happens before the checkbox and identity
     * handling.
     */
    private fun showOnlySelfiesComponent(){
        binding.itemSelfies.selfieDocumentationLinearLayout.visibility = View.VISIBLE
        binding.itemSelfies.itemHeaderSelfie.itemTitle.text = localized("mobile.register.titleSelfie")
        binding.itemSelfies.itemHeaderSelfieWithDocument.itemTitle.text = localized("mobile.register.selfieWithDocumentIdentity")
        binding.itemSelfies.itemHeaderSelfie.itemAction.setOnClickListener {
            FeedbackUtil.showPhotoAlert(this, localized("mobile.register.explainSelfie"))
        }
        binding.itemSelfies.itemHeaderSelfieWithDocument.itemAction.setOnClickListener {
            FeedbackUtil.showPhotoAlert(this, localized("mobile.register.explainSelfieDni"))
        }
        binding.itemHeaderLicense.row.visibility = View.GONE
    }

    /**
     * Unless userStatus is "NIG", the nationality and document-number fields are hidden, and
     * validateDocumentIdentity then ignores their results.
     */
    private fun showOnlyDocumentIdentityComponent(){
        binding.itemDocumentIdentity.documentIdentity.visibility = View.VISIBLE
        binding.itemHeaderLicense.row.visibility = View.GONE
        this.setDocumentIdentityTranslationsI18N()
        if (AppPreferenceManager().userStatus != "NIG"){
            binding.itemDocumentIdentity.documentIdentityNationalityTextInput.visibility = View.GONE
            binding.itemDocumentIdentity.documentIdentityDocumentTextInput.visibility = View.GONE
        }
        binding.itemDocumentIdentity.documentIdentityTitle.itemAction.setOnClickListener {
        showImageDialog(resId = R.drawable.dni, resPassport = R.drawable.passport_image_help, passport = true, stringResId = localized("mobile.register.explainDni"))
        }
    }

    /**
     * Resets the error state of every text input at start, including inputs in sections that stay
     * hidden.
     */
    private fun clearErrors(){
        StyleUtil.clearErrorFieldEditText(binding.itemDocumentIdentity.documentIdentityNationalityEditText, binding.itemDocumentIdentity.documentIdentityNationalityTextInput)
        StyleUtil.clearErrorFieldEditText(binding.itemDocumentIdentity.documentIdentityDocumentEditText, binding.itemDocumentIdentity.documentIdentityDocumentTextInput)
        StyleUtil.clearErrorFieldEditText(binding.itemDocumentIdentity.nifDateText, binding.itemDocumentIdentity.nifDateTextInput)
        StyleUtil.clearErrorFieldEditText(binding.itemLicense.documentLicense, binding.itemLicense.documentLicenseTextInput)
        StyleUtil.clearErrorFieldEditText(binding.itemLicense.drivingValidityDateText, binding.itemLicense.drivingValidityDateTextInput)
        StyleUtil.clearErrorFieldEditText(binding.itemLicense.drivingExpeditionDateText, binding.itemLicense.drivingExpeditionDateTextInput)
        StyleUtil.clearErrorFieldAutoComplete(binding.itemLicense.typeLicenseA, binding.itemLicense.majorRangeLicenseA)
        StyleUtil.clearErrorFieldEditText(binding.itemLicense.drivingExpeditionADateText, binding.itemLicense.drivingExpeditionADateTextInput)
    }

        /**
         * Only collapses the block. Values already entered stay in their fields and in the date
         * fields of this class.
         */
        private fun hideOnlyLicenseComponent(){
        binding.itemLicense.itemLicense.visibility = View.GONE
    }

    /**
     * When the primary and header colors are equal, the chevron is tinted with the on-header color
     * rather than the primary color, which would match the header. Back navigation finishes
     * without setting a result, so the Contract reports false.
     */
    private fun setToolbar(){
        binding.actionBar.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.chevron_left)
         val headerColor = ContextCompat.getColor(this, R.color.colorPrimary) == ContextCompat.getColor(this, R.color.colorHeader)

        binding.actionBar.toolbar.navigationIcon?.setTint(if (headerColor) {
            ContextCompat.getColor(this, R.color.colorOnHeader)
        } else {
            ContextCompat.getColor(this, R.color.colorPrimary)
        })

        binding.actionBar.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * The passport image is shown only when passport is true; otherwise resPassport is ignored, so
     * the license help passes 0. Despite its name, stringResId holds text that is already
     * localized, not a resource id.
     */
    private fun showImageDialog(resId: Int, resPassport: Int, passport: Boolean, stringResId: String){

        val view = LayoutInflater.from(this).inflate(R.layout.image_view_dialog, null)
        val imageView = view.findViewById<ImageView>(R.id.dialog_image_view)
        val imagePassportView = view.findViewById<ImageView>(R.id.dialog_passport_image_view)
        val textView = view.findViewById<TextView>(R.id.dialog_text_view)

        imageView.setImageResource(resId)
        if(passport){
            imagePassportView.setImageResource(resPassport)
            imagePassportView.visibility = View.VISIBLE
        }
        textView.text = stringResId

        val builder = MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
        builder.positiveButton(localized("mobile.common.ok").uppercase(Locale.ROOT))
        builder.setView(view)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Tapping the license field opens a list of the two labels, and the tapped index maps back to
     * the code.
     */
    private fun setDrivingLicenseChoices() {
        drivingLicenseChoices = listOf(
            Pair("INT", localized("mobile.register.internationalLicense")),
            Pair("OBF", localized("mobile.register.obtainedLicense"))
        )
        val driverLicenseDialogList = drivingLicenseChoices.map { it.second }
        binding.itemLicense.documentLicense.setOnClickListener {
            val builder = MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
            builder.title(localized("mobile.register.drivingLicenseQuestion"))
            builder.setItems(driverLicenseDialogList.toTypedArray()) { dialog, which ->
                drivingLicenseType = drivingLicenseChoices[which].first
                // "OBF" opens the country search, whose callback writes the field text. "INT"
                // writes its label directly and leaves countryDrivingLicense as it was.
                if (drivingLicenseType == "OBF") {
                    licenseCountryContract.launch(ItemToSearch(0, ""))
                } else if (drivingLicenseType == "INT") {
                    binding.itemLicense.documentLicense.setText(drivingLicenseChoices[which].second)
                }
                dialog.dismiss()
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Choices for the A subcategory field. The selected text is read back as subCategory and must
     * not be blank when A is checked.
     */
    private fun setSpinner(){
        val licenses = ArrayList<String>()
        licenses.add("AM")
        licenses.add("A1")
        licenses.add("A2")
        licenses.add("A")
        val adapter = ArrayAdapter(this, R.layout.item_exposed_dropdown_popup, licenses)
        binding.itemLicense.typeLicenseA.setAdapter(adapter)
    }

    /**
     * Each image card sets selectedImage before starting a capture. Selfie cards use the plain
     * camera. Identity and license cards use the card scanner, and they switch the camera icon to
     * the cancel icon as soon as they are tapped, before any photo exists.
     */
    private fun setOnClickListeners(){
        binding.itemDocumentIdentity.documentIdentityNationalityEditText.setOnClickListener {
            nationalityCountryContract.launch(ItemToSearch(0, ""))
        }
        // Checking expands the license block and unchecking collapses it. validateDrivingLicense
        // reads the same checkbox to decide whether the license must be valid.
        binding.itemLicenseCheckbox.itemCheckbox.setOnCheckedChangeListener{ _, isChecked ->
            if (isChecked) {
                this.showOnlyLicenseComponent()
            } else {
                this.hideOnlyLicenseComponent()
            }
        }
        binding.itemHeaderLicense.itemAction.setOnClickListener {
            showImageDialog(resId = R.drawable.driving_license, resPassport = 0, passport = false, stringResId = localized("mobile.register.explainDrivingLicense"))
        }
        // The A checkbox toggles the subcategory and A expedition date inputs, and the B checkbox
        // toggles the B expedition date input. Hidden inputs keep any value already picked.
        binding.itemLicense.licenseACheckbox.setOnCheckedChangeListener{ _, isChecked ->
            if (isChecked) {
                binding.itemLicense.linearLayoutLicenseA.visibility = View.VISIBLE
                binding.itemLicense.drivingExpeditionADateTextInput.visibility = View.VISIBLE
                binding.itemLicense.majorRangeLicenseA.visibility = View.VISIBLE
            } else {
                binding.itemLicense.linearLayoutLicenseA.visibility = View.GONE
                binding.itemLicense.drivingExpeditionADateTextInput.visibility = View.GONE
                binding.itemLicense.majorRangeLicenseA.visibility = View.GONE
            }
        }
        binding.itemLicense.licenseBCheckbox.setOnCheckedChangeListener{  _, isChecked ->
            if (isChecked) {
                binding.itemLicense.drivingExpeditionDateTextInput.visibility = View.VISIBLE
            } else {
                binding.itemLicense.drivingExpeditionDateTextInput.visibility = View.GONE
            }
        }
        binding.itemSelfies.cardSelfie.itemImage.setOnClickListener {
            selectedImage = FACE_SELFIE
            onCameraNormalClick()
        }
        binding.itemSelfies.cardSelfieWithDocument.itemImage.setOnClickListener {
            selectedImage = FACE_DNI_SELFIE
            onCameraNormalClick()
        }
        binding.itemDocumentIdentity.cardFrontalDocumentation.itemImage.setOnClickListener {
            selectedImage = IMG_DNI_FRONT
            binding.itemDocumentIdentity.cardFrontalDocumentation.cancelPhoto.visibility = View.VISIBLE
            binding.itemDocumentIdentity.cardFrontalDocumentation.iconCamera.visibility = View.GONE
            onCameraScanClick()
        }
        binding.itemDocumentIdentity.cardBackDocumentation.itemImage.setOnClickListener {
            selectedImage = IMG_DNI_REVERSE
            binding.itemDocumentIdentity.cardBackDocumentation.cancelPhoto.visibility = View.VISIBLE
            binding.itemDocumentIdentity.cardBackDocumentation.iconCamera.visibility = View.GONE
            onCameraScanClick()
        }
        binding.itemLicense.cardFrontLicense.itemImage.setOnClickListener {
            selectedImage = IMG_DRIVING_LICENSE_FRONT
            binding.itemLicense.cardFrontLicense.cancelPhoto.visibility = View.VISIBLE
            binding.itemLicense.cardFrontLicense.iconCamera.visibility = View.GONE
            onCameraScanClick()
        }
        binding.itemLicense.cardBackLicense.itemImage.setOnClickListener {
            selectedImage = IMG_DRIVING_LICENSE_REVERSE
            binding.itemLicense.cardBackLicense.cancelPhoto.visibility = View.VISIBLE
            binding.itemLicense.cardBackLicense.iconCamera.visibility = View.GONE
            onCameraScanClick()
        }
        binding.itemDocumentIdentity.nifDateText.setOnClickListener {
            setNifValidityDate()
        }

        binding.itemLicense.drivingValidityDateText.setOnClickListener {
            setDrivingValidityDate()
        }

        binding.itemLicense.drivingExpeditionDateText.setOnClickListener {
            setDrivingExpeditionDate()
        }

        binding.itemLicense.drivingExpeditionADateText.setOnClickListener {
            setDrivingAExpeditionDate()
        }
    }

    /**
     * Thin wrapper that leads to the same permission path as cameraButtonClicked.
     */
    private fun onCameraNormalClick() {
        cameraButtonClicked()
    }

    /**
     * While permissionsAreAllowed is true, the request is launched even if the permissions are
     * already held; the result callback then continues to the capture.
     */
    private fun cameraButtonClicked() {
        if (permissionsAreAllowed) {
            cameraRequestPermission.launch(PermissionUtil.permissionsCamera())
        } else {
            goToPermissionsApp()
        }
    }

    /**
     * The file is created in getOutputDirectory and shared with the camera through the
     * FileProvider authority made of packageName plus ".provider".
     */
    private fun createIntentTakePhoto() {
        val photoFile = FileUtils.createFile(getOutputDirectory(this), FILENAME, PHOTO_EXTENSION)
        val photoURI = FileProvider.getUriForFile(this,"${packageName}.provider", photoFile)
        // launch only schedules the camera, so the map entry written on the next line is in place
        // by the time getCameraImage runs.
        getCameraImage.launch(photoURI)
        fileHashMap[selectedImage] = photoFile
        // The filled flag and the neutral stroke are set at launch time, before the camera reports
        // success.
        if(selectedImage == FACE_SELFIE) {
            faceSelfieFilled = true
            binding.itemSelfies.cardSelfie.itemImage.setStrokeColorResource(R.color.colorDivider)
        } else if (selectedImage == FACE_DNI_SELFIE) {
            faceDniSelfieFilled = true
            binding.itemSelfies.cardSelfieWithDocument.itemImage.setStrokeColorResource(R.color.colorDivider)
        }
    }

    private fun onCameraScanClick() {
        cardCameraButtonClicked()
    }

    private fun cardCameraButtonClicked() {
        if (permissionsAreAllowed) {
            cameraRequestPermissionCard.launch(PermissionUtil.permissionsCamera())
        } else {
            goToPermissionsApp()
        }
    }

    /**
     * The filled flag for the slot is set immediately on either path, even if the advice dialog is
     * dismissed or the scan fails.
     */
    private fun createIntentTakeCardPhoto() {
        // On the first card capture, the scanner opens only from the advice dialog's OK button.
        // Later captures open it directly.
        if(cardAdviceDialog){
            cardAdviceDialog = false
            val builder = MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
                .setIcon(R.drawable.info_circle_fill)
            builder.message(localized("mobile.vehicleDetail.onSurface"))
            builder.positiveButton(localized("mobile.common.ok").uppercase(Locale.ROOT)) {
                cameraCard.launch(true)
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        } else {
            cameraCard.launch(true)
        }
        when(selectedImage){
            IMG_DNI_FRONT -> { imgDniFrontFilled = true
                binding.itemDocumentIdentity.cardFrontalDocumentation.itemImage.setStrokeColorResource(R.color.colorDivider)
            }
            IMG_DNI_REVERSE -> { imgDniBackFilled = true
                binding.itemDocumentIdentity.cardBackDocumentation.itemImage.setStrokeColorResource(R.color.colorDivider) }
            IMG_DRIVING_LICENSE_REVERSE -> { imgLicenseBackFilled = true
                binding.itemLicense.cardBackLicense.itemImage.setStrokeColorResource(R.color.colorDivider) }
            IMG_DRIVING_LICENSE_FRONT -> { imgLicenseFrontFilled = true
                binding.itemLicense.cardFrontLicense.itemImage.setStrokeColorResource(R.color.colorDivider) }
        }
    }

    /**
     * Offers to open the system settings page for AppBuildConfiguration.PACKAGE_NAME. Cancel just
     * closes the dialog.
     */
    private fun goToPermissionsApp() {
        val builder = MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)
        builder.message(localized("cameraNotAllowedQuestion"))
        builder.negativeButton(localized("common.cancel"))
        builder.positiveButton(localized("common.accept")) {
            startActivity(
                Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", AppBuildConfiguration.PACKAGE_NAME, null)
            ))
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * The uri string is used as a file path. The image is decoded, resized and re-encoded, and the
     * file returned by compressAndWriteBitmap is the one stored for upload.
     */
    private fun setImage(uri: String) {

        val file = File(uri)
        val capturedImage = ImageUtils.bitmapFromFile(file)
        val resizeCapturedImage = ImageUtils.resizePhoto(capturedImage)
        val newFile = ImageUtils.compressAndWriteBitmap(file, resizeCapturedImage)

        fileHashMap[selectedImage] = newFile
        // The preview loads from the path the scanner returned, not from newFile.
        imageViewHashMap[selectedImage]?.let { image ->
            Glide.with(this@ProfileRegisterDocumentationActivity)
                .load(uri).into(image)
        }
    }

    /**
     * DateValidatorPointForward.now() allows only today and later days, and today is preselected.
     */
    private fun setNifValidityDate() {
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())
        val datePickerNifValidity = MaterialDatePicker.Builder.datePicker()
            .setTitleText(localized("mobile.booking.setDate"))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraints.build())
            .setTheme(R.style.MelledorTheme_MaterialDatePickerWithoutEdit)
            .build()

        datePickerNifValidity.addOnPositiveButtonClickListener {
            // A null selection is stored as 0, which checkNifExpirationDate treats as missing.
            nifValidityDate = datePickerNifValidity.selection ?: 0
            binding.itemDocumentIdentity.nifDateText.setText(getDateTextSlash(nifValidityDate))
        }
        datePickerNifValidity.show(this@ProfileRegisterDocumentationActivity.supportFragmentManager, "nifDateVailidity")
    }

    /**
     * Same picker as the NIF date, used for license validity, with its own fragment tag.
     */
    private fun setDrivingValidityDate() {
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())
        val datePickerDrivingLicenseValidity = MaterialDatePicker.Builder.datePicker()
            .setTitleText(localized("mobile.booking.setDate"))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraints.build())
            .setTheme(R.style.MelledorTheme_MaterialDatePickerWithoutEdit)
            .build()

        datePickerDrivingLicenseValidity.addOnPositiveButtonClickListener {
            drivingLicenseValidityDate = datePickerDrivingLicenseValidity.selection ?: 0
            binding.itemLicense.drivingValidityDateText.setText(getDateTextSlash(drivingLicenseValidityDate))
        }
        datePickerDrivingLicenseValidity.show(this@ProfileRegisterDocumentationActivity.supportFragmentManager, "DrivingLicenseDateVailidity")
    }

    /**
     * DateValidatorPointBackward.now() allows only today and earlier days, and the A expedition
     * date picker uses the same rule.
     */
    private fun setDrivingExpeditionDate() {
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
        val datePickerDrivingLicenseExpedition = MaterialDatePicker.Builder.datePicker()
            .setTitleText(localized("mobile.booking.setDate"))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraints.build())
            .setTheme(R.style.MelledorTheme_MaterialDatePickerWithoutEdit)
            .build()

        datePickerDrivingLicenseExpedition.addOnPositiveButtonClickListener {
            drivingLicenseExpeditionDate = datePickerDrivingLicenseExpedition.selection ?: 0
            binding.itemLicense.drivingExpeditionDateText.setText(getDateTextSlash(drivingLicenseExpeditionDate))
        }
        datePickerDrivingLicenseExpedition.show(this@ProfileRegisterDocumentationActivity.supportFragmentManager, "DrivingLicenseDateExpedition")
    }

    private fun setDrivingAExpeditionDate() {
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
        val datePickerDrivingLicenseAExpedition = MaterialDatePicker.Builder.datePicker()
            .setTitleText(localized("mobile.booking.setDate"))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraints.build())
            .setTheme(R.style.MelledorTheme_MaterialDatePickerWithoutEdit)
            .build()

        datePickerDrivingLicenseAExpedition.addOnPositiveButtonClickListener {
            drivingLicenseAExpeditionDate = datePickerDrivingLicenseAExpedition.selection ?: 0
            binding.itemLicense.drivingExpeditionADateText.setText(getDateTextSlash(drivingLicenseAExpeditionDate))
        }
        datePickerDrivingLicenseAExpedition.show(this@ProfileRegisterDocumentationActivity.supportFragmentManager, "DrivingLicenseADateExpedition")
    }

    /**
     * Formats picker milliseconds as day/month/year with slashes, using the device's default
     * locale and a Calendar in the default time zone.
     */
    private fun getDateTextSlash(timeInMillis: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeInMillis
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return sdf.format(cal.time)
    }

    /**
     * Zero means no date was picked: the input gets the required-value error and false is
     * returned. Otherwise the error is cleared and true is returned.
     */
    private fun checkNifExpirationDate(): Boolean {
        return (if (nifValidityDate == 0L) {
                binding.itemDocumentIdentity.nifDateTextInput.error =
                    localized("mobile.auth.youMustEnterValue")
                false
            } else {
                binding.itemDocumentIdentity.nifDateTextInput.error = null
                true
            })
    }

    /**
     * Reports a missing date only when B is checked. With B unchecked, the error is cleared and
     * true is returned even though no date exists.
     */
    private fun checkDrivingLicenseExpeditionDate(): Boolean {
            return (if ((drivingLicenseExpeditionDate == 0L) && (binding.itemLicense.licenseBCheckbox.isChecked && isLicenseAvailable)) {
            binding.itemLicense.drivingExpeditionDateTextInput.error =
                localized("mobile.auth.youMustEnterValue")
            false
        } else {
            binding.itemLicense.drivingExpeditionDateTextInput.error = null
            true
        })
    }

    /**
     * Same rule as the B check, applied to the A checkbox and the A expedition date.
     */
    private fun checkLicenseAExpeditionDate(): Boolean {
        return (if ((drivingLicenseAExpeditionDate == 0L) && (binding.itemLicense.licenseACheckbox.isChecked && isLicenseAvailable)) {
            binding.itemLicense.drivingExpeditionADateTextInput.error =
                localized("mobile.auth.youMustEnterValue")
            false
        } else {
            binding.itemLicense.drivingExpeditionADateTextInput.error = null
            true
        })
    }

    /**
     * Validity is required whenever the license is validated, whatever the A and B checkboxes say.
     */
    private fun checkDrivingLicenseExpirationDate(): Boolean {
        return (if ((drivingLicenseValidityDate == 0L) && (isLicenseAvailable)) {
            binding.itemLicense.drivingValidityDateTextInput.error =
                localized("mobile.auth.youMustEnterValue")
            false
        } else {
            binding.itemLicense.drivingValidityDateTextInput.error = null
            true
        })
    }

    /**
     * The getters turn the zero sentinel into null for UploadDates. For example, nifValidityDate 0
     * gives null, while a picked value is returned unchanged.
     */
    private fun getNifExpirationDate(): Long? {
        return (if (nifValidityDate != 0L) {
            nifValidityDate
        } else {
            null
        })
    }

    private fun getLicenseBExpeditionDate(): Long? {
        return (if (drivingLicenseExpeditionDate != 0L) {
            drivingLicenseExpeditionDate
        } else {
            null
        })
    }

    /**
     * Returns a picked A date even if the A checkbox was later unchecked; the B getter behaves the
     * same way.
     */
    private fun getLicenseAExpeditionDate(): Long? {
        return (if (drivingLicenseAExpeditionDate != 0L) {
            drivingLicenseAExpeditionDate
        } else {
            null
        })
    }

    private fun getDrivingLicenseExpirationDate(): Long? {
        return (if (drivingLicenseValidityDate != 0L) {
            drivingLicenseValidityDate
        } else {
            null
        })
    }

    /**
     * Runs the validators for the type, then requires all three flags. For example, type 0 with
     * both selfies taken sets selfiesValidated true and leaves the other two flags at their
     * earlier values, true on a first save, so it proceeds to setUploadDates.
     */
    fun validateView(){
        when (type) {
            0 -> {
                this.validateSelfies()
            }
            1 -> {
                this.validateDocumentIdentity()
            }
            2 -> {
                this.validateSelfies()
                this.validateDocumentIdentity()
            }
            3 -> {
                this.validateDrivingLicense()
            }
            4 -> {
                this.validateDocumentIdentity()
                this.validateDrivingLicense()
            }
            5 -> {
                this.validateSelfies()
                this.validateDocumentIdentity()
                this.validateDrivingLicense()
            }
        }

        // Any false flag shows the form error alert, and nothing is sent.
        if(selfiesValidated && documentIdentityValidated && documentLicenseValidated){
            this.setUploadDates()
        } else {
            FeedbackUtil.createErrorAlert(this, "errors.fieldsAndImagesForm", true)
        }
    }

    /**
     * The local vals shadow the fields with the same names. Here drivingLicenseType and the two
     * Country values are the wrapped objects, while this.drivingLicenseType passes the raw code
     * string. The arguments are positional and must stay in UploadDates' order.
     */
    private fun setUploadDates() {
        val nifExpirationDate = getNifExpirationDate()
        val licenseBExpeditionDate = getLicenseBExpeditionDate()
        val licenseAExpeditionDate = getLicenseAExpeditionDate()
        val drivingLicenseExpirationDate = getDrivingLicenseExpirationDate()
        // Read from the field even when A is unchecked, so any earlier selection is included.
        val subCategory = binding.itemLicense.typeLicenseA.text.toString()
        val drivingLicenseType = DrivingLicenseType(drivingLicenseType)
        val countryDrivingLicense = Country(countryDrivingLicense)
        val nationalityCountry = Country(nationalityCountry)
        val documentNif = binding.itemDocumentIdentity.documentIdentityDocumentEditText.text.toString()

        val uploadDates = UploadDates(
            nifExpirationDate,
            licenseBExpeditionDate,
            licenseAExpeditionDate,
            drivingLicenseExpirationDate,
            subCategory,
            drivingLicenseType,
            countryDrivingLicense,
            "",
            nationalityCountry,
            this.drivingLicenseType,
            documentNif,
            imgDniFrontFilled,
            imgDniBackFilled,
            imgLicenseFrontFilled,
            imgLicenseBackFilled
        )

        // userStatus "NVA" or "NIG" sends through registerLicensesImage; any other status uses
        // updateDocumentation. Both calls take the same file map and UploadDates.
        if (AppPreferenceManager().userStatus == "NVA" || AppPreferenceManager().userStatus == "NIG" ) {
            this.setDocumentationData(uploadDates)
        } else {
            this.updateDocumentation(uploadDates)
        }
    }


    /**
     * Each call creates a new progress fragment and a new LiveData observer. Loading shows the
     * fragment, and Success dismisses it and finishes with RESULT_OK. Any other result only
     * dismisses it, leaving the form open for another save.
     */
    private fun updateDocumentation(uploadDates: UploadDates) {
        val progressDialogFragment = ProgressDialogFragment.newInstance()
        val request = userProfileViewModel.updateDocumentation(fileHashMap, uploadDates)
        request.observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> progressDialogFragment.show(supportFragmentManager, "progress")
                is ResultWrapper.Success -> {
                    progressDialogFragment.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> progressDialogFragment.dismiss()
            }
        }
    }

    /**
     * Same result handling as updateDocumentation, but through registerLicensesImage.
     */
    private fun setDocumentationData(uploadDates: UploadDates) {
        val progressDialogFragment = ProgressDialogFragment.newInstance()
        val request = userProfileViewModel.registerLicensesImage(fileHashMap, uploadDates)
        request.observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> progressDialogFragment.show(supportFragmentManager, "progress")
                is ResultWrapper.Success -> {
                    progressDialogFragment.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> progressDialogFragment.dismiss()
            }
        }
    }

    /**
     * Passing needs at least two entries in fileHashMap, counted across all slots. The per-selfie
     * flags only decide which error frames are drawn when the test fails. For example, one selfie
     * alone gives size 1, so the other selfie slot gets its error and selfiesValidated becomes
     * false.
     */
    private fun validateSelfies() {
        when(fileHashMap.size >= 2) {
            false -> {
                if (!faceSelfieFilled) {
                    setFaceSelfieFilledError()
                }
                if (!faceDniSelfieFilled) {
                    setFaceDocumentationFilledError()
                }
                selfiesValidated = false
            }
            else -> {
                selfiesValidated = true
            }
        }
    }

    /**
     * Error style for the selfie card: an error-colored stroke of width 2 pixels, a tinted camera
     * icon and the must-add-image text.
     */
    private fun setFaceSelfieFilledError() {
        binding.itemSelfies.cardSelfie.itemCard.strokeColor = ContextCompat.getColor(this, R.color.colorError)
        binding.itemSelfies.cardSelfie.itemCard.strokeWidth = 2
        binding.itemSelfies.cardSelfie.iconCamera.setColorFilter(ContextCompat.getColor(this, R.color.colorError))
        binding.itemSelfies.cardSelfie.textError.visibility = View.VISIBLE
        binding.itemSelfies.cardSelfie.textError.text = localized("errors.mustAddImage")
    }

    /**
     * Same error style, applied to the selfie-with-document card.
     */
    private fun setFaceDocumentationFilledError() {
        binding.itemSelfies.cardSelfieWithDocument.itemCard.strokeColor = ContextCompat.getColor(this, R.color.colorError)
        binding.itemSelfies.cardSelfieWithDocument.itemCard.strokeWidth = 2
        binding.itemSelfies.cardSelfieWithDocument.iconCamera.setColorFilter(ContextCompat.getColor(this, R.color.colorError))
        binding.itemSelfies.cardSelfieWithDocument.textError.visibility = View.VISIBLE
        binding.itemSelfies.cardSelfieWithDocument.textError.text = localized("errors.mustAddImage")
    }

    /**
     * Both text fields go through StyleUtil.validateField on every call. Their results count only
     * for userStatus "NIG", which matches those fields being hidden for any other status.
     */
    private fun validateDocumentIdentity(){
        val nationality = StyleUtil.validateField(binding.itemDocumentIdentity.documentIdentityNationalityEditText, binding.itemDocumentIdentity.documentIdentityNationalityTextInput)
        val nifDocument = StyleUtil.validateField(binding.itemDocumentIdentity.documentIdentityDocumentEditText, binding.itemDocumentIdentity.documentIdentityDocumentTextInput)
        var nifExpirationDateOk = checkNifExpirationDate()

        // A missing front or back image forces the date result to false, so the images gate the
        // identity section for every status.
        if(!imgDniFrontFilled){
            this.setFrontalDocumentationError()
            nifExpirationDateOk = false
        }
        if(!imgDniBackFilled){
            this.setBackDocumentationError()
            nifExpirationDateOk = false
        }

        documentIdentityValidated = if (AppPreferenceManager().userStatus == "NIG"){
          nationality && nifDocument && nifExpirationDateOk
        } else {
          nifExpirationDateOk
        }
    }

    /**
     * Same error style, applied to the front identity card.
     */
    private fun setFrontalDocumentationError() {
        binding.itemDocumentIdentity.cardFrontalDocumentation.itemCard.strokeColor = ContextCompat.getColor(this, R.color.colorError)
        binding.itemDocumentIdentity.cardFrontalDocumentation.itemCard.strokeWidth = 2
        binding.itemDocumentIdentity.cardFrontalDocumentation.iconCamera.setColorFilter(ContextCompat.getColor(this, R.color.colorError))
        binding.itemDocumentIdentity.cardFrontalDocumentation.textError.visibility = View.VISIBLE
        binding.itemDocumentIdentity.cardFrontalDocumentation.textError.text = localized("errors.mustAddImage")
    }

    /**
     * Same error style, applied to the back identity card.
     */
    private fun setBackDocumentationError() {
        binding.itemDocumentIdentity.cardBackDocumentation.itemCard.strokeColor = ContextCompat.getColor(this, R.color.colorError)
        binding.itemDocumentIdentity.cardBackDocumentation.itemCard.strokeWidth = 2
        binding.itemDocumentIdentity.cardBackDocumentation.iconCamera.setColorFilter(ContextCompat.getColor(this, R.color.colorError))
        binding.itemDocumentIdentity.cardBackDocumentation.textError.visibility = View.VISIBLE
        binding.itemDocumentIdentity.cardBackDocumentation.textError.text = localized("errors.mustAddImage")
    }

    /**
     * The license is validated when the checkbox is checked, when type is 3, or when
     * DRIVING_LICENSE_MANDATORY is set, including type 5, where the layout ignores that flag.
     * Otherwise documentLicenseValidated keeps its earlier value. Each check call sits on the left
     * of its &&, so its error label is set even when another result is already false.
     */
    private fun validateDrivingLicense(){
        if(binding.itemLicenseCheckbox.itemCheckbox.isChecked || type == 3 || AppBuildConfiguration.DRIVING_LICENSE_MANDATORY){
            val drivingLicenseTypeOk = StyleUtil.validateField(binding.itemLicense.documentLicense, binding.itemLicense.documentLicenseTextInput)
            val imgDrivingLicenseFrontOk = imgLicenseFrontFilled
            var licenseImages = true
            if(!imgDrivingLicenseFrontOk){
                this.setFrontLicenseError()
                licenseImages = false
            }
            if(!imgLicenseBackFilled){
                this.setBackLicenseError()
                licenseImages = false
            }
            // Combines the validity date check with the image result; both later conditions build
            // on it.
            val expiredDateOk = checkDrivingLicenseExpirationDate() && licenseImages
            val validLicenseType: Boolean
            // At least one of A or B must be checked; otherwise the no-license message is shown.
            if (!(binding.itemLicense.licenseBCheckbox.isChecked || binding.itemLicense.licenseACheckbox.isChecked)) {
                binding.itemLicense.noLicenseDetectedError.visibility = View.VISIBLE
                validLicenseType = false
            } else {
                binding.itemLicense.noLicenseDetectedError.visibility = View.GONE
                validLicenseType = true
            }

            val expirationDateBOk = if (binding.itemLicense.licenseBCheckbox.isChecked) {
                checkDrivingLicenseExpeditionDate() && expiredDateOk
            } else {
                expiredDateOk
            }
            // Repeats the B date test without touching the error label, so it also fails when B is
            // checked and no date exists.
            val expeditionDateBOk = !(binding.itemLicense.licenseBCheckbox.isChecked && drivingLicenseExpeditionDate == 0L)

            // With A checked, a blank subcategory gets an error here, and expeditionDateAOk below
            // fails for the same case.
            if (binding.itemLicense.licenseACheckbox.isChecked && binding.itemLicense.typeLicenseA.text.toString().isBlank()) {
                binding.itemLicense.majorRangeLicenseA.error = localized("mobile.auth.youMustEnterValue")
            } else {
                binding.itemLicense.majorRangeLicenseA.error = null
            }

            val expirationDateAOk = if (binding.itemLicense.licenseACheckbox.isChecked) {
                checkLicenseAExpeditionDate() && expirationDateBOk
            } else {
                expirationDateBOk
            }

            // With A unchecked, neither the A date nor the subcategory matters.
            val expeditionDateAOk = if (binding.itemLicense.licenseACheckbox.isChecked) {
                drivingLicenseAExpeditionDate != 0L && !binding.itemLicense.typeLicenseA.text.toString().isBlank()
            } else {
                true
            }
            // Example: B checked, A unchecked, both images present, license kind chosen, validity
            // date picked, but no B expedition date. checkDrivingLicenseExpeditionDate fails, so
            // expirationDateBOk and expeditionDateBOk are both false and the section fails.
            documentLicenseValidated = expeditionDateBOk && expeditionDateAOk && validLicenseType && drivingLicenseTypeOk && licenseImages && expirationDateAOk
        }
    }

    /**
     * Same error style, applied to the front license card.
     */
    private fun setFrontLicenseError() {
        binding.itemLicense.cardFrontLicense.itemCard.strokeColor = ContextCompat.getColor(this, R.color.colorError)
        binding.itemLicense.cardFrontLicense.itemCard.strokeWidth = 2
        binding.itemLicense.cardFrontLicense.iconCamera.setColorFilter(ContextCompat.getColor(this, R.color.colorError))
        binding.itemLicense.cardFrontLicense.textError.visibility = View.VISIBLE
        binding.itemLicense.cardFrontLicense.textError.text = localized("errors.mustAddImage")
    }

    /**
     * Same error style, applied to the back license card.
     */
    private fun setBackLicenseError() {
        binding.itemLicense.cardBackLicense.itemCard.strokeColor = ContextCompat.getColor(this, R.color.colorError)
        binding.itemLicense.cardBackLicense.itemCard.strokeWidth = 2
        binding.itemLicense.cardBackLicense.iconCamera.setColorFilter(ContextCompat.getColor(this, R.color.colorError))
        binding.itemLicense.cardBackLicense.textError.visibility = View.VISIBLE
        binding.itemLicense.cardBackLicense.textError.text = localized("errors.mustAddImage")
    }

    /**
     * Slot keys shared by imageViewHashMap, fileHashMap, selectedImage and the when branches that
     * set the filled flags.
     */
    companion object {
        private const val FACE_SELFIE = "face_selfie"
        private const val FACE_DNI_SELFIE = "face_dni_selfie"

        private const val IMG_DRIVING_LICENSE_FRONT = "img_driving_license_front"
        private const val IMG_DRIVING_LICENSE_REVERSE = "img_driving_license_reverse"

        private const val IMG_DNI_FRONT = "img_dni_front"
        private const val IMG_DNI_REVERSE = "img_dni_reverse"

        /**
         * Passed together with PHOTO_EXTENSION to FileUtils.createFile when a plain-camera photo
         * file is made.
         */
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"

        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)

        // Falls back to internal storage when no external media directory is usable
        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            // Uses a subfolder named after the app inside the first external media directory,
            // creating it if needed. The result of mkdirs is not checked; exists() below decides
            // instead.
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() } }
            return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
        }
    }

    /**
     * Starts this screen with the int passed as the "type" extra, and reports true only for
     * RESULT_OK, which this class sets after a successful upload.
     */
    class Contract: ActivityResultContract<Int, Boolean>() {
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(context, ProfileRegisterDocumentationActivity::class.java).putExtra("type", input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }
}
