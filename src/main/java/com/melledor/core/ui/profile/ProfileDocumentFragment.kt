/*
 * Shows the state of a user's identity document and driving licences on a profile screen, and lets
 * the user start the documentation registration flow. A Person is fetched through the
 * activity-scoped UserProfileViewModel and stored in person. Its status code picks one of the
 * set...StatusInfo routines, which call the per-section setters that read person to fill the
 * validity rows, message cards and licence A/B rows. For the NVA and NIG codes a second request
 * fills linkUploadPhotos; its three flags choose which sections are redrawn and which integer the
 * register button passes to ProfileRegisterDocumentationActivity. Expiry dates arrive as
 * millisecond strings and become SUC, WAR or ERR rows through lessThan10Days, checkDate and
 * setDateOfDocument.
 */
package com.melledor.core.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.melledor.core.R
import com.melledor.core.databinding.ProfileDocumentNewFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.Address
import com.melledor.core.models.LinksUploadPhotos
import com.melledor.core.models.Person
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ProfileDocumentFragment : Fragment() {
    /**
     * Scoped to the host activity, so loadPerson here refreshes the same view model instance the
     * activity and its other fragments use.
     */
    private val userProfileViewModel: UserProfileViewModel by activityViewModel()
    private var _binding: ProfileDocumentNewFragmentBinding? = null
    /**
     * Non-null only after onCreateView assigns _binding; any access before that throws, so all
     * view work starts from onViewCreated or later.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until getImagesChecking gets a successful non-null answer. While null,
     * setNoValidatedInfo takes its fallback branch and checkImages launches nothing.
     */
    private var linkUploadPhotos: LinksUploadPhotos? = null
    /**
     * Registered as a property initialiser because AndroidX requires result launchers to be
     * registered before the fragment is created. A true result means documentation changed, so
     * both the person query and the view model's person are reloaded.
     */
    private val registerDocumentation =
        registerForActivityResult(ProfileRegisterDocumentationActivity.Contract()) {
            if (it) {
                getPersonDocumentation()
                userProfileViewModel.loadPerson()
            }
        }
    /**
     * Last person delivered by getPersonDocumentation; every section setter reads it instead of
     * taking a parameter.
     */
    private var person: Person? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so that binding is already set and
        // viewLifecycleOwner exists for the observers started by getPersonDocumentation.
        initConfiguration()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ProfileDocumentNewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first one right after onViewCreated, so returning
        // from ProfileActivity or another screen shows current documentation.
        getPersonDocumentation()
        userProfileViewModel.loadPerson()
    }

    private fun initConfiguration() {
        setTranslationsI18N()
        setOnClickListeners()
        getPersonDocumentation()
    }

    private fun setTranslationsI18N() {
        binding.documentIdentityTitle.text = localized("forms.nif")
        // This text is the default for the identity message card: setNIGStatusDocumentIdentity
        // shows the card without setting text, so it keeps this value unless setPRVStatusInfo
        // replaced it earlier.
        binding.documentIdentityMessageError.itemText.text =
            localized("mobile.commonErrors.pendingDocumentIdentity")
        binding.documentLicenseTitle.text =
            localized("mobile.register.licenseDriving")
        binding.documentLicenseMessageError.itemText.text =
            localized("mobile.commonErrors.pendingDocumentLicense")
        binding.registerDocumentation.text =
            localized("mobile.common.registerDocumentation")
    }

    /**
     * Observes the person query for the view's lifetime. Only a Success with a non-null value
     * redraws the sections; errors and other states are ignored.
     */
    private fun getPersonDocumentation() {
        userProfileViewModel.getPersonByUsername().observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> {
                    if (it.value != null) {
                        setPersonDocumentation(it.value)
                        // The status is saved only after setPersonDocumentation returns. During
                        // that call, isMoreLicenses and setDrivingLicense therefore read the
                        // status saved by the previous load.
                        it.value.status?.code?.let { status ->
                            AppPreferenceManager().setUserStatus(
                                status,
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Asks which images must be uploaded and stores the answer for both setNoValidatedInfo and the
     * register button. A failure only shows a generic error toast and leaves linkUploadPhotos
     * unchanged.
     */
    private fun getImagesChecking() {
        userProfileViewModel.checkIfImagesNeedUpdate().observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> {
                    if (it.value != null) {
                        this.linkUploadPhotos = it.value
                        setNoValidatedInfo()
                    }
                }
                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorToastWithMessage(
                        requireContext(),
                        "errors.generic",
                        true,
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Redraws sections from the three upload flags, and each case mirrors a branch of checkImages.
     * For example, selfie=true, DNI front=true and licence=false marks identity as pending but
     * draws the licence from the stored dates. Any other combination, including a null
     * linkUploadPhotos, marks both as pending.
     */
    private fun setNoValidatedInfo() {
        when {
            linkUploadPhotos?.checkFaceSelfie == true &&
                linkUploadPhotos?.checkImgDniFront == true && linkUploadPhotos?.checkImgDrivingLicense == false
            -> {
                setNIGStatusDocumentIdentity()
                setDrivingLicense()
            }
            linkUploadPhotos?.checkFaceSelfie == false &&
                linkUploadPhotos?.checkImgDniFront == true && linkUploadPhotos?.checkImgDrivingLicense == true
            -> {
                setNIGStatusDocumentIdentity()
                setNIGStatusLicense()
            }
            linkUploadPhotos?.checkFaceSelfie == false &&
                linkUploadPhotos?.checkImgDniFront == false && linkUploadPhotos?.checkImgDrivingLicense == true
            -> {
                setNIGStatusLicense()
                setDocumentIdentity()
            }
            else -> {
                setNIGStatusDocumentIdentity()
                setNIGStatusLicense()
            }
        }
    }

    /**
     * The status code only picks which routine runs; those routines then read this.person, so the
     * assignment must come first.
     */
    private fun setPersonDocumentation(person: Person?) {
        this.person = person

        // Only attaches the click listener and captures this person's address; the button's
        // visibility is decided by the status routines below.
        showOrHideRegisterButton(person?.address)

        when (person?.status?.code) {
            "NVA" -> {
                setNVAStatusInfo()
            }
            "NIG" -> {
                setNIGStatusInfo()
            }
            "PRV" -> {
                setPRVStatusInfo()
            }
            "IMG" -> {
                setIMGStatusInfo()
            }
            "EXD" -> {
                // EXD and any unknown or null status code are drawn the same way as a validated
                // user.
                setVALStatusInfo()
            }
            else -> {
                setVALStatusInfo()
            }
        }
    }

    /**
     * Shows the register button and then, asynchronously, lets getImagesChecking decide what each
     * section shows.
     */
    private fun setNVAStatusInfo() {
        AppPreferenceManager().setPRVDocumentIdentity(false)
        AppPreferenceManager().setPRVDocumentLicense(false)
        binding.registerDocumentation.visibility = View.VISIBLE
        getImagesChecking()
    }
    /**
     * The three action buttons are hidden first, and the later setters only ever hide actions,
     * never show them, so editing stays unavailable in this status. setDocumentIdentity runs after
     * setPRVStatusInfo, so a known DNI image makes the validity row visible again after
     * setPRVStatusInfo hid it.
     */
    private fun setIMGStatusInfo() {
        binding.documentValidity.itemAction.visibility = View.GONE
        binding.licenseValidity.itemAction.visibility = View.GONE
        binding.noMoreLicenses.itemAction.visibility = View.GONE

        setPRVStatusInfo()
        setDocumentIdentity()
        setDrivingLicense()
        setLicenseA()
        setLicenseB()
    }
    private fun setPRVStatusInfo() {
        // && binds tighter than ||, so this reads: update flag true, or (status PRV and no
        // validated DNI image and a validity date present). Only that case shows the in-progress
        // card; otherwise the card just switches to the pending text and ERR icon without changing
        // its visibility.
        if (person?.validateImgUpdate?.imgDniFront == true || person?.status?.code == "PRV" && person?.validateImg?.imgDniFront == null && person?.nifValidityDate != null) {
            binding.documentValidity.itemInsideCardWithAction.visibility = View.GONE
            binding.documentIdentityMessageError.itemInsideCard.visibility = View.VISIBLE
            binding.documentIdentityMessageError.itemText.text =
                localized("mobile.profile.inProgressValidationDni")
            binding.documentIdentityMessageError.itemIcon.setImageResource(
                StyleUtil.getAlertImageOfDocument("INF"),
            )
            binding.documentIdentityMessageError.itemIcon.setColorFilter(
                StyleUtil.getAlertColorOfDocument(
                    requireContext(),
                    "INF",
                ),
            )
        } else {
            binding.documentIdentityMessageError.itemText.text =
                localized("mobile.profile.pendingDocumentIdentity")
            binding.documentIdentityMessageError.itemIcon.setImageResource(
                StyleUtil.getAlertImageOfDocument("ERR"),
            )
            binding.documentIdentityMessageError.itemIcon.setColorFilter(
                StyleUtil.getAlertColorOfDocument(
                    requireContext(),
                    "ERR",
                ),
            )
        }

        // Same rule for the licence. The IMG-only isMoreLicenses call lets the missing-licence row
        // appear while a licence image is being validated.
        if (person?.validateImgUpdate?.imgDrivingLicenseFront == true || person?.status?.code == "PRV" && person?.validateImg?.imgDrivingLicenseFront == null && person?.drivingPermissionValidityDate != null) {
            binding.licenseValidity.itemInsideCardWithAction.visibility = View.GONE
            binding.documentLicenseMessageError.itemInsideCard.visibility = View.VISIBLE
            binding.documentLicenseMessageError.itemText.text =
                localized("mobile.profile.inProgressValidationDrivingLicense")
            binding.documentLicenseMessageError.itemIcon.setImageResource(
                StyleUtil.getAlertImageOfDocument(
                    "INF",
                ),
            )
            binding.documentLicenseMessageError.itemIcon.setColorFilter(
                StyleUtil.getAlertColorOfDocument(
                    requireContext(),
                    "INF",
                ),
            )
            if (person?.status?.code == "IMG") {
                isMoreLicenses()
            }
        } else {
            binding.documentLicenseMessageError.itemText.text =
                localized("mobile.commonErrors.pendingDocumentLicense")
            binding.documentLicenseMessageError.itemIcon.setImageResource(
                StyleUtil.getAlertImageOfDocument(
                    "ERR",
                ),
            )
            binding.documentLicenseMessageError.itemIcon.setColorFilter(
                StyleUtil.getAlertColorOfDocument(
                    requireContext(),
                    "ERR",
                ),
            )
            // The register button ends up hidden on both paths; the early return only skips the
            // identical hide below.
            binding.registerDocumentation.visibility = View.GONE
            return
        }
        binding.registerDocumentation.visibility = View.GONE
    }

    /**
     * Marks both sections as pending at once, then getImagesChecking may later redraw one of them
     * from real dates once the upload flags arrive.
     */
    private fun setNIGStatusInfo() {
        setNIGStatusDocumentIdentity()
        setNIGStatusLicense()
        getImagesChecking()
        AppPreferenceManager().setPRVDocumentIdentity(false)
        AppPreferenceManager().setPRVDocumentLicense(false)
    }

    /**
     * Here the pending state uses the licence validity row, not the licence message card, which is
     * hidden. Its action is removed so the row cannot start an edit.
     */
    private fun setNIGStatusLicense() {
        binding.documentLicenseMessageError.itemInsideCard.visibility = View.GONE
        binding.licenseValidity.itemInsideCardWithAction.visibility = View.VISIBLE
        binding.licenseValidity.itemAction.visibility = View.GONE
        binding.licenseValidity.itemIcon.setImageResource(
            StyleUtil.getAlertImageOfDocument(
                "ERR",
            ),
        )
        binding.licenseValidity.itemIcon.setColorFilter(
            StyleUtil.getAlertColorOfDocument(
                requireContext(),
                "ERR",
            ),
        )
        binding.licenseValidity.itemText.text =
            localized("mobile.commonErrors.pendingDocumentLicense")
    }

    /**
     * Shows the identity message card with an ERR icon but keeps whatever text the card already
     * has.
     */
    private fun setNIGStatusDocumentIdentity() {
        binding.documentValidity.itemInsideCardWithAction.visibility = View.GONE
        binding.documentIdentityMessageError.itemInsideCard.visibility = View.VISIBLE
        binding.documentIdentityMessageError.itemIcon.setImageResource(
            StyleUtil.getAlertImageOfDocument(
                "ERR",
            ),
        )
        binding.documentIdentityMessageError.itemIcon.setColorFilter(
            StyleUtil.getAlertColorOfDocument(
                requireContext(),
                "ERR",
            ),
        )
    }

    /**
     * Draws every section from stored data, then hides both message cards and the register button.
     * Because this runs last, it wins over any visibility the setters above set on those views.
     */
    private fun setVALStatusInfo() {
        setDocumentIdentity()
        setDrivingLicense()
        setLicenseA()
        setLicenseB()
        isMoreLicenses()
        AppPreferenceManager().setPRVDocumentIdentity(false)
        AppPreferenceManager().setPRVDocumentLicense(false)

        binding.documentIdentityMessageError.itemInsideCard.visibility = View.GONE
        binding.documentLicenseMessageError.itemInsideCard.visibility = View.GONE
        binding.registerDocumentation.visibility = View.GONE
    }

    /**
     * Does nothing when there is no validated DNI front image, leaving the section as previously
     * drawn. In IMG status the message card stays visible beside the row.
     */
    private fun setDocumentIdentity() {
        if (person?.validateImg?.imgDniFront != null) {
            binding.documentValidity.itemInsideCardWithAction.visibility = View.VISIBLE
            if (person?.status?.code != "IMG") {
                binding.documentIdentityMessageError.itemInsideCard.visibility = View.GONE
            }
            // Only an explicit false hides the edit action; null or true leaves it as it was.
            if (person?.validateImgUpdate?.imgDniFront == false) {
                binding.documentValidity.itemAction.visibility = View.GONE
            }
            // A validated DNI image is expected to come with nifValidityDate; a null value here
            // throws.
            val nifValidityDate = person?.nifValidityDate!!
            // -1 means the expiry is outside the same-month window, so the plain date comparison
            // decides. A negative window value becomes an expired ERR row with no date, and zero
            // to ten becomes a WAR row showing the remaining days.
            if (lessThan10Days(nifValidityDate) != -1) {
                if (lessThan10Days(nifValidityDate) < 0) {
                    setRowDocumentDates(
                        binding.documentValidity.itemIcon, binding.documentValidity.itemText, "",
                        "ERR",
                        localized("expiredDocumentation"),
                    )
                } else {
                    binding.documentValidity.itemText.text =
                        StyleUtil.recoverExpiredTextDays(lessThan10Days(nifValidityDate))
                    setRowDocumentDates(
                        binding.documentValidity.itemIcon,
                        binding.documentValidity.itemText,
                        lessThan10Days(nifValidityDate).toString(),
                        "WAR",
                        "",
                    )
                }
            } else {
                if (checkDate(nifValidityDate)) {
                    setRowDocumentDates(
                        binding.documentValidity.itemIcon,
                        binding.documentValidity.itemText,
                        setDateOfDocument(nifValidityDate),
                        "SUC",
                        localized("mobile.profile.validSince"),
                    )
                } else {
                    setRowDocumentDates(
                        binding.documentValidity.itemIcon, binding.documentValidity.itemText,
                        setDateOfDocument(nifValidityDate),
                        "ERR",
                        "",
                    )
                }
            }
        }
    }

    /**
     * Visibility follows licenseTypeA, but the row shows expeditionLicenseA, which must then be
     * non-null since it is dereferenced with !!.
     */
    private fun setLicenseA() {
        if (!person?.licenseTypeA.isNullOrBlank()) {
            setRowDocumentDates(
                binding.licenseAEmited.itemIcon, binding.licenseAEmited.itemText,
                setDateOfDocument(person?.expeditionLicenseA!!),
                "SUC",
                localized("mobile.profile.licenseAEmited"),
            )
            binding.licenseAEmited.itemInsideCard.visibility = View.VISIBLE
        } else {
            binding.licenseAEmited.itemInsideCard.visibility = View.GONE
        }
    }

    /**
     * Only acts when neither licence A nor B has an expedition date; otherwise the row keeps its
     * current state. The action starts registration with code 3, the same code the licence edit
     * action uses.
     */
    private fun isMoreLicenses() {
        if (person?.expeditionLicenseB == null && person?.expeditionLicenseA == null) {
            binding.noMoreLicenses.itemInsideCardWithAction.visibility = View.VISIBLE
            binding.noMoreLicenses.itemIcon.setImageResource(R.drawable.exclamationmark_circle_fill)
            binding.noMoreLicenses.itemIcon.setColorFilter(
                StyleUtil.getAlertColorOfDocument(
                    requireContext(),
                    "ERR",
                ),
            )
            binding.noMoreLicenses.itemText.text =
                localized("mobile.profile.noMoreLicense")
            binding.noMoreLicenses.itemAction.setOnClickListener {
                goToRegisterDocumentation(3)
            }
            // Reads the status saved by getPersonDocumentation, not person, and hides the whole
            // row for IMG or PRV.
            if (AppPreferenceManager().getUserStatus() == "IMG" || AppPreferenceManager().getUserStatus() == "PRV") {
                binding.noMoreLicenses.itemInsideCardWithAction.visibility = View.GONE
                binding.noMoreLicenses.itemAction.visibility = View.GONE
            } else {
                binding.noMoreLicenses.itemAction.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike setLicenseA, both the check and the displayed date use expeditionLicenseB.
     */
    private fun setLicenseB() {
        if (!person?.expeditionLicenseB.isNullOrEmpty()) {
            setRowDocumentDates(
                binding.licenseBEmited.itemIcon, binding.licenseBEmited.itemText,
                setDateOfDocument(person?.expeditionLicenseB!!),
                "SUC",
                localized("mobile.profile.licenseBEmited"),
            )
            binding.licenseBEmited.itemInsideCard.visibility = View.VISIBLE
        } else {
            binding.licenseBEmited.itemInsideCard.visibility = View.GONE
        }
    }

    /**
     * Mirrors setDocumentIdentity for the licence. When no validated licence image exists, it
     * falls back to the missing-licence row unless the person's status is NIG.
     */
    private fun setDrivingLicense() {
        if (person?.validateImg?.imgDrivingLicenseFront != null) {
            binding.licenseValidity.itemInsideCardWithAction.visibility = View.VISIBLE
            if (AppPreferenceManager().getUserStatus() == "NIG") {
                binding.licenseValidity.itemAction.visibility = View.GONE
            }
            // Any non-null update flag hides the edit action, whether true or false, which differs
            // from the identity rule.
            if (person?.validateImgUpdate?.imgDrivingLicenseFront != null) {
                binding.licenseValidity.itemAction.visibility = View.GONE
            }
            val drivingPermissionValidityDate = person?.drivingPermissionValidityDate!!
            if (lessThan10Days(drivingPermissionValidityDate) != -1) {
                if (lessThan10Days(drivingPermissionValidityDate) < 0) {
                    setRowDocumentDates(
                        binding.licenseValidity.itemIcon, binding.licenseValidity.itemText, "",
                        "ERR",
                        localized("expiredDocumentation"),
                    )
                } else {
                    setRowDocumentDates(
                        binding.licenseValidity.itemIcon, binding.licenseValidity.itemText,
                        lessThan10Days(drivingPermissionValidityDate).toString(),
                        "WAR",
                        "",
                    )
                }
            } else {
                if (checkDate(drivingPermissionValidityDate)) {
                    setRowDocumentDates(
                        binding.licenseValidity.itemIcon, binding.licenseValidity.itemText,
                        setDateOfDocument(drivingPermissionValidityDate),
                        "SUC",
                        localized("mobile.profile.validSince"),
                    )
                } else {
                    setRowDocumentDates(
                        binding.licenseValidity.itemIcon, binding.licenseValidity.itemText,
                        setDateOfDocument(drivingPermissionValidityDate),
                        "ERR",
                        "",
                    )
                }
            }
        } else {
            if (person?.status?.code != "NIG") {
                isMoreLicenses()
            }
        }
    }

    /**
     * type picks the icon and colour and how the text is built. WAR parses date as a day count, so
     * it must be numeric. SUC prints licenseText, a space and date. Every other type prints the
     * expired text followed directly by date, ignoring licenseText.
     */
    private fun setRowDocumentDates(
        imageView: ImageView,
        text: TextView,
        date: String,
        type: String,
        licenseText: String,
    ) {
        imageView.setImageResource(StyleUtil.getAlertImageOfDocument(type))
        imageView.setColorFilter(
            StyleUtil.getAlertColorOfDocument(
                requireContext(),
                type,
            ),
        )
        if (type == "WAR") {
            text.text = StyleUtil.recoverExpiredTextDays(date.toInt())
        } else if (type == "SUC") {
            text.text = "$licenseText $date"
        } else {
            text.text = localized("expiredDocumentation") + date
        }
    }

    /**
     * The lambda reads linkUploadPhotos when tapped, not when attached, so a result that arrives
     * later is still used.
     */
    private fun showOrHideRegisterButton(address: Address?) {
        binding.registerDocumentation.setOnClickListener {
            if (address == null) {
                showMessageToRegisterAddress()
            } else {
                checkImages(linkUploadPhotos)
            }
        }
    }

    /**
     * Maps the upload flags to the registration code: (true,true,false) gives 2, (false,true,true)
     * gives 4, (false,false,true) gives 3, and anything else gives 5. A null value starts nothing.
     */
    private fun checkImages(value: LinksUploadPhotos?) {
        if (value != null) {
            if (value.checkFaceSelfie == true &&
                value.checkImgDniFront == true && value.checkImgDrivingLicense == false
            ) {
                goToRegisterDocumentation(2)
            } else if (value.checkFaceSelfie == false &&
                value.checkImgDniFront == true && value.checkImgDrivingLicense == true
            ) {
                goToRegisterDocumentation(4)
            } else if (value.checkFaceSelfie == false &&
                value.checkImgDniFront == false && value.checkImgDrivingLicense == true
            ) {
                goToRegisterDocumentation(3)
            } else {
                goToRegisterDocumentation(5)
            }
        }
    }

    /**
     * The dialog only confirms; the registration flow starts when the positive button is pressed
     * with the given code.
     */
    private fun setAlertInfoBeforeEditDocumentation(type: Int) {
        val builderInfo = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked,
        )
            .setTitle(" ")
            .setIcon(R.drawable.info_circle_fill)
        builderInfo.message(localized("mobile.profile.updateDocumentationMessage"))
        builderInfo.positiveButton(localized("common.goToSection")) {
            goToRegisterDocumentation(type)
        }
        val alertDialog: AlertDialog = builderInfo.create()
        alertDialog.show()
    }

    private fun showMessageToRegisterAddress() {
        val builderInfo = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked,
        )
            .setTitle(" ")
            .setIcon(R.drawable.info_circle_fill)
        builderInfo.message(localized("mobile.profile.updateAddressFirstMessage"))
        builderInfo.positiveButton(localized("common.goToSection")) {
            // The intent is built from requireContext() before the host activity is finished, then
            // ProfileActivity is started in its place.
            val intent = Intent(requireContext(), ProfileActivity::class.java)
            activity?.finish()
            startActivity(intent)
        }
        val alertDialog: AlertDialog = builderInfo.create()
        alertDialog.show()
    }

    private fun goToRegisterDocumentation(type: Int) {
        // The result comes back to the registerDocumentation callback declared with the fields.
        registerDocumentation.launch(type)
    }

    /**
     * Code 2 is used for editing the identity document and code 3 for the licence.
     */
    private fun setOnClickListeners() {
        binding.documentValidity.itemAction.setOnClickListener {
            setAlertInfoBeforeEditDocumentation(2)
        }
        binding.licenseValidity.itemAction.setOnClickListener {
            setAlertInfoBeforeEditDocumentation(3)
        }
    }

    /**
     * Check if the expiry date of a document is less than 10 days, we use this method to do the
     * logic in the layout correctly
     *
     * @param date is the expiry date of the document
     */
    private fun lessThan10Days(date: String): Int {
        // date is parsed as epoch milliseconds. Only the day-of-month difference within the same
        // month and year is counted: expiry on day 20 with today day 14 gives 6, and day 10 gives
        // -4. Expiry on day 28 with today day 14 gives -1 because 14 exceeds 10, and so does any
        // expiry in another month, even if only a few days away.
        val now = Calendar.getInstance(Locale.getDefault())
        val timeExpired =
            Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = date.toLong() }
        return if (timeExpired.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
            timeExpired.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            timeExpired.get(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH) <= 10
        ) {
            timeExpired.get(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH)
        } else {
            -1
        }
    }

    /**
     * Compares raw epoch milliseconds, so time of day counts: an expiry earlier on the current day
     * is already false.
     */
    private fun checkDate(date: String): Boolean {
        val actualDate = Calendar.getInstance(Locale.getDefault())
        return date.toLong() >= actualDate.timeInMillis
    }

    /**
     * Converts epoch milliseconds in the device's default time zone to day/month/year. The day is
     * not zero-padded but the month is: day 5 with month index 2 prints as 5/03 followed by the
     * year.
     */
    private fun setDateOfDocument(date: String): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.toLong()
        val day = calendar[Calendar.DAY_OF_MONTH]
        var month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        month += 1 /* Realmente Enero es 0 */
        return if (month < 10) {
            "$day/0$month/$year"
        } else {
            "$day/$month/$year"
        }
    }
}
