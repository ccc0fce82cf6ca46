/*
 * Shows a paged, filterable list of categories and vehicles in Compose and turns a tap on one into
 * an availability check that, when it succeeds, opens CreateReserveActivity. getCategories asks
 * MainViewModel for one page, the observer replaces or appends it in the categories LiveData, and
 * ReserveView redraws from it. The load-more callback bumps pageNumber before each further fetch.
 * The chosen range lives twice: mainVM.dateStart/dateFinish hold it for the whole activity, and
 * the local dateStart/dateFinish flows drive the filter chip. showDateRangeSelector copies the
 * first pair into the second, and clearDateRange zeroes both. Picking an item records owner time
 * zone and id, then either checks availability directly or hands the choice to
 * CheckAvailabilityViewModel, whose bottom sheet and activity contract gather the missing dates.
 */
package com.melledor.core.ui.main.mapLists

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.melledor.core.R
import com.melledor.core.compose.main.ui.CategoriesList
import com.melledor.core.compose.main.ui.CategoriesListCallbacks
import com.melledor.core.compose.main.ui.CheckAvailabilityActivity
import com.melledor.core.compose.main.ui.CheckAvailabilityResult
import com.melledor.core.compose.main.ui.availability.CheckAvailabilityBottomSheet
import com.melledor.core.compose.main.ui.availability.FilterCategories
import com.melledor.core.compose.main.viewmodel.BranchesVM
import com.melledor.core.compose.reservation.ui.CreateReserveActivity
import com.melledor.core.databinding.ReserveListFragmentBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.extensions.localized
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.CategoryAvailability
import com.melledor.core.models.ListMap
import com.melledor.core.models.ReservationAvailability
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.LoaderView
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel
import com.melledor.core.ui.main.ui.AvailabilityInfoAlert
import com.melledor.core.ui.main.ui.PickUpNoSelectedAlert
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.MapsUtil
import com.melledor.core.utils.compose.Fli2goAppTheme
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.vehicle.PagedListVehicles
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melledor.core.webservice.NOT_ACCEPTABLE
import com.melledor.core.webservice.NO_CONTENT
import io.sentry.Sentry
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ReserveListFragment : Fragment() {

    /**
     * Backing field for the view binding; it is set only between onCreateView and onDestroyView,
     * and the binding getter throws if it is read outside that window.
     */
    private var _binding: ReserveListFragmentBinding? = null

    /**
     * Activity-scoped through Koin, so the dates, branch and reload flag it holds are the same
     * object the host activity sees.
     */
    internal val mainVM: MainViewModel by activityViewModel()
    internal val availabilityVM: CheckAvailabilityViewModel by activityViewModels()
    private val branchesVM: BranchesVM by activityViewModels()
    /**
     * Zero-based page sent to the vehicle query; setGetCategoriesSuccess starts a new list on page
     * 0 and appends on any other page.
     */
    private var pageNumber = 0
    /**
     * Captured once in setInitConfiguration; when it is null the request sends 0.0 coordinates and
     * the list falls back to MapsUtil.latLngMadrid.
     */
    private var userLocation: LatLng? = null
    private val binding get() = _binding!!

    /**
     * Blank until an item is picked or a pickup check needs it, then filled from the item's owner
     * or from AppPreferenceManager.
     */
    private var ownerTimeZone: String = ""
    /**
     * -1 means no category has been picked; it is read when the reservation screen is opened from
     * a category.
     */
    private var categoryId: Long = -1
    private var ownerId: Int = -1
    private var pageSize = 5
    /**
     * Mirrors the server's last flag and is handed to CategoriesList. The error handler also reads
     * it to decide whether to wipe the list.
     */
    private var canLoadMoreRentals = true
    /**
     * Compose reads these three flows through collectAsState; a date value of 0 means no range is
     * chosen.
     */
    private val showLoader = MutableStateFlow(false)
    private val dateFinish = MutableStateFlow(0L)
    private val dateStart = MutableStateFlow(0L)
    /**
     * Items currently shown; a fresh ArrayList is assigned for page 0 so observers receive a new
     * value.
     */
    private val categories = MutableLiveData<ArrayList<ListMap>>()

    /**
     * Result of the date/branch picker: a successful result is stored, any other result cancels
     * the pending check in the view model.
     */
    private val availabilityContract = registerForActivityResult(
        CheckAvailabilityActivity.Contract()
    ) {
        if (it.success) {
            setCheckAvailability(it)
        } else {
            availabilityVM.setCancelCheckAvailability()
        }
    }

    /**
     * isBranchFinishSelected tells whether the picker was opened for the return end or the pickup
     * end. The callback copies the matching timestamp into mainVM once the view model has taken
     * the data. checkReviewingDates runs afterwards in both cases.
     */
    private fun setCheckAvailability(availability: CheckAvailabilityResult) {
        if (availabilityVM.isBranchFinishSelected.value == true) {
            availabilityVM.setFinishAvailabilityData(availability) {
                mainVM.dateFinish.value = availability.timestampFinish
            }
        } else {
            availabilityVM.setStartAvailabilityData(availability) {
                mainVM.dateStart.value = availability.timestampStart
            }
        }
        availabilityVM.checkReviewingDates()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself;
        // container only supplies layout params.
        _binding = ReserveListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.setContent {
            Fli2goAppTheme {
                ReserveView()
            }
        }
        // Runs after setContent so the observers it registers bind to a viewLifecycleOwner that
        // now exists.
        setInitConfiguration()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume because another screen can change the shared dates in mainVM
        // while this one is paused.
        checkDateRange()
    }

    @Composable
    internal fun ReserveView() {
        // Each delegate below recomposes ReserveView when its flow or LiveData changes; LiveData
        // values default to false until their first emission.
        val showLoader by showLoader.collectAsState()
        val categories by categories.observeAsState()
        val showDateRange by availabilityVM.isVisibleDateRange.observeAsState(false)
        val dateStart by dateStart.collectAsState()
        val dateFinish by dateFinish.collectAsState()
        val showCalendarView by availabilityVM.isVisibleCalendarDates.observeAsState(false)
        val showVisibleAlert by availabilityVM.isVisibleAvInfoAlert.observeAsState(false)
        val showVisibleNoPickUpSelected by availabilityVM.isVisibleAlertNoPickUpSelected
            .observeAsState(false)
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The lambdas, in order: open the filter dialog and mark the filter as selected,
                // reopen the dialog, and clear the range. wantToContinue = false makes the sheet's
                // continue action reload the list instead of checking a reservation.
                FilterCategories(
                    showDateRange,
                    dateStart,
                    dateFinish,
                    {
                        availabilityVM.setFilterSelected(true)
                        availabilityVM.wantToContinue = false
                        availabilityVM.showCheckListAvailabilityDialog()
                    },
                    {
                        availabilityVM.wantToContinue = false
                        availabilityVM.showCheckListAvailabilityDialog()
                    },
                    {
                        // clearDateRange also resets to page 0 and refetches, so the list comes
                        // back unfiltered.
                        clearDateRange()
                        availabilityVM.wantToContinue = true
                        availabilityVM.setFilterSelected(false)
                        availabilityVM.setDateFinishSelected(null)
                        availabilityVM.setDateStartSelected(null)
                    }
                )

                // Callbacks, in order: category tap, vehicle tap and load more. The taps set
                // wantToContinue so that the bottom sheet's continue action runs
                // onCheckAvailability.
                CategoriesList(
                    categories, userLocation ?: MapsUtil.latLngMadrid, canLoadMoreRentals,
                    CategoriesListCallbacks({
                        availabilityVM.wantToContinue = true
                        setDataOfCategory(it)
                    }, {
                        availabilityVM.wantToContinue = true
                        onClickVehicle(it)
                    }, {
                        // Incremented before fetching so setGetCategoriesSuccess appends this
                        // page; for example, page 1 adds five items to the five from page 0.
                        pageNumber++
                        getCategories()
                    })
                )
            }
            if (showLoader) {
                LoaderView()
            }
            if (showCalendarView) {
                // Callbacks, in order: remove the chosen availability (clearing the range), pick
                // the pickup end, pick the return end, and continue.
                CheckAvailabilityBottomSheet(
                    availabilityVM,
                    { availabilityVM.setRemoveCheckAvailability { clearDateRange() } }, {
                        onCheckAvailabilityPickUp(
                            it
                        )
                    }, {
                        onCheckAvailabilityDevolution(
                            it
                        )
                    }, {
                        goToNextStepAvailability()
                    })
            }

            if (showVisibleAlert) {
                AvailabilityInfoAlert(availabilityVM)
            }
            if (showVisibleNoPickUpSelected) {
                PickUpNoSelectedAlert(availabilityVM)
            }
        }
    }

    /**
     * Marks each end as under review only when its timestamp is non-zero. With a branch and both
     * timestamps present the check runs at once; otherwise onClickCategory looks up the category's
     * branches. For example, timestampStart = 0L gives isNullOrZero true, so reviewing start is
     * false.
     */
    private fun setDataOfCategory(it: ListMap) {
        availabilityVM.setIsReviewingStart(
            availabilityVM.timestampStart.value != null && !availabilityVM.timestampStart.value.isNullOrZero()
        )
        availabilityVM.setIsReviewingFinish(
            availabilityVM.timestampFinish.value != null && !availabilityVM.timestampFinish.value.isNullOrZero()
        )
        availabilityVM.setCategoryId(it.id)
        availabilityVM.checkContinueButtonIsEnabled()
        if (hasBranchAndDatesFilled()) {
            // A null id becomes -1 and is written back into the view model before the check.
            categoryId = it.id ?: -1L
            availabilityVM.setCategoryId(categoryId)
            onCheckAvailability()
        } else {
            onClickCategory(it)
        }
    }

    /**
     * Checks only for null, so timestamps of 0L still count as filled.
     */
    private fun hasBranchAndDatesFilled() =
        mainVM.branchOfficeSelected.value != null && availabilityVM.timestampStart.value != null && availabilityVM.timestampFinish.value != null

    /**
     * Opened from the filter (wantToContinue false): hide the calendar and reload from page 0 with
     * the new dates. Opened from an item: run the availability check for it.
     */
    private fun goToNextStepAvailability() {
        if (!availabilityVM.wantToContinue) {
            availabilityVM.setVisibleCalendarDates(false)
            availabilityVM.checkContinueButtonIsEnabled()
            pageNumber = 0
            // Empties the shown list at once, so old items do not stay visible while page 0 loads.
            categories.value = arrayListOf()
            getCategories()
        } else onCheckAvailability()
    }

    private fun onCheckAvailabilityPickUp(type: String) {
        // Fills the time zone lazily when no item has set it yet.
        if (ownerTimeZone.isBlank()) ownerTimeZone = AppPreferenceManager().ownerTimeZone
        availabilityVM.setTimeZoneOwner(ownerTimeZone)
        val data = availabilityVM.getCheckAvailabilityData(type)
        availabilityContract.launch(data)
    }

    /**
     * The return end needs a pickup first: when timestampStart is null or 0 the no-pickup alert is
     * shown and the picker is not launched.
     */
    private fun onCheckAvailabilityDevolution(type: String) {
        if (ownerTimeZone.isBlank()) ownerTimeZone =
            AppPreferenceManager().ownerTimeZone

        if (availabilityVM.timestampStart.value != null && availabilityVM.timestampStart.value != 0L) {
            availabilityVM.setTimeZoneOwner(ownerTimeZone)
            val data = availabilityVM.getCheckAvailabilityData(type)
            availabilityContract.launch(data)
        } else {
            availabilityVM.setIsVisibleAlertNoPickUpSelected(true)
        }
    }

    private fun onCheckAvailability() {
        // A null categoryId means the current selection is a vehicle.
        if (availabilityVM.categoryId.value != null) onSetCategoryCheckAvailability() else onSetVehicleCheckAvailability()
    }

    /**
     * In branch mode both ends use the main selected branch; otherwise the separately chosen start
     * and finish branches are sent.
     */
    private fun onSetCategoryCheckAvailability() {
        checkCategoryAvailability(
            availabilityVM.categoryId.value,
            availabilityVM.timestampStart.value,
            availabilityVM.timestampFinish.value,
            if (mainVM.isInBranch) mainVM.branchOfficeSelected.value else availabilityVM.branchStart.value,
            if (mainVM.isInBranch) mainVM.branchOfficeSelected.value else availabilityVM.branchFinish.value
        )
    }

    private fun onSetVehicleCheckAvailability() {
        // vehicleId is held as a Long in the view model and narrowed with toInt for the request.
        checkVehicleSelectedScheduledReserveAvailability(
            availabilityVM.vehicleId.value?.toInt(),
            availabilityVM.timestampStart.value,
            availabilityVM.timestampFinish.value
        )
    }

    /**
     * Clears both branches, recomputes the review flags, then sets both ends to the vehicle's own
     * branch office.
     */
    private fun onClickVehicle(listMap: ListMap) {
        availabilityVM.setBranchStartSelected(null)
        availabilityVM.setBranchFinishSelected(null)

        availabilityVM.setIsReviewingStart(availabilityVM.timestampStart.value != null && !availabilityVM.timestampStart.value.isNullOrZero())
        availabilityVM.setIsReviewingFinish(availabilityVM.timestampFinish.value != null && !availabilityVM.timestampFinish.value.isNullOrZero())
        availabilityVM.checkContinueButtonIsEnabled()

        // Fallback order: the owner's time zone, then the item's ownerTimeZone, then the stored
        // preference.
        ownerTimeZone =
            listMap.owner?.timeZone ?: listMap.ownerTimeZone ?: AppPreferenceManager().ownerTimeZone
        // -1 when neither the owner object nor ownerId is present.
        ownerId = listMap.owner?.id ?: listMap.ownerId?.toInt() ?: -1
        availabilityVM.setTimeZoneOwner(ownerTimeZone)
        availabilityVM.setBranchStartSelected(listMap.branchOffice)
        availabilityVM.setBranchFinishSelected(listMap.branchOffice)
        // Null id becomes 0 and null regNumber becomes an empty string; the name joins brand and
        // model with a space.
        setVehicleReserveDetail(listMap.id?.toInt() ?: 0, listMap.regNumber ?: "", "${listMap.brand} ${listMap.model}")

    }

    /**
     * Stores owner data and categoryId, then asks branchesVM for the category's branches with
     * three callbacks.
     */
    private fun onClickCategory(category: ListMap) {
        availabilityVM.setBranchStartSelected(null)
        availabilityVM.setBranchFinishSelected(null)

        ownerTimeZone = category.owner?.timeZone ?: category.ownerTimeZone
                ?: AppPreferenceManager().ownerTimeZone
        categoryId = category.id ?: -1L
        ownerId = category.owner?.id ?: category.ownerId?.toInt() ?: -1
        availabilityVM.setTimeZoneOwner(ownerTimeZone)
        // The first callback gets a branch, uses it for both ends, and checks availability when
        // both timestamps are non-null; otherwise it records the category. The second callback
        // only records the category, and the third does nothing.
        branchesVM.setCategoryId(categoryId, {
            availabilityVM.setBranchStartSelected(it)
            availabilityVM.setBranchFinishSelected(it)
            availabilityVM.setCategoryId(categoryId)
            if (availabilityVM.timestampStart.value != null && availabilityVM.timestampFinish.value != null) {
                onCheckAvailability()
            } else {
                availabilityVM.selectCategory(
                    categoryId,
                    category.regNumber ?: "",
                    category.name ?: ""
                )
            }
        }, {
            availabilityVM.selectCategory(
                categoryId,
                category.regNumber ?: "",
                category.name ?: ""
            )
        }, {})
    }

    private fun setInitConfiguration() {
        // Read before getCategories because the first request sends these coordinates.
        userLocation = mainVM.userLatLng.value

        checkDateRange()

        setReloadCategoriesObserver()

        getCategories()

        // A non-null branch becomes both pickup and return. A null one clears them only when
        // showSelectBuilding is false; in any other case the previous branches are kept.
        mainVM.branchOfficeSelected.observe(viewLifecycleOwner) { branchOffice ->
            when {
                branchOffice != null -> {
                    availabilityVM.setBranchStartSelected(branchOffice)
                    availabilityVM.setBranchFinishSelected(branchOffice)
                }

                mainVM.showSelectBuilding.value == false -> {
                    availabilityVM.setBranchStartSelected(null)
                    availabilityVM.setBranchFinishSelected(null)
                }
            }

        }

    }

    /**
     * Shows the chip only when both shared dates are non-null and non-zero. Both build flavours
     * show it, but only the list flavour also resets reloadCategories. Without a full range the
     * chip is hidden and the flag is reset.
     */
    private fun checkDateRange() {
        if (isDateDifferentNullOrZero(mainVM.dateStart.value) &&
            isDateDifferentNullOrZero(mainVM.dateFinish.value)
        ) {
            if (AppBuildConfiguration.SHOW_LIST_VEHICLES_AND_NOT_MAP) {
                showDateRangeSelector()
                mainVM.reloadCategories.value = false
            } else {
                showDateRangeSelector()

            }
        } else {
            availabilityVM.setVisibleDateRange(false)
            mainVM.reloadCategories.value = false
        }
    }

    private fun setReloadCategoriesObserver() {
        // A true value clears the range and refetches; writing false back afterwards makes each
        // request act only once.
        mainVM.reloadCategories.observe(viewLifecycleOwner) {
            if (it) {
                clearDateRange()
                mainVM.reloadCategories.value = false
            }
        }
    }

    private fun isDateDifferentNullOrZero(date: Long?) = date != null && date != 0L

    /**
     * Missing dates are sent as -1 and a missing location as 0.0. Every call observes a new
     * LiveData from the view model, so each page has its own observer.
     */
    private fun getCategories() {
        mainVM.getVehiclesFilteredBy(
            "USC",
            (mainVM.dateStart.value ?: -1),
            (mainVM.dateFinish.value ?: -1),
            mainVM.branchOfficeSelected.value?.id,
            mainVM.parkingSelected.value?.id,
            userLocation?.latitude ?: 0.0,
            userLocation?.longitude ?: 0.0,
            pageNumber,
            pageSize,
        ).observe(
            viewLifecycleOwner
        ) {
            if (it is ResultWrapper.Loading) {
                setGetCategoriesLoading()
            } else if (it is ResultWrapper.Success) {
                setGetCategoriesSuccess(it)
            } else if (it is ResultWrapper.Error) {
                setGetCategoriesError(it)
            } else {
                // Any other wrapper state empties the list and hides the loader.
                categories.value = arrayListOf()
                showLoader.value = false
            }
        }
    }

    private fun setGetCategoriesLoading() {
        showLoader.value = true
    }

    /**
     * Empty or null content leaves the list untouched. Page 0 starts a new list and later pages
     * add to the current one. canLoadMoreRentals = !(last ?: true), so a missing last flag stops
     * paging, and a null body also stops it.
     */
    private fun setGetCategoriesSuccess(it: ResultWrapper.Success<PagedListVehicles>) {
        showLoader.value = false
        if (it.value != null) {
            if (!it.value.content.isNullOrEmpty()) {
                categories.value =
                    (if (pageNumber != 0) categories.value ?: arrayListOf() else arrayListOf())
                        .apply { addAll(it.value.content ?: arrayListOf())
                    }
            }
            canLoadMoreRentals = !(it.value.last ?: true)
        } else {
            canLoadMoreRentals = false
        }
    }

    /**
     * The loader is always hidden. Only when canLoadMoreRentals is false is the list emptied and
     * the request, with all its parameters, sent to Sentry. Otherwise the items already shown are
     * kept.
     */
    private fun setGetCategoriesError(it: ResultWrapper.Error) {
        showLoader.value = false
        if (!canLoadMoreRentals) {
            categories.value = arrayListOf()
            Sentry.captureMessage("${it.code} - getCategories(type = USC, dateStart = ${mainVM.dateStart.value}, dateFinish = ${mainVM.dateFinish.value},branchSelected = ${mainVM.branchOfficeSelected.value?.id}, parkingSelected = ${mainVM.parkingSelected.value?.id}, userLatitude = ${userLocation?.latitude}, userLongitude = ${userLocation?.longitude}, pageNumber = $pageNumber, pageSize = $pageSize): ${it.error}")
        }
    }

    /**
     * Writes the shared dates first because showDateRangeSelector reads them from mainVM.
     */
    private fun setDateRangeSelectedValue(start: Long?, end: Long?) {
        mainVM.dateStart.value = start
        mainVM.dateFinish.value = end
        showDateRangeSelector()
    }

    private fun showDateRangeSelector() {
        // Copies only when neither date is 0L; a null date passes this test and is stored as 0.
        if (mainVM.dateStart.value != 0L && mainVM.dateFinish.value != 0L) {
            dateStart.value = (mainVM.dateStart.value ?: 0)
            dateFinish.value = (mainVM.dateFinish.value ?: 0)

            availabilityVM.setVisibleDateRange(true)
        }
    }

    /**
     * The dialogs pass false because they set new dates and fetch afterwards themselves.
     */
    private fun clearDateRange(needGetCategories: Boolean = true) {
        availabilityVM.setVisibleDateRange(false)
        mainVM.dateStart.value = 0
        mainVM.dateFinish.value = 0

        dateStart.value = 0
        dateFinish.value = 0

        // Empties the current list object in place and resets to page 0, so the next success
        // builds a fresh list.
        categories.value?.clear()
        pageNumber = 0

        if (needGetCategories) getCategories()
    }

    companion object {

        /**
         * Stores the flag in the arguments bundle under "title".
         */
        @JvmStatic
        fun newInstance(title: Boolean) =
            ReserveListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("title", title)
                }
            }

    }

    /**
     * With neither shared date chosen the view model shows the vehicle detail. If either date is
     * chosen, availability is checked with those dates, and a null date is sent as 0.
     */
    private fun setVehicleReserveDetail(vehicleId: Int, regNumber: String, name: String) {
        if (isDateStartNoSelected() && isDateFinishNoSelected()) {
            availabilityVM.setVehicleReserveDetail(vehicleId, regNumber, name)
        } else {
            checkVehicleSelectedScheduledReserveAvailability(
                vehicleId,
                mainVM.dateStart.value ?: 0,
                mainVM.dateFinish.value ?: 0,
            )
        }
    }

    /**
     * True when the date is null or 0L.
     */
    private fun isDateStartNoSelected() =
        (mainVM.dateStart.value != null && mainVM.dateStart.value == 0L) || mainVM.dateStart.value == null

    private fun isDateFinishNoSelected() =
        (mainVM.dateFinish.value != null && mainVM.dateFinish.value == 0L) || mainVM.dateFinish.value == null

    private fun checkVehicleSelectedScheduledReserveAvailability(
        vehicleId: Int?,
        dateStart: Long?,
        dateFinish: Long?
    ) {
        // A new progress dialog is made for each call; it is shown on Loading and handed to both
        // result handlers so they can dismiss it.
        val progressDialogFragment = ProgressDialogFragment.newInstance()
        mainVM.checkVehicleAvailability(
            vehicleId,
            dateStart,
            dateFinish,
            ownerTimeZone
        ).observe(viewLifecycleOwner) {
            if (it is ResultWrapper.Loading) {
                progressDialogFragment.show(childFragmentManager, null)
            } else if (it is ResultWrapper.Success) {
                setVehicleReserveAvailabilitySuccess(progressDialogFragment, it, vehicleId, dateStart, dateFinish)
            } else if (it is ResultWrapper.Error) {
                setVehicleReserveAvailabilityError(progressDialogFragment, it, dateStart, dateFinish)
            }
        }
    }

    /**
     * Opens the reservation screen for one vehicle. Category and branch fields are -1,
     * isFromCategory is false, and the owner id fills both owner fields.
     */
    internal fun setVehicleReserveAvailabilitySuccess(
        progressDialogFragment: ProgressDialogFragment,
        result: ResultWrapper.Success<ReservationAvailability>,
        vehicleId: Int?,
        dateStart: Long?,
        dateFinish: Long?
    ) {
        progressDialogFragment.dismiss()
        val reservationAvailability = result.value
        val intent = Intent(requireContext(), CreateReserveActivity::class.java)
        intent.putExtra(
            "reservationPriceInfo", ReservationPriceInfo(
                vehicleId = vehicleId,
                ownerId = ownerId,
                dateStart = dateStart,
                dateFinish = dateFinish,
                -1,
                ownerTimeZone = ownerTimeZone,
                false,
                null,
                isFromCategory = false,
                categoryId = -1,
                branchOfficeId = -1,
                branchOfficeFinishId = -1,
                idOwner = ownerId,
            )
        )
        intent.putExtra("reservationAvailability", reservationAvailability)
        startActivity(intent)
    }

    /**
     * NOT_ACCEPTABLE offers to browse other vehicles for the same dates; any other error shows its
     * message or a generic one.
     */
    internal fun setVehicleReserveAvailabilityError(
        progressDialogFragment: ProgressDialogFragment?,
        result: ResultWrapper.Error,
        dateStart: Long?,
        dateFinish: Long?
    ) {
        progressDialogFragment?.dismiss()
        if (result.code == NOT_ACCEPTABLE) {
            showNotAvailableVehicleDialog(dateStart, dateFinish)
        } else {
            val builder = MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
            builder.message(result.error ?: localized("errors.generic"))
            builder.positiveButton(localized("mobile.common.ok").uppercase()) {
                // Pressing OK clears the shared dates only when the range chip is hidden, so a
                // range the user set on the filter survives the error.
                if (availabilityVM.isVisibleDateRange.value != true) {
                    mainVM.dateStart.value = 0L
                    mainVM.dateFinish.value = 0L
                }
            }
            builder.create().show()
        }
    }

    /**
     * The time zone comes from AppPreferenceManager and not from ownerTimeZone, and missing
     * branches are sent as id 0.
     */
    private fun checkCategoryAvailability(
        categoryId: Long?,
        dateStart: Long?,
        dateFinish: Long?,
        branchStart: BranchOffice?,
        branchFinish: BranchOffice?
    ) {
        mainVM.checkCategoryAvailability(
            categoryId,
            CategoryAvailability(
                AppPreferenceManager().ownerTimeZone,
                dateStart,
                dateFinish,
                branchStart?.id ?: 0,
                branchFinish?.id ?: 0
            )
        ).observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Loading -> {
                    // Nothing To Do
                }
                is ResultWrapper.Success -> {
                    // A success with NO_CONTENT means nothing is free for the dates, so the
                    // not-available dialog replaces opening the reservation.
                    if (it.code == NO_CONTENT) {
                        showNotAvailableDialog(dateStart, dateFinish)
                    } else {
                        checkVehicleSelectedScheduledCategoryAvailability(
                            dateStart,
                            dateFinish,
                            branchStart,
                            branchFinish,
                            it.value
                        )
                    }
                }
                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorDialogWithMessage(
                        it,
                        it.error ?: ""
                        ,
                        requireContext()
                    )
                }
            }
        }
    }

    /**
     * categoryId comes from the fragment field, not from a parameter. Missing branches become -1
     * in the price info but are also passed whole as extras, along with the availability result.
     */
    private fun checkVehicleSelectedScheduledCategoryAvailability(
        dateStart: Long?,
        dateFinish: Long?,
        branchStart: BranchOffice?,
        branchFinish: BranchOffice?,
        reservationAvailability: ReservationAvailability?
    ) {
        val intent = Intent(requireContext(), CreateReserveActivity::class.java)
        intent.putExtra(
            "reservationPriceInfo", ReservationPriceInfo(
                vehicleId = -1,
                ownerId = ownerId,
                dateStart = dateStart,
                dateFinish = dateFinish,
                -1,
                ownerTimeZone = ownerTimeZone,
                false,
                false,
                isFromCategory = true,
                categoryId = categoryId.toInt(),
                branchOfficeId = branchStart?.id ?: -1,
                branchOfficeFinishId = branchFinish?.id ?: -1
            )
        )
        intent.putExtra("branchOfficeStart", branchStart)
        intent.putExtra("branchOfficeFinish", branchFinish)
        intent.putExtra("reservationAvailability", reservationAvailability)
        startActivity(intent)

    }

    /**
     * "Yes" clears the range without fetching, restores the dates that were tried, shows the chip
     * and reloads the list filtered by those dates. "No" only closes the dialog.
     */
    private fun showNotAvailableVehicleDialog(dateStart: Long?, dateFinish: Long?) {
        val message = localized("mobile.commonErrors.vehicleNotAvailableBq")
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_triangle_fill)
        builder.message(message)
        builder.positiveButton(localized("common.yes")) {
            clearDateRange(false)
            mainVM.dateStart.value = dateStart
            mainVM.dateFinish.value = dateFinish
            availabilityVM.setVisibleDateRange(true)
            setDateRangeSelectedValue(dateStart, dateFinish)
            getCategories()
        }
        builder.negativeButton(localized("common.no"))
        builder.create().show()
    }

    /**
     * Same flow as the vehicle dialog, with the category message; it is reached when the category
     * check returns NO_CONTENT.
     */
    private fun showNotAvailableDialog(dateStart: Long?, dateFinish: Long?) {
        val message = localized("errors.noCategoriesAvailable")
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_triangle_fill)
        builder.message(message)
        builder.positiveButton(localized("common.yes")) {
            clearDateRange(false)
            mainVM.dateStart.value = dateStart
            mainVM.dateFinish.value = dateFinish
            availabilityVM.setVisibleDateRange(true)
            setDateRangeSelectedValue(dateStart, dateFinish)
            getCategories()
        }
        builder.negativeButton(localized("common.no"))
        builder.create().show()
    }
}
