/*
 * Shows a paged list of subscriptions for the branch office selected in the activity-scoped main
 * view model and appends each page as the user scrolls. Every page request is observed as Loading,
 * Success or Error. Success appends items to the shared list and notifies the adapter, then
 * replaces the infinite-scroll listener. pageNumber and canLoadMoreRentals are read and written by
 * both the scroll listener and the result handlers, so they decide which page is asked for next.
 * Tapping a subscription opens a date and branch picker; its callbacks either check availability
 * first or go straight to starting SubscriptionActivity.
 */
package com.melledor.core.ui.main.mapLists

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.compose.subscriptions.ui.SubscriptionActivity
import com.melledor.core.databinding.SubscriptionListFragmentBinding
import com.melledor.core.extensions.hideKeyboard
import com.melledor.core.extensions.localized
import com.melledor.core.models.CategoryAvailability
import com.melledor.core.models.Subscription
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.mapLists.viewmodel.DateAndBranchSubscriptionSelected
import com.melledor.core.ui.main.mapLists.viewmodel.ResumeAvailabilitySubscriptionFragment
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.uiadapters.subscriptions.SubscriptionsAdapter
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.viewmodel.subscription.SubscriptionViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.subscription.PagedListSubscriptions
import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melledor.core.webservice.NO_CONTENT
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionListFragment : Fragment(){

    private var _binding: SubscriptionListFragmentBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; any earlier access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Becomes true once a page arrives with last set, and is then used to stop further appends and
     * paging.
     */
    private var totalElements = false
    /**
     * Zero-based page index sent with each request. The scroll listener raises it before
     * requesting, and a failed request for a later page lowers it again.
     */
    private var pageNumber = 0
    private val mainViewModel: MainViewModel by activityViewModel()
    private val subscriptionViewModel: SubscriptionViewModel by viewModel()
    /**
     * Holds every loaded page in order. This is the list given to the adapter, and the empty-state
     * checks read it to decide whether anything has been shown yet.
     */
    private var subscriptions = ArrayList<Subscription>()
    private var subscriptionAdapter = SubscriptionsAdapter(ArrayList(), null, null) //is a placeholder, will be updated later
    /**
     * Gate for the scroll listener. It is cleared while a request is in flight or after the last
     * page, and set again after a successful non-last page or a failed later page.
     */
    private var canLoadMoreRentals: Boolean = true
    private var pageSize = 10
    private var query = ""
    /**
     * Owner of the last tapped subscription, or -1 if it is unknown. It is later copied into the
     * ReservationPriceInfo extra.
     */
    private var ownerId = 0
    /**
     * Kept so the previous listener can be removed before a new one is added.
     */
    private var subscriptionsScrollListener: InfiniteScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubscriptionListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setInitConfiguration()
    }

    /**
     * Order matters here: the layout manager must exist before the adapter and scroll listener use
     * it, and the first request goes out with pageNumber 0.
     */
    private fun setInitConfiguration() {
        linearLayoutManager = LinearLayoutManager(requireContext())
        setSubscriptionListAdapter()
        getSubscriptions()
        setOnQueryListenerSubscriptions()
    }

    private fun setSubscriptionListAdapter() {
        binding.subscriptionList.apply {
            layoutManager = linearLayoutManager
        }

        subscriptionAdapter = SubscriptionsAdapter(
            subscriptions,
            requireContext(),
            mainViewModel.userLatLng.value
        )
        binding.subscriptionList.adapter = subscriptionAdapter

        subscriptionAdapter.subscriptionClickListenerListener = (object : SubscriptionsAdapter.SubscriptionClickListener{
            override fun onSubscriptionClick(subscription: Subscription) {
                // The flags are nullable, so the explicit comparisons send a null in either field
                // down the selectSubscription path instead of the no-stock dialog.
                if(subscription.requestVehicle == false && subscription.notAvailable == true){
                    val builder = MaterialAlertDialogBuilder(
                        requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.info_circle_fill)
                    with(MaterialDialog) {
                        builder.message(localized("messageTemporarilyNoStock"))
                        builder.positiveButton(localized("common.accept"))
                    }
                    builder.create().show()
                }else{
                    selectSubscription(subscription)
                }
            }
        })
    }

    private fun getSubscriptions() {
        // Falls back to branch id 0 when no branch office is selected.
        val branchOfficeId = mainViewModel.branchOfficeSelected.value?.id ?: 0
        val subscriptions = subscriptionViewModel.getSubscriptions(query, branchOfficeId,pageNumber, pageSize)
        subscriptions.observe(viewLifecycleOwner){ result ->
            when(result){
                is ResultWrapper.Loading -> setGetSubscriptionsLoading()
                is ResultWrapper.Success -> setGetSubscriptionsSuccess(result)
                is ResultWrapper.Error -> {
                    setGetSubscriptionsError()
                    // Rollback example: the scroll listener raises pageNumber to 2 and that
                    // request fails, so pageNumber goes back to 1 and paging is re-enabled. The
                    // next scroll to the end then asks for page 2 again. A failure on page 0
                    // changes nothing.
                    if (pageNumber > 0) {
                        pageNumber--
                        canLoadMoreRentals = true
                    }
                }
            }
        }
    }

    private fun setGetSubscriptionsLoading(){
        with(binding) {
            loadingSubscriptions.isVisible = true
            emptyVehicleListImage.isVisible = false
        }
    }

    private fun setGetSubscriptionsSuccess(result: ResultWrapper.Success<PagedListSubscriptions>){
        // A Success with no body stops paging. Only a NO_CONTENT code also shows the empty state.
        if(result.value != null){
            binding.emptyVehicleListImage.isGone = true
            setSubscriptions(result.value)
        }else{
            canLoadMoreRentals = false
            if(result.code == NO_CONTENT){
                setGetSubscriptionsError()
            }
        }
        // The loading indicator is hidden in both branches.
        binding.loadingSubscriptions.isVisible = false
    }

    private fun setGetSubscriptionsError(){
        binding.loadingSubscriptions.isGone = true
        // The empty state appears only when nothing has been loaded yet, so a failed later page
        // keeps the items already shown.
        if(subscriptions.isEmpty()){
            with(binding) {
                loadingSubscriptions.isGone = true
                subscriptionList.isGone = true
                emptyVehicleListImage.isVisible = true
                emptySubscriptionsMessage.isGone = false
                emptySubscriptionsMessage.text = localized("noSubscriptionsAvailable")
            }
        }
    }

    private fun setSubscriptions(pagedList: PagedListSubscriptions?) {
        val subscriptions = pagedList?.content ?: ArrayList()
        checkCanAddInSubscriptionList(subscriptions)
        // A null page counts as not last.
        totalElements = pagedList?.last == true
        canLoadMoreRentals = !totalElements
        checkSubscriptionListIsEmpty()
        setSubscriptionsScrollListener()
    }

    private fun checkCanAddInSubscriptionList(subscriptionList: ArrayList<Subscription>) {
        val oldLength = subscriptions.size
        // totalElements is updated only after this call, so here it still reflects the previous
        // page. Example: page 0 has last=false and is appended; page 1 has last=true and is still
        // appended, because the flag is false until setSubscriptions sets it afterwards.
        if (oldLength == 0 || totalElements == false) {
            subscriptions.addAll(subscriptionList)
            // Notifies from the old size, so 10 existing items plus 10 new ones insert at
            // positions 10 to 19.
            subscriptionAdapter.notifyItemRangeInserted(oldLength, subscriptionList.size)
        }
    }

    private fun checkSubscriptionListIsEmpty() {
        if (subscriptions.isEmpty()) {
            binding.emptyVehicleListImage.isGone = false
            binding.emptySubscriptionsMessage.isGone = false
            binding.emptySubscriptionsMessage.text = localized("noSubscriptionsAvailable")
        }
        else {
            binding.subscriptionList.isGone = false
        }
    }

    private fun setSubscriptionsScrollListener() {
        // Removing the previous listener stops several listeners from each starting a page load on
        // the same scroll.
        subscriptionsScrollListener?.let { binding.subscriptionList.removeOnScrollListener(it) }
        // Rebuilt after each page so that it is constructed with the current list size.
        binding.subscriptionList.addOnScrollListener(object : InfiniteScrollListener(
            subscriptions.size, linearLayoutManager
        ) {
            override fun onScrolledToEnd(firstVisibleItemPosition: Int) {
                if (canLoadMoreRentals) {
                    // Raised before the call because getSubscriptions reads pageNumber to pick the
                    // page.
                    pageNumber++
                    getSubscriptions()
                    // This blocks repeated end-of-scroll callbacks from requesting the same page
                    // again. Paging is turned back on by setSubscriptions after a successful
                    // page, or after a failed later page so that it can be requested again.
                    canLoadMoreRentals = false
                }
            }
        }.also { subscriptionsScrollListener = it })
    }

    fun selectSubscription(subscription: Subscription?){
        // Set here so the later intent building can read it; it is -1 when the subscription or its
        // owner id is null.
        ownerId = subscription?.idOwner?.toInt() ?: -1
        // true unless the subscription explicitly requests a vehicle
        val requestVehicle = subscription?.requestVehicle?.let {!it} ?: true
        // A null subscription opens the picker with id 0 and no name.
        ResumeAvailabilitySubscriptionFragment.newInstance(subscription?.id ?: 0L, subscription?.name, requestVehicle).apply {
            subscriptionAvailabilityListener = (object : ResumeAvailabilitySubscriptionFragment.CheckSubscriptionAvailabilityListener{
                // This path asks the server about availability before launching anything. A
                // missing subscription id becomes -1, and a missing branch becomes id 0 with an
                // empty name.
                override fun onCheckSubscriptionAvailability(datesAndBranches: DateAndBranchSubscriptionSelected) {
                    val idSubscription = subscription?.id?.toInt() ?: -1
                    checkSubscriptionAvailability(idSubscription, datesAndBranches.dateStart,
                        datesAndBranches.branchStart?.id ?: 0, datesAndBranches.branchStart?.name ?: "")
                }

                // This path skips the availability check. It stores the chosen start date first,
                // because the intent builder reads it from the view model.
                override fun onCreateSubscription(datesAndBranches: DateAndBranchSubscriptionSelected) {
                    mainViewModel.dateStart.value = datesAndBranches.dateStart
                    checkVehicleSelectedScheduledSubscriptionAvailability(datesAndBranches.branchStart?.name ?: "",
                        subscription?.id?.toInt() ?: -1, datesAndBranches.branchStart?.id ?: 0)
            }
        })
    }.show(childFragmentManager, TAG)}

    private fun checkSubscriptionAvailability(id: Int, dateStart: Long, branchStart: Int, branchStartName: String) {
        // Only a start is checked: dateFinish and branchReturnId are sent as -1, and the time zone
        // is the device default id.
        val subscriptionAvailable = mainViewModel.checkSubscriptionAvailability(id,
            CategoryAvailability(timeZone = TimeZone.getDefault().id,
                dateStart = dateStart, dateFinish = -1,
                branchId = branchStart, branchReturnId = -1
            ))
        subscriptionAvailable.observe(viewLifecycleOwner){ result ->
            when(result){
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    // 204 means nothing is available for the chosen start
                    if(result.code == NO_CONTENT){
                        // Uses the shared finish date, or 0 if it is unset, so that answering yes
                        // in the dialog writes both dates back together.
                        val dateFinish = mainViewModel.dateFinish.value ?: 0L
                        showNotAvailableDialog(dateStart, dateFinish)
                    }else{
                        // Must be stored before the call, because
                        // checkVehicleSelectedScheduledSubscriptionAvailability reads the start
                        // date from the view model.
                        mainViewModel.dateStart.value = dateStart
                        checkVehicleSelectedScheduledSubscriptionAvailability(branchStartName, id, branchStart)
                    }
                }
                is ResultWrapper.Error -> {
                    // An error with a null message is shown with an empty string.
                    FeedbackUtil.showErrorDialogWithMessage(result, result.error ?: "", requireContext())
                }
            }
        }
    }

    private fun checkVehicleSelectedScheduledSubscriptionAvailability(branchStartName:String, id: Int, branchStart: Int) {
        val intent = Intent(requireContext(), SubscriptionActivity::class.java)
        // Start date comes from the shared view model, 0 if unset. The extra also carries ownerId,
        // the subscription id and the start branch id.
        intent.putExtra("reservationPriceInfo", ReservationPriceInfo(
            -1,
            ownerId,
            mainViewModel.dateStart.value ?: 0L,
            -1L,
            -1,
            TimeZone.getDefault().id,
            false,
            null,
            true,
            true,
            id,
            branchStart,
            -1
        ))
        intent.putExtra("id", id)
        intent.putExtra("branchOfficeStart", branchStartName)
        startActivity(intent)
        // Resets the shared start date to 0 once the activity has been started; observers of
        // dateStart see this change.
        mainViewModel.dateStart.value = 0
    }

    private fun showNotAvailableDialog(dateStart: Long, dateFinish: Long) {
        val message = localized("errors.noCategoriesAvailable")
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_triangle_fill)
        with(MaterialDialog) {
            builder.message(message)
            builder.positiveButton(localized("common.yes")) {
                // Yes writes both dates into the shared view model; No only closes the dialog.
                applyDateRangeFilter(dateStart, dateFinish)
            }
            builder.negativeButton(localized("common.no"))
        }
        builder.create().show()
    }

    private fun applyDateRangeFilter(dateStart: Long, dateFinish: Long) {
        mainViewModel.dateStart.value = dateStart
        mainViewModel.dateFinish.value = dateFinish
    }

    private fun setOnQueryListenerSubscriptions() {
        // Tapping anywhere on the root view hides the soft keyboard.
        binding.root.setOnClickListener {
            hideKeyboard()
        }
    }

    companion object {
        /**
         * Used as the tag when the date and branch picker is shown on childFragmentManager.
         */
        const val TAG = "SubscriptionList"
    }
}
