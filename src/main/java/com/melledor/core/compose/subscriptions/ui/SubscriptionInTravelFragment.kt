/*
 * Shows a subscription that is currently in travel and drives its early return, the annex download
 * and the dialogs around them. A Compose page inside the binding's ComposeView reads state from
 * the fragment-scoped SubInTravelVM and sends user actions back through
 * SubscriptionInTravelCallbacks. A bottom sheet collects the return branch and date through an
 * activity-result contract. Pressing Continue runs a chain: a penalty check, skipped when
 * remaining days and months are both zero or both null, then an optional four-digit PIN dialog,
 * then the finalize request, after which the travel user is observed again. The activity-shared
 * MainViewModel supplies the travel user and hides this detail on back, and the observe calls here
 * are tied to viewLifecycleOwner.
 */
package com.melledor.core.compose.subscriptions.ui

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.melledor.core.R
import com.melledor.core.compose.main.ui.AvailabilitySubscription
import com.melledor.core.compose.main.ui.AvailabilitySubscriptionResult
import com.melledor.core.compose.main.ui.CheckAvailabilitySubscription
import com.melledor.core.compose.subscriptions.ui.pages.SubscriptionInTravel
import com.melledor.core.compose.subscriptions.ui.pages.SubscriptionInTravelCallbacks
import com.melledor.core.compose.subscriptions.viewmodel.SubInTravelVM
import com.melledor.core.databinding.CancelReservationDialogBinding
import com.melledor.core.databinding.InputPinDialogBinding
import com.melledor.core.databinding.SubscriptionInTravelFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.mapLists.DevolutionVehicle
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.ui.travel.WebHtmlActivity
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.MapsUtil
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.di.AppBuildConfiguration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.MessageFormat
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts Compose content as well as classic view dialogs. Both result launchers are field
 * initializers, so they are registered before the fragment starts, as the Activity Result API
 * requires.
 */
class SubscriptionInTravelFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SubscriptionInTravelFragmentBinding

    /**
     * Koin scopes this view model to the fragment, so the return branch, date and visibility flags
     * last as long as the fragment does.
     */
    private val subInTravelVM by viewModel<SubInTravelVM>()
    /**
     * Shared with the host activity; it carries the travel user and the flag that shows this
     * detail screen.
     */
    private val mainVM by activityViewModel<MainViewModel>()

    /**
     * Receives the result of the permission request launched from onDownloadAnnex, as a map from
     * permission name to granted flag.
     */
    private val downloadFileRequestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Handle Permission granted/rejected
            var permissionGranted = true
            // Any false entry marks the request as denied. return@forEach only ends that one
            // lambda call, and once the flag is false it stays false.
            it.entries.forEach { map ->
                if (!map.value) {
                    permissionGranted = false
                    return@forEach
                }
            }
            // On denial the annex download UI is hidden, and a dialog offers to open this app's
            // system settings page so access can be granted by hand.
            if (!permissionGranted) {
                subInTravelVM.setVisibleDownloadAnnex(false)
                val builder = MaterialAlertDialogBuilder(
                    requireActivity(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked,
                ).setTitle(" ").setIcon(R.drawable.exclamationmark_triangle_fill)
                with(MaterialDialog) {
                    builder.message(
                        message = MessageFormat.format(
                            localized("grantPermission"),
                            localized("multimediaStorage"),
                        ),
                    )
                    builder.positiveButton(text = localized("common.activate")) {
                        // Builds a package: URI from AppBuildConfiguration.PACKAGE_NAME, so the
                        // settings screen opens on this app's details.
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", AppBuildConfiguration.PACKAGE_NAME, null),
                        ).also(::startActivity)
                    }
                    builder.negativeButton(text = localized("common.cancel"))
                }
                builder.create().show()
            } else {
                // Every requested permission was granted, so the download proceeds at once.
                startDownloadFile()
            }
        }

    /**
     * Launched from the detail row in the return sheet; a successful result carries the chosen
     * branch and timestamp.
     */
    private val availabilityContract =
        registerForActivityResult(CheckAvailabilitySubscription.Contract()) { result ->
            if (result.success) {
                setCheckAvailability(result)
            } else {
                // A cancelled or failed pick clears both values. The Continue button needs both
                // values set, so it becomes disabled.
                subInTravelVM.setBranchFinish(null)
                subInTravelVM.setDateFinish(null)
            }
        }

    /**
     * Copies only the fields that are non-null. For example, a result with a branch but no
     * timestamp updates the branch and keeps the date chosen earlier.
     */
    private fun setCheckAvailability(result: AvailabilitySubscriptionResult) {
        result.branch?.let {
            subInTravelVM.setBranchFinish(it)
        }
        result.timestamp?.let {
            subInTravelVM.setDateFinish(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; the fragment manager attaches binding.root
        // itself.
        binding = SubscriptionInTravelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.subscriptionTravelCompose) {
            setContent {
                F2GTheme {
                    // observeAsState recomposes the page when these LiveData change; the sheet
                    // starts hidden because of the default false.
                    val visibleDevolution by subInTravelVM.isVisibleDevolution.observeAsState(false)
                    val branchFinish by subInTravelVM.branchFinish.observeAsState()
                    val dateFinish by subInTravelVM.dateFinish.observeAsState()
                    Box(
                        Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The callbacks work as follows: back hides this detail through mainVM;
                        // instructions open WebHtmlActivity with the URL in the message extra and
                        // a title built from the branch office name; map opens MapsUtil; return
                        // opens the sheet.
                        SubscriptionInTravel(
                            subInTravelVM = subInTravelVM,
                            subscriptionInTravelCallbacks =
                            SubscriptionInTravelCallbacks(
                                onBack = {
                                    mainVM.setVisibleDetailSubscriptionTravel(false)
                                },
                                onClickInstructions = { url ->
                                    Intent(
                                        requireContext(),
                                        WebHtmlActivity::class.java,
                                    ).apply {
                                        putExtra(
                                            "title",
                                            "${localized("instructionsOf")} ${subInTravelVM.subscription.value?.branchOffice?.name}",
                                        )
                                        putExtra("message", url)
                                        putExtra("tag", "map")
                                        startActivity(this)
                                    }
                                },
                                onClickMap = { location ->
                                    MapsUtil.startMapsActivity(
                                        requireContext(),
                                        location,
                                    )
                                },
                                onReturnSubscription = {
                                    subInTravelVM.setVisibleDevolution(true)
                                },
                                onDownloadAnnex = { _ ->
                                    if (getStoragePermissionGranted(
                                            requireActivity(),
                                        )
                                    ) {
                                        // The permissions are already held, so no prompt is shown.
                                        startDownloadFile()
                                    } else {
                                        // Otherwise the request is sent, and
                                        // downloadFileRequestPermission decides whether the
                                        // download starts.
                                        downloadFileRequestPermission.launch(
                                            PermissionUtil.permissionsFile(),
                                        )
                                    }
                                },
                            ),
                        )
                        // The return sheet is composed only while isVisibleDevolution is true, and
                        // dismissing it resets that flag.
                        if (visibleDevolution) {
                            ModalBottomSheet(
                                onDismissRequest = { subInTravelVM.setVisibleDevolution(false) },
                                containerColor = colorResource(R.color.colorSurface),
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Body1Bold(
                                        text = localized("startRefund"),
                                        modifier = Modifier.fillMaxWidth(),
                                        textAlign = TextAlign.Center,
                                    )
                                    SectionSpacer()
                                    // The detail click launches the availability picker with these
                                    // arguments: the category id, or 0 when there is no travel
                                    // user; the current branch and date; the owner time zone; a
                                    // flag that is true only when both are already chosen; and a
                                    // constant true.
                                    DevolutionVehicle(
                                        branchFinish = branchFinish,
                                        dateFinish = dateFinish,
                                        timeZoneOwner = AppPreferenceManager().ownerTimeZone,
                                        onClickDetail = {
                                            availabilityContract.launch(
                                                AvailabilitySubscription(
                                                    mainVM.userInTravel.value?.categoryId?.toLong()
                                                        ?: 0,
                                                    subInTravelVM.branchFinish.value,
                                                    subInTravelVM.dateFinish.value,
                                                    AppPreferenceManager().ownerTimeZone,
                                                    subInTravelVM.branchFinish.value != null && subInTravelVM.dateFinish.value != null,
                                                    true,
                                                ),
                                            )
                                        },
                                    )
                                    SectionSpacer()
                                    SectionSpacer()
                                    SectionSpacer()
                                    // Enabled only when both branch and date are set. The click
                                    // raises the loading flag before the finish chain starts.
                                    ColoredButton(
                                        enabled = branchFinish != null && dateFinish != null,
                                        text = localized("common.continue"),
                                        onClick = {
                                            subInTravelVM.setVisibleLoading(true)
                                            checkCanSubscriptionFinish()
                                        },
                                    )
                                    SectionSpacer()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after setContent, once viewLifecycleOwner is available for the observers.
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        getUserInTravel()
    }

    private fun getUserInTravel() {
        // On each Success that has a value, stores the user in mainVM, pushes its subscription
        // into subInTravelVM and then loads extras. Loading and Error are ignored here.
        mainVM.userInTravel2.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    result.value?.let { user ->
                        mainVM.setUserInTravel(user)
                        subInTravelVM.setSubscription(user.subscription)
                        // Extras are loaded after the subscription is set, because this runs right
                        // after it.
                        getExtrasAdditionalServicesCategory()
                    }
                }

                is ResultWrapper.Loading -> Unit

                is ResultWrapper.Error -> Unit
            }
        }
    }

    private fun getExtrasAdditionalServicesCategory() {
        // Each call observes a new LiveData from the view model. On Success, the same payload
        // fills both the extras and the optional services.
        subInTravelVM.getExtrasAdditionalServicesCategory().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    result.value?.let { value ->
                        subInTravelVM.setExtras(value.extras)
                        subInTravelVM.setOptionalServices(value)
                    }
                }

                is ResultWrapper.Loading -> Unit

                is ResultWrapper.Error -> {
                    // Errors are shown in a dialog that carries the server message.
                    FeedbackUtil.showErrorDialogWithMessage(result, result.error ?: "", requireContext())
                }
            }
        }
    }

    /**
     * Decides whether a penalty check must come before finishing. Example: remainingDays 0 and
     * remainingMonths 0 go straight to the PIN step. remainingDays null and remainingMonths 0
     * match neither test, so the penalty is requested.
     */
    private fun checkCanSubscriptionFinish() {
        if ((subInTravelVM.subscription.value?.remainingDays == 0) && (subInTravelVM.subscription.value?.remainingMonths == 0)) {
            checkIsAvailableShowPin()
            return
        }
        // Both values are also null when the subscription itself is null, and this case likewise
        // skips the penalty request.
        if (subInTravelVM.subscription.value?.remainingMonths == null && subInTravelVM.subscription.value?.remainingDays == null) {
            checkIsAvailableShowPin()
            return
        }
        // A missing date or branch falls back to 0L.
        getPenalizationFinalizeSubscription(
            subInTravelVM.dateFinish.value ?: 0L,
            subInTravelVM.branchFinish.value?.id?.toLong() ?: 0L,
        )
    }

    /**
     * Reads the PIN preference on every call. When it is on, the finish runs only after a PIN is
     * entered; otherwise it runs at once with a single-space PIN.
     */
    private fun checkIsAvailableShowPin() {
        val isAvailable = AppPreferenceManager().pinIsAvailable
        val finish = {
            finishSubscription(
                " ",
                subInTravelVM.dateFinish.value ?: 0L,
                subInTravelVM.branchFinish.value?.id?.toLong() ?: 0L,
                true,
            )
        }
        if (isAvailable) {
            // Uses the same arguments as finish, except that the typed PIN replaces the
            // placeholder.
            showDialogEnterPin { pin ->
                finishSubscription(
                    pin,
                    subInTravelVM.dateFinish.value ?: 0L,
                    subInTravelVM.branchFinish.value?.id?.toLong() ?: 0L,
                    true,
                )
            }
        } else {
            finish()
        }
    }

    private fun showDialogEnterPin(
        positiveAction: (String) -> Unit = {},
    ) {
        // This local binding shadows the fragment's binding and belongs only to this dialog.
        val binding = InputPinDialogBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked,
        ).apply {
            setTitle(" ")
            setView(binding.root)
        }
        val dialog: AlertDialog
        with(MaterialDialog) {
            builder.title(localized("mobile.auth.introducePin"))
            // Passes the raw text. The positive button can only be pressed once exactly four
            // characters are present.
            builder.positiveButton(text = StyleUtil.ACCEPT) {
                positiveAction(binding.pinEditText.text.toString())
            }
            dialog = builder.create()
        }
        // Masks the typed digits.
        binding.pinEditText.transformationMethod = PasswordTransformationMethod()
        binding.pinEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Forces the soft keyboard open whenever the field gains focus.
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
        // Enables the positive button only at exactly 4 characters; with 3 or 5 characters it
        // stays disabled.
        binding.pinEditText.doAfterTextChanged {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                binding.pinEditText.length() == 4
        }
        dialog.show()
        // The dialog's buttons are reachable only after show, so the initial disabled state is set
        // here, before any typing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        // Requesting focus triggers the focus listener above, which raises the keyboard.
        binding.pinEditText.requestFocus()
    }

    /**
     * Sends the finish request with the rental id, or 0 when there is no subscription. Every
     * caller here passes withFeedback as true, so the blocking progress dialog is always used.
     */
    private fun finishSubscription(
        pinTransaction: String,
        dateFinish: Long,
        branchFinish: Long,
        withFeedback: Boolean = false,
    ) {
        val progress = ProgressDialogFragment.newInstance()
        subInTravelVM
            .finalizeSubscription(
                pinTransaction,
                subInTravelVM.subscription.value?.idRental ?: 0,
                dateFinish,
                branchFinish,
            )
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ResultWrapper.Success -> {
                        // Closes the return sheet, then runs getUserInTravel, which observes
                        // userInTravel2 again and pushes each Success value back into both view
                        // models.
                        subInTravelVM.setVisibleDevolution(false)
                        mainVM.userInTravel2
                        getUserInTravel()
                        if (withFeedback) progress.dismiss()
                    }

                    is ResultWrapper.Loading -> {
                        if (withFeedback) {
                            // Shown as non-cancelable so the user cannot leave during the request;
                            // it is dismissed on Success or Error.
                            progress.showNotCancelable(
                                parentFragmentManager,
                                "SubscriptionInTravelFragment",
                            )
                        }
                    }

                    is ResultWrapper.Error -> {
                        // Falls back to the generic localized text when the error carries no
                        // message.
                        FeedbackUtil.createErrorAlert(
                            requireContext(),
                            result.error ?: localized("errors.generic"),
                            true,
                        )
                        if (withFeedback) progress.dismiss()
                    }
                }
            }
    }

    /**
     * Asks the backend for the penalty of finishing early at the given date and branch.
     */
    private fun getPenalizationFinalizeSubscription(
        dateFinish: Long,
        branchFinish: Long,
    ) {
        subInTravelVM
            .getPenalizationFinalizeSubscription(
                subInTravelVM.subscription.value?.idRental ?: 0,
                dateFinish,
                branchFinish,
            )
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ResultWrapper.Success -> {
                        // A non-null penalty moves on to the PIN-or-finish step. A null penalty
                        // turns the loading flag off and ends the chain.
                        if (result.value != null) {
                            checkIsAvailableShowPin()
                        } else {
                            subInTravelVM.setVisibleLoading(false)
                        }
                    }

                    is ResultWrapper.Loading -> Unit
                    is ResultWrapper.Error -> {
                        // The error message is shown in a confirmation sheet rather than an alert,
                        // so the user can still go ahead with the finish.
                        showCancelReservationDialog(
                            dateFinish = dateFinish,
                            branchFinish = branchFinish,
                            message = result.error ?: "",
                        )
                    }
                }
            }
    }

    /**
     * Yes dismisses the sheet and runs the same PIN-or-direct finish as checkIsAvailableShowPin,
     * using the date and branch passed in. No only dismisses the sheet.
     */
    private fun showCancelReservationDialog(dateFinish: Long, branchFinish: Long, message: String) {
        BottomSheetDialog(requireContext()).apply {
            // this@SubscriptionInTravelFragment is needed because, inside apply, this refers to
            // the dialog.
            val binding = CancelReservationDialogBinding.inflate(this@SubscriptionInTravelFragment.layoutInflater)
            binding.adviceTextView.text = message
            binding.messageTextView1.text = localized("common.confirmCancelBookingText")
            binding.negativeButton.text = localized("common.no")
            binding.positiveButton.text = localized("common.yes")
            dismissWithAnimation = true
            setContentView(binding.root)
            binding.positiveButton.setOnClickListener {
                dismiss()
                if (AppPreferenceManager().pinIsAvailable) {
                    showDialogEnterPin { pin ->
                        finishSubscription(
                            pinTransaction = pin,
                            dateFinish,
                            branchFinish,
                            true,
                        )
                    }
                } else {
                    finishSubscription(" ", dateFinish, branchFinish, true)
                }
            }
            binding.negativeButton.setOnClickListener {
                dismiss()
            }
        }.show()
    }

    /**
     * Returns false at the first permission that is not granted; an empty permission list yields
     * true.
     */
    fun getStoragePermissionGranted(activity: Activity): Boolean {
        for (permission in PermissionUtil.permissionsFile()) {
            if (ContextCompat.checkSelfPermission(activity, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Downloads the annex from subInTravelVM.url through the system DownloadManager, then hides
     * the download UI.
     */
    private fun startDownloadFile() {
        // Without a URL nothing is enqueued, and the user sees a generic error toast.
        if (subInTravelVM.url.value == null) {
            subInTravelVM.setVisibleDownloadAnnex(false)
            Toast.makeText(requireContext(), localized("errors.generic"), Toast.LENGTH_LONG).show()
            return
        }
        val fileUrl = subInTravelVM.url.value
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(subInTravelVM.url.value)

        // The saved name is guessed from the URL alone, since no Content-Disposition value is
        // passed.
        val fileName =
            URLUtil.guessFileName(
                fileUrl,
                null,
                fileExtension,
            )
        val request =
            DownloadManager.Request(Uri.parse(subInTravelVM.url.value)).apply {
                // The transfer may run over either Wi-Fi or mobile data.
                setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or
                        DownloadManager.Request.NETWORK_MOBILE,
                )
                setDescription(localized(key = "mobile.common.downloadingFile"))
                // The system notification stays visible during the download and after it
                // completes.
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file is saved under the public Downloads directory.
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName,
                )
            }
        // When the fragment is detached, context is null and nothing is enqueued, but the line
        // below still resets the UI flag.
        context?.getSystemService(Context.DOWNLOAD_SERVICE).let { it as? DownloadManager }
            ?.enqueue(request)
        subInTravelVM.setVisibleDownloadAnnex(false)
    }
}
