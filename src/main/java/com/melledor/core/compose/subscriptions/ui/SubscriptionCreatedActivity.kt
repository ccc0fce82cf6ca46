/*
 * Shows the detail screen of a subscription the user created, and carries out the screen's
 * actions. On create, it hosts the SubscriptionCreatedDetail composable with its callbacks, then
 * loads the subscription named by the "id" extra. A successful load starts a second request for
 * extras and optional services, and the main loading flag is cleared when that second request ends
 * or the first one fails. Cancelling and downloading the annex each observe their own view-model
 * results. Every piece of state shared between these steps lives in SubscriptionDetailViewModel,
 * which the composable reads.
 */
package com.melledor.core.compose.subscriptions.ui

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.compose.subscriptions.ui.pages.SubscriptionCreatedDetail
import com.melledor.core.compose.subscriptions.ui.pages.SubscriptionCreatedDetailCallbacks
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel
import com.melledor.core.databinding.SubscriptionCreatedActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.MapsUtil
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.utils.compose.Fli2goAppTheme
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.ui.travel.WebHtmlActivity
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import java.text.MessageFormat

@AndroidEntryPoint
class SubscriptionCreatedActivity : Hilt_SubscriptionCreatedActivity() {
    private lateinit var binding: SubscriptionCreatedActivityBinding
    /**
     * Scoped to this activity through viewModels(), so the same instance backs both the Compose
     * content and the LiveData observers below.
     */
    private val subscriptionViewModel: SubscriptionDetailViewModel by viewModels()
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            binding = SubscriptionCreatedActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // Compose content goes into the ComposeView from the inflated layout, not straight
            // into the activity, so the screen comes from the XML binding with Compose nested
            // inside it.
            binding.subscriptionCreatedCompose.setContent {
                Fli2goAppTheme {
                    SubscriptionCreatedDetail(
                        subscriptionDetailViewModel = subscriptionViewModel,
                        subscriptionCreatedDetailCallbacks = SubscriptionCreatedDetailCallbacks(
                            onBack = { finish() },
                            onClickMap = { MapsUtil.startMapsActivity(this, it) },
                            onClickInstructions = { annotation: String ->
                                val intent = Intent(this, WebHtmlActivity::class.java)
                                intent.putExtra(
                                    "title",
                                    "${localized("instructionsOf")} ${subscriptionViewModel.subscription.value?.branchOffice?.name}"
                                )
                                intent.putExtra("message", annotation)
                                intent.putExtra("tag", "map")
                                startActivity(intent)
                            },
                            onCancel = { cancelSubscription() },
                            onDownloadAnnex = {
                                if (getStoragePermissionGranted(this)) {
                                    // Runs only when every permission in
                                    // PermissionUtil.permissionsFile() is already granted.
                                    startDownloadFile()
                                } else {
                                    // The outcome is handled by downloadFileRequestPermission,
                                    // which calls startDownloadFile itself when every permission
                                    // is granted, so the user does not need to tap again.
                                    downloadFileRequestPermission.launch(PermissionUtil.permissionsFile())
                                }
                            }
                        )
                    )
                }
            }
            // Called after the content is set, so the composable is already showing the view
            // model's state while the request is loading.
            getSubscription()
        }

    private fun getSubscription() {
        // A missing "id" extra becomes 0, and that value is passed on unchanged.
        subscriptionViewModel.setSubscriptionId(intent.getIntExtra("id", 0))
        // Each call adds a new observer to the returned LiveData, and that observer is bound to
        // this activity's lifecycle.
        subscriptionViewModel.getSubscriptionCreatedByUser().observe(this) {
            when (it) {
                is ResultWrapper.Loading -> subscriptionViewModel.setLoadingVisible(true)
                is ResultWrapper.Success -> {
                    // The loading flag is not cleared on this path;
                    // getExtrasAdditionalServicesCategory clears it when the follow-up request
                    // ends.
                    subscriptionViewModel.setSubscriptionUser(it.value)
                    subscriptionViewModel.setPriceSubscription()
                    getExtrasAdditionalServicesCategory()
                }

                is ResultWrapper.Error -> {
                    // The report combines the error code, the error text and the owner read from a
                    // new AppPreferenceManager, joined as "code - getSubscriptionCreatedByUser():
                    // error || owner".
                    Sentry.captureMessage("${it.code} - getSubscriptionCreatedByUser(): ${it.error} || ${AppPreferenceManager().owner}")
                    subscriptionViewModel.setLoadingVisible(false)
                }
            }
        }
    }

    private fun cancelSubscription() {
        // Uses the separate detail loading flag, so the main loading state of the screen is not
        // touched during a cancel.
        subscriptionViewModel.cancelSubscription().observe(
            this
        ) {
            when (it) {
                is ResultWrapper.Loading -> {
                    subscriptionViewModel.setLoadingDetailVisible(true)
                }

                is ResultWrapper.Success -> {
                    // A success with a null value shows no dialog and leaves the screen open; only
                    // the loading flag is cleared.
                    if (it.value != null) {
                        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                            .setTitle(" ")
                            .setIcon(
                                R.drawable.info_circle_fill
                            )
                            .message(localized("successCancelSubscription"))
                            .setCancelable(false)
                            .positiveButton(StyleUtil.ACCEPT) {
                                // The dialog cannot be cancelled, so Accept is the only way out,
                                // and it closes this activity.
                                finish()
                            }.create().show()
                    }
                    subscriptionViewModel.setLoadingDetailVisible(false)
                }

                is ResultWrapper.Error -> {
                    subscriptionViewModel.setLoadingDetailVisible(false)
                    // A null error message is passed as an empty string.
                    FeedbackUtil.createErrorAlert(
                        this,
                        it.error ?: "",
                        true
                    )
                }
            }
        }
    }

    private fun getExtrasAdditionalServicesCategory() {
        // The Loading state does nothing here, because the main loading flag is still set from
        // getSubscription.
        subscriptionViewModel.getExtrasAdditionalServicesCategory().observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    // With a null value, extras and optional services keep their current values,
                    // but the loading flag is still cleared.
                    if (it.value != null) {
                        subscriptionViewModel.setExtras(it.value.extras)
                        subscriptionViewModel.setOptionalServices(it.value)
                    }
                    subscriptionViewModel.setLoadingVisible(false)
                }

                is ResultWrapper.Error -> {
                    subscriptionViewModel.setLoadingVisible(false)
                    FeedbackUtil.showErrorDialogWithMessage(
                        it,
                        it.error ?: "",
                        this
                    )
                }
            }
        }
    }

    /**
     * Returns false at the first permission whose check is not PERMISSION_GRANTED (0). If the list
     * is empty, it returns true.
     */
    fun getStoragePermissionGranted(activity: Activity): Boolean {
        val permissionsFile: Array<String> = PermissionUtil.permissionsFile()
        for (str in permissionsFile) {
            if (ContextCompat.checkSelfPermission(activity, str) != 0) {
                return false
            }
        }
        return true
    }

    private fun startDownloadFile() {
        // When there is no URL, the annex option is hidden and a generic error toast is shown, and
        // nothing is queued.
        subscriptionViewModel.url.value ?: run {
            subscriptionViewModel.setVisibleDownloadAnnex(false)
            Toast.makeText(
                this,
                localized("errors.generic"),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The name comes from the URL, with no content disposition and with the extension
        // MimeTypeMap reads from the URL; for example, ".../annex.pdf" gives "annex.pdf".
        val fileName = URLUtil.guessFileName(
            subscriptionViewModel.url.value,
            null,
            MimeTypeMap.getFileExtensionFromUrl(subscriptionViewModel.url.value)
        )
        // A safe cast: if the service is not a DownloadManager, enqueue below is skipped without
        // any message.
        val downloadManager = getSystemService(
            DOWNLOAD_SERVICE
        ) as? DownloadManager

        val request = DownloadManager.Request(Uri.parse(subscriptionViewModel.url.value))
        // Lets the download run over either mobile data or Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or  DownloadManager.Request.NETWORK_WIFI)
        request.setDescription(localized("mobile.common.downloadingFile"))
        // The system notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file is saved in the shared public Downloads folder under the guessed name.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            fileName
        )

        downloadManager?.enqueue(request)
        // The annex option is hidden after the request, whether or not a download manager was
        // found.
        subscriptionViewModel.setVisibleDownloadAnnex(false)
    }

    // When any permission is denied, offers to open the app settings so storage access can be granted.
    private val downloadFileRequestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // One denied permission is enough to take this branch. A result map with no false
            // values, including an empty one, goes to the download instead.
            if (it.containsValue(false)) {
                // The annex option is hidden before the dialog appears, whichever button the user
                // picks.
                subscriptionViewModel.setVisibleDownloadAnnex(false)
                // The message fills the "grantPermission" text with "multimediaStorage" as its
                // first argument. The positive button opens this package's details page in system
                // settings, and the negative button only closes the dialog.
                MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_triangle_fill)
                    .message(
                        MessageFormat.format(
                            localized("grantPermission"),
                            localized("multimediaStorage")
                        )
                    )
                    .positiveButton(
                        text = localized("common.activate"),
                        handleClick = {
                            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", AppBuildConfiguration.PACKAGE_NAME, null)
                            intent.setData(uri)
                            startActivity(intent)
                        }
                    )
                    .negativeButton(text = localized("common.cancel"))
                    .create()
                    .show()
            } else {
               // All permissions were granted, so the download starts straight away.
               startDownloadFile()
            }
        }
}
