/*
 * Shows a rental's payments table, net total, an optional discount row and a contract download
 * button, all driven by the rental LiveData of an activity-scoped RentalDetailViewModel. Each
 * rental emission rebuilds the payment rows, recomputes the total, and rebinds the labels and the
 * button. Both downloads, a payment receipt and the rental contract, fetch a URL from the view
 * model and store it in _mUrl. They then either enqueue that URL with DownloadManager or ask for
 * file permissions first, and onRequestPermissionsResult resumes from the stored URL. Only one URL
 * is kept, so the latest successful response decides what a deferred download fetches.
 */
package com.melledor.core.ui.rental

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import com.melledor.core.R
import com.melledor.core.databinding.ItemTableRowPaymentBinding
import com.melledor.core.databinding.RentalPaymentsFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.Payment
import com.melledor.core.models.Price
import com.melledor.core.models.Rental
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.utils.FeedbackUtil.Companion.showErrorToastWithMessage
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.rental.RentalDetailViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RentalPaymentsFragment : Fragment() {

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to resume a pending download.
         */
        private const val WRITE_EXTERNAL_STORAGE_PERMISSION_CODE = 55
        private val REQUIRED_PERMISSIONS =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private var _binding: RentalPaymentsFragmentBinding? = null
    /**
     * Non-null only after onCreateView assigns _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Holds the URL from whichever download request succeeded last; startDownloadFile reads it
     * directly or after the permission callback.
     */
    private var _mUrl: String? = null
    private val mUrl: String? get() = _mUrl
    private var rental: Rental? = null
    /**
     * Tracks the rows this fragment inserted, so the next emission removes exactly those and
     * leaves any other children of paymentsTable in place.
     */
    private val paymentRows = mutableListOf<View>()

    /**
     * Scoped to the host activity, so the fragment observes the same rental as the activity's
     * other screens.
     */
    private val rentalViewModel: RentalDetailViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RentalPaymentsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        setRental()
    }

    /**
     * The observer is registered in onViewCreated with the view's lifecycle, so binding is set
     * and each new view receives the current rental. Each emission redraws rows,
     * totals, labels and the contract button.
     */
    private fun setRental() {
        rentalViewModel.rental.observe(viewLifecycleOwner) {
            rental = it
            setRentalPayments(it.payments, it.discount)
            showIfDiscountExists()
            setTranslations()
            // Runs on every emission, so the Compose content of the button is set again each time
            // the rental changes.
            setOnClickListeners()
        }
    }

    private fun setTranslations() {
        binding.paymentsTitle.setText(localized("common.payments"))
        binding.rentalPaymentConcept.setText(localized("common.concept"))
        binding.rentalPaymentDate.setText(localized("common.date"))
        binding.rentalPaymentImport.setText(localized("common.amount"))
        binding.rentalPaymentBilling.setText(localized("common.receipt"))
        binding.rentalNoPayments.setText(localized("mobile.payments.noPaymentsRealized"))
        binding.rentalTotalPaid.setText(localized("mobile.rentals.totalPaid"))

    }

    private fun setOnClickListeners() {
        binding.downloadRentalDocumentButton.setContent {
            // A tap starts downloadRentalDocument, which hides this button until the URL request
            // finishes.
            ColoredOutlinedButton(text = localized("common.rentalContract")) {
                downloadRentalDocument()
            }
        }
    }

    private fun setRentalPayments(payments: ArrayList<Payment>, discount: Price?) {
        // Only paid ("PAI") and refunded ("REF") payments are listed
        val paymentsToAdd =
            payments.filter { it.state == "PAI" || it.state == "REF" }
        // setPayments runs first: it rebuilds the rows and returns the signed total, starting from
        // 0.0, which checkPayments then shows.
        checkPayments(paymentsToAdd, setPayments(paymentsToAdd, 0.0), discount)
    }

    private fun setPayments(payments: List<Payment>, sumPayments: Double): Double {
        var total = sumPayments
        // Old rows are removed before the new ones are added; without this, each emission would
        // append duplicate rows.
        paymentRows.forEach { binding.paymentsTable.removeView(it) }
        paymentRows.clear()
        for (payment in payments) {
            // Anything not PAI is subtracted; after the filter only REF reaches the else branch.
            // Example: applyTax giving 100.0 for a paid payment and 30.0 for a refund makes the
            // total 70.0.
            if (payment.state == "PAI") {
                total += payment.amount.applyTax()
            } else {
                total -= payment.amount.applyTax()
            }
            val paymentBinding: ItemTableRowPaymentBinding =
                ItemTableRowPaymentBinding.inflate(layoutInflater, null, false)
            // The lambda captures this payment's id and this row's own button and progress views,
            // so only the tapped row shows a spinner.
            paymentBinding.downloadPaymentReceiptButton.setOnClickListener {
                downloadPaymentReceipt(
                    payment.id,
                    it,
                    paymentBinding.downloadPaymentReceiptProgress
                )
            }
            paymentBinding.payment = payment
            binding.paymentsTable.addView(paymentBinding.root)
            paymentRows.add(paymentBinding.root)
        }
        return total
    }

    private fun checkPayments(paymentsToAdd: List<Payment>, sumPayments: Double, discount: Price?) {
        if (paymentsToAdd.isNotEmpty()) {
            // Currency comes from the first listed payment, and the amounts are summed as plain
            // numbers.
            val price = Price(sumPayments, paymentsToAdd[0].amount.currency)
            binding.totalPayment.setText(price.toString())
            binding.rentalNoPayments.visibility = View.GONE
        } else {
            // With no listed payments the total is 0.0 and the currency is taken from the
            // discount, which may be null.
            val price = Price(sumPayments, discount?.currency)
            binding.totalPayment.setText(price.toString())
            binding.rentalNoPayments.visibility = View.VISIBLE
        }
    }

    private fun showIfDiscountExists() {
        // The row is hidden when there is no discount or its value is exactly 0.0.
        if (rental?.discount == null || rental?.discount?.value == 0.0) {
            binding.discountRow.visibility = View.GONE
        } else {
            // Label without its last character, followed by ": "
            val discountText = localized("mobile.travel.discountTravelDetail")
            // The last character of the label is replaced by ": ", so a label "Discount:" becomes
            // "Discount: ".
            binding.rentalTotalDiscount.setText((discountText.substring(0, discountText.length - 1)) + ": ")
            binding.totalDiscount.setText(rental?.discount?.toStringWithTax())
            binding.discountRow.visibility = View.VISIBLE
        }
    }

    private fun downloadPaymentReceipt(paymentId: Int, imageButton: View, progress: View) {
        // Observed with the fragment, not viewLifecycleOwner, as owner; each tap observes a newly
        // returned LiveData.
        rentalViewModel.getPaymentPdfDownloadUrl(paymentId).observe(this, { response ->
            when (response) {
                is ResultWrapper.Loading -> {
                    imageButton.visibility = View.INVISIBLE
                    progress.visibility = View.VISIBLE
                }
                is ResultWrapper.Success -> {
                    progress.visibility = View.INVISIBLE
                    // The URL is stored before the permission check so that the permission
                    // callback can download it later.
                    _mUrl = response.value
                    if (allPermissionsGranted()) {
                        startDownloadFile()
                    } else {
                        requestPermissions(
                            PermissionUtil.permissionsFile(),
                            WRITE_EXTERNAL_STORAGE_PERMISSION_CODE
                        )
                    }
                    // The button comes back whether the download started or permissions are still
                    // pending.
                    imageButton.visibility = View.VISIBLE
                }
                is ResultWrapper.Error -> {
                    progress.visibility = View.INVISIBLE
                    imageButton.visibility = View.VISIBLE
                    // A null or empty server message falls back to the generic error text.
                    if (!response.error.isNullOrEmpty())
                        showErrorToastWithMessage(
                            requireContext(),
                            response.error,
                            false
                        )
                    else
                        showErrorToastWithMessage(
                            requireContext(),
                            localized("errors.generic"),
                            false
                        )
                }
            }
        })
    }

    private fun downloadRentalDocument() {
        // The button stays hidden until Success or Error restores it, which blocks repeated taps
        // while a request is loading.
        binding.downloadRentalDocumentButton.visibility = View.GONE

        rentalViewModel.getRentalPdfDownloadUrl().observe(this, { response ->
            when (response) {
                is ResultWrapper.Loading -> {
                    // On Loading only the progress is shown; the button was already hidden above.
                    binding.downloadRentalDocumentProgress.visibility = View.VISIBLE
                }
                is ResultWrapper.Success -> {
                    binding.downloadRentalDocumentProgress.visibility = View.INVISIBLE
                    _mUrl = response.value
                    if (allPermissionsGranted()) {
                        startDownloadFile()
                    } else {
                        requestPermissions(
                            PermissionUtil.permissionsFile(),
                            WRITE_EXTERNAL_STORAGE_PERMISSION_CODE
                        )
                    }
                    binding.downloadRentalDocumentButton.visibility = View.VISIBLE
                }
                is ResultWrapper.Error -> {
                    binding.downloadRentalDocumentProgress.visibility = View.INVISIBLE
                    binding.downloadRentalDocumentButton.visibility = View.VISIBLE
                    if (!response.error.isNullOrEmpty())
                        showErrorToastWithMessage(
                            requireContext(),
                            response.error,
                            false
                        )
                    else
                        showErrorToastWithMessage(
                            requireContext(),
                            localized("errors.generic"),
                            false
                        )
                }
            }
        })
    }

    private fun startDownloadFile() {
        val url = mUrl
        // A null URL shows the generic error and does not enqueue anything.
        if (url == null) {
            showErrorToastWithMessage(requireContext(), localized("errors.generic"), false)
            return
        }
        // Example: a URL ending in "/receipt.pdf" gives extension "pdf", and guessFileName then
        // yields "receipt.pdf".
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val name = URLUtil.guessFileName(url, null, extension)
        val request = DownloadManager.Request(Uri.parse(url))
        // The download may use Wi-Fi or mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setDescription(localized("mobile.common.downloadingFile"))
        // The system notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Saved into the public Downloads directory under the guessed file name.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            name
        )
        (activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        // The "downloading" notice is shown through the same toast helper used for errors.
        showErrorToastWithMessage(requireContext(), localized("mobile.common.downloadingFile"), false)
    }

    private fun allPermissionsGranted(): Boolean {
        // Checks the same array that the download paths request, so the result matches what the
        // user was asked for. An empty array returns true.
        val permissionsFile: Array<String> = PermissionUtil.permissionsFile()
        for (permission in permissionsFile) {
            // If activity is null, the comparison is null != GRANTED, so the check returns false.
            if (this.activity?.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // grantResults is not read; permission state is checked again through
        // allPermissionsGranted instead.
        when (requestCode) {
            WRITE_EXTERNAL_STORAGE_PERMISSION_CODE -> {
                // A grant resumes the download with the URL stored before the request was made.
                if (allPermissionsGranted()) {
                    startDownloadFile()
                } else {
                    val builder = MaterialAlertDialogBuilder(
                        requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                    builder.message(localized("mobile.common.errorPermissionsNotGranted"))
                    builder.positiveButton(StyleUtil.ACCEPT)
                    val alertDialog = builder.create()
                    alertDialog.show()
                }
            }
        }
    }


}
