/*
 * Holds the UI state of an availability check as paired LiveData: a private mutable holder is
 * written through a setter, and a read-only view is exposed to observers. Choosing a vehicle or a
 * category opens the calendar. Results from the start and finish pickers are merged into the
 * stored dates and branches, and the finish date is cleared when it no longer follows the start.
 * After each merge the continue button flag is recomputed, and getCheckAvailabilityData copies the
 * current values into one object. Setters assign .value, so callers must be on the main thread.
 */
package com.melledor.core.ui.main.mapLists.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.main.ui.CheckAvailabilityData
import com.melledor.core.compose.main.ui.CheckAvailabilityResult
import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.models.BranchOffice
import com.melledor.core.preference.AppPreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class CheckAvailabilityViewModel @Inject constructor() : ViewModel() {

    private val _isVisibleDateRange = MutableLiveData(false)
    var isVisibleDateRange: LiveData<Boolean> = _isVisibleDateRange

    private val _isVisiblePickUpContent = MutableLiveData(false)
    var isVisiblePickUpContent: LiveData<Boolean> = _isVisiblePickUpContent

    private val _isVisibleReturnContent = MutableLiveData(false)
    var isVisibleReturnContent: LiveData<Boolean> = _isVisibleReturnContent

    private val _vehicleId = MutableLiveData<Long>()
    var vehicleId: LiveData<Long> = _vehicleId

    private val _categoryId = MutableLiveData<Long>()
    var categoryId: LiveData<Long> = _categoryId

    private val _regNumber = MutableLiveData<String>()
    var regNumber: LiveData<String> = _regNumber

    private val _name = MutableLiveData<String>()
    var name: LiveData<String> = _name

    private val _branchSelected = MutableLiveData<BranchOffice>()
    var branchSelected: LiveData<BranchOffice> = _branchSelected

    private val _branchStart = MutableLiveData<BranchOffice>()
    var branchStart: LiveData<BranchOffice> = _branchStart

    private val _branchFinish = MutableLiveData<BranchOffice>()
    var branchFinish: LiveData<BranchOffice> = _branchFinish

    private val _isVisibleCalendarDates = MutableLiveData(false)
    var isVisibleCalendarDates: LiveData<Boolean> = _isVisibleCalendarDates

    private val _isVisiblePickUpDetail = MutableLiveData(false)
    var isVisiblePickUpDetail: LiveData<Boolean> = _isVisiblePickUpDetail

    private val _isBranchFinishSelected = MutableLiveData(false)
    var isBranchFinishSelected: LiveData<Boolean> = _isBranchFinishSelected

    private val _timestampStart = MutableLiveData<Long>()
    var timestampStart: LiveData<Long> = _timestampStart

    private val _timestampFinish  = MutableLiveData<Long>()
    var timestampFinish: LiveData<Long> = _timestampFinish

    private val _isVisibleAvInfoAlert = MutableLiveData(false)
    var isVisibleAvInfoAlert: LiveData<Boolean> = _isVisibleAvInfoAlert

    private val _isEnabledButton = MutableLiveData(false)
    var isEnabledButton: LiveData<Boolean> = _isEnabledButton

    private val _timeZoneOwner = MutableLiveData("")
    var timeZoneOwner: LiveData<String> = _timeZoneOwner

    private val _isFiltering = MutableLiveData(false)
    var isFiltering: LiveData<Boolean> = _isFiltering

    /**
     * Unlike the flags above, these three start with no value, so they read null until their
     * setter first runs.
     */
    private val _isReviewingStart = MutableLiveData<Boolean>()
    var isReviewingStart: LiveData<Boolean> = _isReviewingStart

    private val _isReviewingFinish = MutableLiveData<Boolean>()
    var isReviewingFinish: LiveData<Boolean> = _isReviewingFinish

    private val _isVisibleAlertNoPickUpSelected = MutableLiveData<Boolean>()
    var isVisibleAlertNoPickUpSelected: LiveData<Boolean> = _isVisibleAlertNoPickUpSelected

    /**
     * isNeedDates is the only flag that starts as true.
     */
    private val _isNeedDates = MutableLiveData(true)
    var isNeedDates: LiveData<Boolean> = _isNeedDates

    /**
     * This is a plain field rather than LiveData, so changing it notifies no observer.
     */
    var wantToContinue = true

    fun setIsReviewingStart(isReviewing: Boolean) {
        _isReviewingStart.value = isReviewing
    }

    fun setIsReviewingFinish(isReviewing: Boolean) {
        _isReviewingFinish.value = isReviewing
    }

    fun setIsVisibleAlertNoPickUpSelected(isVisible: Boolean) {
        _isVisibleAlertNoPickUpSelected.value = isVisible
    }

    fun setVehicleId(id: Long) {
        _vehicleId.value = id
    }

    /**
     * Null or 0 here means no category, and checkContinueButtonIsEnabled then stops requiring both
     * branches.
     */
    fun setCategoryId(id: Long?) {
        _categoryId.value = id
    }

    fun setRegNumber(regNumber: String) {
        _regNumber.value = regNumber
    }

    fun setName(name: String) {
        _name.value = name
    }

    fun setIsBranchFinish(isBranchFinish: Boolean) {
        _isBranchFinishSelected.value = isBranchFinish
    }

    fun setDateStartSelected(timestampStart: Long?) {
        _timestampStart.value = timestampStart
    }

    fun setDateFinishSelected(timestampFinish: Long?) {
        _timestampFinish.value = timestampFinish
    }

    /**
     * A null time zone is stored as an empty string, so this holder never holds null.
     */
    fun setTimeZoneOwner(timeZone: String?) {
        _timeZoneOwner.value = timeZone ?: ""
    }

    fun setBranchStartSelected(branchOffice: BranchOffice?) {
        _branchStart.value = branchOffice
    }

    fun setBranchFinishSelected(branchOffice: BranchOffice?) {
        _branchFinish.value = branchOffice
    }

    fun setVisibleCalendarDates(isVisible: Boolean) {
        _isVisibleCalendarDates.value = isVisible
    }

    fun setVisibleAvailabilityInfoAlert(isVisible: Boolean) {
        _isVisibleAvInfoAlert.value = isVisible
    }

    fun setVisiblePickUpContent(isVisible: Boolean) {
        _isVisiblePickUpContent.value = isVisible
    }

    fun setVisibleDateRange(isVisible: Boolean) {
        _isVisibleDateRange.value = isVisible
    }

    fun setFilterSelected(isFiltering: Boolean) {
        _isFiltering.value = isFiltering
    }

    fun setNeedDates(isNeedDates: Boolean) {
        _isNeedDates.value = isNeedDates
    }

    fun setVisiblePickUpDetail(isVisible: Boolean) {
        // This closes the calendar whatever isVisible is, so showing or hiding the pick-up detail
        // always leaves the calendar hidden.
        setVisibleCalendarDates(false)
        _isVisiblePickUpDetail.value = isVisible
    }

    fun setVisibleReturnContent(isVisible: Boolean) {
        _isVisibleReturnContent.value = isVisible
    }

    fun setEnabledButton(isEnabled: Boolean) {
        _isEnabledButton.value = isEnabled
    }

    fun setStartAvailabilityData(
        result: CheckAvailabilityResult,
        onSetStartDate: () -> Unit
    ) {
        // This marks that the flow has moved on to the finish branch before the start values are
        // stored.
        setIsBranchFinish(true)
        setBranchStartSelected(result.branchStart)
        setDateStartSelected(result.timestampStart)

        // The finish reference is the stored finish date, then the result's finish date, then 0.
        val timestampFinish = this.timestampFinish.value ?: (result.timestampFinish ?: 0L)

        // For example, a start of 1000 with a stored finish of 900 clears the finish. With no
        // finish anywhere the reference is 0, so any start of 0 or more clears it.
        if ((result.timestampStart ?: 0L) >= timestampFinish) {
            setDateFinishSelected(null)
        }

        // The callback runs only while filtering is true, and a null value counts as false.
        if (isFiltering.value == true) onSetStartDate()

        checkContinueButtonIsEnabled()
    }

    fun setFinishAvailabilityData(
        result: CheckAvailabilityResult,
        onSetFinishDate: () -> Unit
    ) {
        setBranchFinishSelected(result.branchFinish)
        setDateFinishSelected(result.timestampFinish)

        // The start reference is the stored start date, then the result's start date, then 0.
        // Because the finish is stored just above, a stored start always takes precedence.
        val timestampStart = this.timestampStart.value ?: (result.timestampStart ?: 0L)

        // For example, a start of 1000 keeps a finish of 1500 but clears a finish of 1000. A
        // missing finish is compared as 0, so it is cleared whenever the start is 0 or more.
        if (timestampStart >= (result.timestampFinish ?: 0L)) {
            setDateFinishSelected(null)
        }

        if (isFiltering.value == true) onSetFinishDate()

        checkContinueButtonIsEnabled()
    }

    fun selectCategory(
        categoryId: Long?,
        regNumber: String,
        name: String
    ) {
        setName(name)
        setRegNumber(regNumber)
        // The vehicle id is reset to 0 while the category is kept. setVehicleReserveDetail does
        // the reverse, setting the category to null and storing the vehicle.
        setVehicleId(0L)
        setCategoryId(categoryId)
        setVisibleCalendarDates(true)
    }

    fun setVehicleReserveDetail(vehicleId: Int, regNumber: String, name: String) {
        setName(name)
        setRegNumber(regNumber)
        setCategoryId(null)
        setVehicleId(vehicleId.toLong())
        setVisibleCalendarDates(true)
    }

    /**
     * The reset runs in viewModelScope, and the returned Job completes after onRemoved is called.
     * Dates, vehicle id and category id are not reset here.
     */
    fun setRemoveCheckAvailability(
        onRemoved: () -> Unit
    ) = viewModelScope.launch {
        setVisibleCalendarDates(false)
        setFilterSelected(false)
        setIsBranchFinish(false)
        setBranchStartSelected(null)
        setBranchFinishSelected(null)
        setName("")
        setIsReviewingStart(false)
        setIsReviewingFinish(false)
        onRemoved()
    }

    /**
     * isCheckFromList is true only when type equals "PIC". isFilterEnabled takes its value from
     * isBranchFinishSelected, and bandingChainId is always null.
     */
    fun getCheckAvailabilityData(type: String): CheckAvailabilityData {
        return CheckAvailabilityData(
            categoryId = categoryId.value,
            vehicleId = vehicleId.value,
            bandingChainId = null,
            isFilterEnabled = isBranchFinishSelected.value,
            branchOfficeStart = branchStart.value,
            branchOfficeFinish = branchFinish.value,
            dateSelStart = timestampStart.value,
            dateSelFinish = timestampFinish.value,
            timeZoneOwner = timeZoneOwner.value,
            isFiltering = isFiltering.value,
            isCheckFromList = type == "PIC",
            isReviewingStart = isReviewingStart.value,
            isReviewingFinish = isReviewingFinish.value
        )
    }

    fun showCheckListAvailabilityDialog() {
        // A new AppPreferenceManager is created on each call to read the owner's time zone.
        // Vehicle and category are then set to 0 rather than null.
        setTimeZoneOwner(AppPreferenceManager().ownerTimeZone)
        setVehicleId(0)
        setCategoryId(0)
        setBranchStartSelected(null)
        setVisibleCalendarDates(true)
    }

    fun setCancelCheckAvailability() {
        // vehicleId stops being null after the first setVehicleId call, which selectCategory,
        // setVehicleReserveDetail and showCheckListAvailabilityDialog all make. After that, only
        // the dates are cleared and the button state is not recomputed.
        if (vehicleId.value != null) {
            setDateStartSelected(null)
            setDateFinishSelected(null)
        } else {
            setBranchStartSelected(null)
            setBranchFinishSelected(null)
            setDateStartSelected(null)
            setDateFinishSelected(null)
            checkContinueButtonIsEnabled()
            setIsReviewingStart(false)
            setIsReviewingFinish(false)
        }
    }

    fun checkContinueButtonIsEnabled() {
        // Each timestamp must give false from isNullOrZero.
        val areDatesEnabled = timestampStart.value.isNullOrZero().not() && timestampFinish.value.isNullOrZero().not()
        // Branches matter only when a nonzero category is set. For example, with category 5, a
        // start branch and no finish branch, the button stays disabled even if both dates are
        // valid.
        val areBranchesEnabled = categoryId.value == null || categoryId.value == 0L || (branchStart.value != null && branchFinish.value != null)

        setEnabledButton(areDatesEnabled && areBranchesEnabled)
    }

    fun isFilterAvailable(): Boolean {
        // This returns true only while filtering with neither branch chosen; choosing either
        // branch makes it false.
        return isFiltering.value == true && (branchStart.value == null && branchFinish.value == null)
    }

    fun checkReviewingDates() {
        // Each reviewing flag is true only when its date and its branch are both set.
        val isReviewingStart = this.timestampStart.value != null && this.branchStart.value != null
        val isReviewingFinish = this.timestampFinish.value != null && this.branchFinish.value != null
        setIsReviewingStart(isReviewingStart)
        setIsReviewingFinish(isReviewingFinish)
    }
}
