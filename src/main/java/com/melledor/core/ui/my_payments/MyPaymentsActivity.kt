/*
 * Shows the user's payments grouped by month in an expandable list, loading each month's payments
 * one page at a time, and lets a tapped payment be refunded, have its receipt downloaded, or be
 * paid through a detail sheet. onCreate fetches the months that have payments, and
 * setMonthsPaymentsList turns them into one group each, plus parallel page-number and can-load
 * lists that share listMonthsPayment's indexes. The field selected holds the group index that
 * getMyPayments, scroll loading and item clicks all read. Receipt downloads keep the URL in _mUrl,
 * then start DownloadManager either at once or after the permission result arrives.
 */
package com.melledor.core.ui.my_payments

import android.app.DownloadManager
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.compose.payments.PayPendingFragment
import com.melledor.core.compose.payments.viewmodel.PayPaymentVM
import com.melledor.core.databinding.MyPaymentsActivityBinding
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.localized
import com.melledor.core.models.MonthYear
import com.melledor.core.models.Payment
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.uiadapters.my_payments.MonthPaymentGroup
import com.melledor.core.uiadapters.my_payments.MonthsPaymentsAdapter
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.Constants
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.viewmodel.payment.PaymentMethodsViewModel
import com.melledor.core.webservice.ResultWrapper
import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyPaymentsActivity : AppCompatActivity() {
    companion object {
        private const val TAG: String = "MyPayments"
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so
         * only this activity's own file-permission request restarts a download.
         */
        private const val WRITE_EXTERNAL_STORAGE_PERMISSION_CODE = 55
    }

    private lateinit var binding: MyPaymentsActivityBinding
    lateinit var monthsPaymentsAdapters: MonthsPaymentsAdapter
    /**
     * Index of the current group in listMonthsPayment and in its parallel lists. It starts at 0,
     * so the first month is the group expanded when the list is built.
     */
    var selected = 0
    private val paymentMethodsViewModel: PaymentMethodsViewModel by viewModel()
    private val payPaymentVM by viewModel<PayPaymentVM>()
    /**
     * Each group here gets its page number and can-load flag at the same index, because
     * setMonthsPaymentsList appends to all three lists in one step.
     */
    var listMonthsPayment = ArrayList<MonthPaymentGroup>()
    /**
     * Next page to request for each month. It starts at 0 and grows by one after each successful
     * page.
     */
    private var monthYearPageNumber = ArrayList<Int>()
    /**
     * Per-month flag saying another page may be requested. It is cleared while a scroll-triggered
     * request is in flight, and after a short page ends the month.
     */
    var monthYearCanLoadPayments = ArrayList<Boolean>()
    private var monthYearsWithPayments = ArrayList<MonthYear>()
    /**
     * Page size sent with each request. A page with fewer items than this marks its month as
     * having nothing more to load.
     */
    private var pageSize = 10
    private lateinit var monthsNames: ArrayList<String>
    /**
     * Holds the receipt URL between the download request and the permission callback, so
     * startDownloadFile can run later without the URL being passed again.
     */
    private var _mUrl: String? = null
    private val mUrl: String?
        get() = _mUrl

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView; calling it later throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        super.onCreate(savedInstanceState)

        binding = MyPaymentsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.emptyPlacesListText.text = "mobile.payments.noPayments".localized()

        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.setSharedElementsUseOverlay(false)

        // Must be filled before the months arrive, because setMonthsPaymentsList looks up month
        // names here by month - 1.
        monthsNames = CalendarUtil.createMonthsArray()

        setToolbar()

        getMonthsYearsWithPayments()
    }

    private fun setToolbar() {
        binding.actionBarTitle.text = "mobile.menu.myPayments".localized()
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(binding.toolbar.context, R.drawable.chevron_left)
        // When the primary and header colors are equal, a primary-tinted icon would match the
        // header color, so the on-header color is used instead. Otherwise the primary color is
        // used.
        val colorBack: Int =
            if (ContextCompat.getColor(this, R.color.colorPrimary)
                ==
                (ContextCompat.getColor(this, R.color.colorHeader))
            )
                ContextCompat.getColor(this, R.color.colorOnHeader)
            else ContextCompat.getColor(this, R.color.colorPrimary)
        binding.toolbar.navigationIcon?.setTint(colorBack)

        // Clears the global flag in AppComponents before closing the screen.
        binding.toolbar.setNavigationOnClickListener { v ->
            AppComponents.IS_VISIBLE_RESERVES = false
            finish()
        }
    }

    private fun getMonthsYearsWithPayments() {
        // Success with a null value leaves the empty message visible and builds nothing. Success
        // with an empty list shows the message but still builds an empty adapter, with no group
        // expanded and no scroll listener.
        paymentMethodsViewModel.getMonthsYearsWithPayments()
            .observe(this, Observer { result ->
                when (result) {
                    is ResultWrapper.Loading -> {
                        setIndeterminateBarVisible(true)
                    }

                    is ResultWrapper.Success -> {

                        setIndeterminateBarVisible(false)
                        val monthsYearsWithPayments = result.value

                        binding.emptyListMessage.visibility = if (monthsYearsWithPayments == null) View.VISIBLE else View.GONE
                        monthsYearsWithPayments?.let{
                            binding.emptyListMessage.visibility =
                                if (it.monthYearList.isNotEmpty()) View.GONE else View.VISIBLE

                            this.monthYearsWithPayments = it.monthYearList

                            setMonthsPaymentsList()
                        }
                    }

                    is ResultWrapper.Error -> {
                        binding.emptyListMessage.visibility = View.VISIBLE
                        // The error is shown through its toString text. No groups are built, so
                        // the list stays empty.
                        Snackbar.make(findViewById(android.R.id.content), result.error.toString(), Snackbar.LENGTH_LONG).show()
                    }
                }
            })
    }

    /**
     * Builds one group per month with an empty payment list; payments arrive later through
     * getMyPayments. For example, month 3 of year 24 gives the label monthsNames[2] + " 24".
     */
    private fun setMonthsPaymentsList() {
        for (monthYear in monthYearsWithPayments) {
            // Entries whose year is below 1 get no group, no page number and no can-load flag.
            if (monthYear.year - 1 >= 0) {
                val monthOfTheYear = monthYear.month
                // Month is treated as 1-based. A month outside monthsNames' range throws
                // IndexOutOfBoundsException.
                val monthName = monthsNames[monthYear.month - 1]
                val monthYearListItem = (monthName + " " + monthYear.year)

                val listMonthPaymentsItems = ArrayList<Payment>()
                listMonthsPayment.add(
                    MonthPaymentGroup(
                        monthOfTheYear,
                        monthYearListItem,
                        listMonthPaymentsItems
                    )
                )
                monthYearPageNumber.add(0)
                monthYearCanLoadPayments.add(true)
            }
        }

        monthsPaymentsAdapters = MonthsPaymentsAdapter(listMonthsPayment)
        val llm = LinearLayoutManager(this)
        binding.myPaymentsList.layoutManager = llm
        binding.myPaymentsList.adapter = monthsPaymentsAdapters
        // Turns the clicked group id into its position and hands it to onMonthClick, which updates
        // selected and may load that month's first page.
        monthsPaymentsAdapters.setOnGroupClickListener { id ->
            onMonthClick(monthsPaymentsAdapters.getGroupPosition(id))
            true
        }
        monthsPaymentsAdapters.setOnItemClickListener(object : MonthsPaymentsAdapter.OnItemClickListener {
            override fun onItemClicked(index: Int) {
                // The index is read inside the group at selected, so the clicked item must belong
                // to the most recently selected month.
                val payment = listMonthsPayment[selected].items[index]

                when {
                    // Branch order matters. Type "REF" with state "PND" or "UNP" is caught here
                    // first, so it never reaches the plain "PND" branch. Otherwise state "PAI" or
                    // "REF" downloads the receipt, state "PND" opens PayPendingFragment, and any
                    // other state opens RealizePaymentDetailFragment.
                    payment.type == "REF" && listOf("PND", "UNP").contains(payment.state) -> {
                        // The loading flag is set before the request; refundPayment clears it when
                        // a Success with a value or an Error arrives.
                        payment.loading = true
                        refundPayment(payment.id)
                    }

                    listOf("PAI", "REF").contains(payment.state) -> {
                        downloadPaymentReceipt(payment.id)
                    }

                    payment.state == "PND" -> {
                        // A null ownerId is passed as -1.
                        PayPendingFragment.newInstance(payment, payment.ownerId ?: -1)
                            .also {
                                it.setOnPaymentPaidListener(object : PayPendingFragment.PaymentPaidListener {
                                    // Searches every group for the paid id, marks the first match
                                    // "PAI" and redraws the whole list. If no group holds the id,
                                    // nothing changes.
                                    override fun paidPayment(id: Int) {
                                        for (group in listMonthsPayment) {
                                            val element = group.items.find { p -> p?.id == id }
                                            val index = group.items.indexOf(element)
                                            if (index != -1) {
                                                group.items[index].state = "PAI"
                                                monthsPaymentsAdapters.notifyDataSetChanged()
                                                break
                                            }
                                        }
                                    }
                                })
                                it.show(supportFragmentManager, "MyPayments")
                            }
                    }
                    else -> {
                        // Same ownerId fallback as the pending case; the second argument is fixed
                        // at 0.
                        RealizePaymentDetailFragment.newInstance(payment, 0, ownerId = payment.ownerId ?: -1)
                            .also {
                                it.setOnPaymentPaidListener(object : RealizePaymentDetailFragment.PaymentPaidListener {
                                    override fun paidPayment(id: Int) {
                                        for (group in listMonthsPayment) {
                                            val element = group.items.find { p -> p?.id == id }
                                            val index = group.items.indexOf(element)
                                            if (index != -1) {
                                                group.items[index].state = "PAI"
                                                monthsPaymentsAdapters.notifyDataSetChanged()
                                                break
                                            }
                                        }
                                    }
                                })
                                it.show(supportFragmentManager, "MyPayments")
                            }
                    }
                }
            }
        })

        // With no groups, nothing is expanded and no infinite-scroll listener is attached.
        if (listMonthsPayment.size > 0) {
            monthsPaymentsAdapters.toggleGroup(selected)
            val contador = listMonthsPayment.size
            binding.myPaymentsList.addOnScrollListener(object :
                InfiniteScrollListener(contador, llm) {
                override fun onScrolledToEnd(firstVisibleItemPosition: Int) {
                    // The flag is cleared right after starting the request, so further
                    // end-of-scroll callbacks do not start duplicate loads. getMyPayments sets it
                    // again from the page size on success, or back to true on error.
                    if (monthYearCanLoadPayments[selected]) {
                        getMyPayments()
                        monthYearCanLoadPayments[selected] = false
                    }
                }
            })
        }
    }
    

    /**
     * selected is updated even when no load follows. An already expanded group, or a month whose
     * flag is false, triggers no request.
     */
    private fun onMonthClick(monthIndex: Int) {
        selected = monthIndex
        if (monthsPaymentsAdapters.isGroupExpanded(monthIndex))
            return
        if (!monthYearCanLoadPayments[selected])
            return
        getMyPayments()
    }

    /**
     * Month, year and page are read once at call time, so the request describes the selection that
     * existed when it started.
     */
    fun getMyPayments() {
        val progress = ProgressDialogFragment.newInstance()
        val month = monthYearsWithPayments[selected].month
        val year = monthYearsWithPayments[selected].year
        val page = monthYearPageNumber[selected]
        // Kept so the error branch re-enables the month that was requested, even if selected
        // changed while the request ran.
        val requested = selected
        paymentMethodsViewModel
            .getPaymentsByMonthYear(month, year, page, pageSize)
            .observe(this, Observer { result ->
                when (result) {
                    is ResultWrapper.Loading -> {
                        setIndeterminateBarVisible(true)
                        // A non-cancelable progress dialog blocks input while loading; both the
                        // success and error branches dismiss it.
                        progress.showNotCancelable(supportFragmentManager, TAG)
                    }

                    is ResultWrapper.Success -> {
                        setIndeterminateBarVisible(false)
                        progress.dismiss()
                        val pageWrapper = result.value
                        pageWrapper?.let { pPayments ->
                            // Skip the page if another month has been selected meanwhile
                            if(month == monthYearsWithPayments[selected].month) {
                                listMonthsPayment[selected].items.addAll(pPayments.content as ArrayList<Payment>)
                                monthsPaymentsAdapters.notifyDataSetChanged()
                                // With pageSize 10, a page of 10 items keeps the month loadable,
                                // while 7 items set the flag to false so no more pages are asked
                                // for. The page number then moves on, so the next request asks for
                                // page 1 after page 0.
                                monthYearCanLoadPayments[selected] = pPayments.content?.size!! == pageSize
                                monthYearPageNumber[selected] = monthYearPageNumber[selected] + 1
                            }
                        }
                    }

                    is ResultWrapper.Error -> {
                        progress.dismiss()
                        setIndeterminateBarVisible(false)
                        monthYearCanLoadPayments[requested] = true
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            result.error.toString(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }

    /**
     * Loading results are ignored. On success the URL is stored first, because the permission path
     * reads it later in onRequestPermissionsResult.
     */
    private fun downloadPaymentReceipt(paymentId: Int) {
        paymentMethodsViewModel.getPaymentPdfDownloadUrl(paymentId)
            .observe(this, Observer { result: ResultWrapper<String> ->
                when (result) {
                    is ResultWrapper.Loading -> {
                        return@Observer
                    }

                    is ResultWrapper.Success -> {
                        _mUrl = result.value
                        if (allPermissionsGranted()) {
                            startDownloadFile()
                        } else {
                            requestPermissions(
                                PermissionUtil.permissionsFile(),
                                WRITE_EXTERNAL_STORAGE_PERMISSION_CODE
                            )
                        }
                    }

                    is ResultWrapper.Error -> {
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            result.error.toString(),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }

    /**
     * The file name is guessed from the URL and its extension, and the file is saved under the
     * public Downloads folder. The download may use Wi-Fi or mobile data, and its notification
     * stays visible after completion.
     */
    private fun startDownloadFile() {
            mUrl?.let { mUrl ->
                val fileName = URLUtil.guessFileName(
                    mUrl,
                    null,
                    MimeTypeMap.getFileExtensionFromUrl(mUrl)
                )
                val request = DownloadManager.Request(Uri.parse(mUrl))
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                request.setDescription("mobile.common.downloadingFile".localized())
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
                val manager =
                    getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                manager.enqueue(request)
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "mobile.common.downloadingFile".localized(),
                    Snackbar.LENGTH_LONG
                ).show()
                // Returning here skips the generic error below, which is shown only when no URL is
                // stored.
                return
            }
        Snackbar.make(findViewById(android.R.id.content), "errors.generic".localized(), Snackbar.LENGTH_LONG).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this activity's own request code is handled. The download starts if every
        // permission is now granted; otherwise an error dialog is shown and the URL stays stored.
        if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION_CODE) {
            if (allPermissionsGranted()) {
                startDownloadFile()
            } else {
                MaterialAlertDialogBuilder(
                    this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                    .also {
                        with(MaterialDialog) {
                            it.message("mobile.common.errorPermissionsNotGranted".localized())
                            it.positiveButton(Constants.Common.ACCEPT)
                        }
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Returns false at the first permission not granted. An empty permission list returns true.
     */
    private fun allPermissionsGranted(): Boolean {
        for (permission in PermissionUtil.permissionsFile()) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun setIndeterminateBarVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.indeterminateBar.visibility = visibility
    }

    /**
     * Loading results fall to the empty else branch. A Success with a null value changes nothing,
     * so the item keeps its loading flag.
     */
    private fun refundPayment(paymentId: Int) {
        payPaymentVM.confirmUnpaidPayment(paymentId, null)
            .observe(this) {
                when (it) {
                    is ResultWrapper.Success -> {
                        it.value?.let{
                            // Marks the first payment found with this id as "PAI", clears its
                            // loading flag and redraws the list once.
                            for (group in listMonthsPayment) {
                                val element = group.items.find { p -> p?.id == paymentId }
                                val index = group.items.indexOf(element)
                                if (index != -1) {
                                    group.items[index].state = "PAI"
                                    group.items[index].loading = false
                                    monthsPaymentsAdapters.notifyDataSetChanged()
                                    break
                                }
                            }
                        }
                    }
                    is ResultWrapper.Error -> {
                        // On error only the loading flag is cleared; the state stays as it was
                        // before the refund attempt.
                        for (group in listMonthsPayment) {
                            val element = group.items.find { p -> p?.id == paymentId }
                            val index = group.items.indexOf(element)
                            if (index != -1) {
                                group.items[index].loading = false
                                monthsPaymentsAdapters.notifyDataSetChanged()
                                break
                            }
                        }
                        MaterialAlertDialogBuilder(
                            this@MyPaymentsActivity,
                            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                        )
                            .setTitle(" ")
                            .setIcon(R.drawable.exclamationmark_circle_fill)
                            .also { dialog ->
                                with(MaterialDialog) {
                                    // A null or blank error text falls back to the localized
                                    // "common.error" message.
                                    dialog.message(
                                        it.error?.takeIf { it.isNotBlank() } ?: "common.error".localized()
                                    )
                                    dialog.positiveButton(
                                        "common.accept".localized()
                                    )
                                }
                            }
                            .create()
                            .show()
                    }
                    else -> {}
                }

            }
    }
}
