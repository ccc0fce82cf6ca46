/*
 * Keeps the observable state for choosing branch offices: the category, the full and filtered
 * branch lists, a start and a finish selection, the visible schedule and several visibility flags.
 * Loading begins in setCategoryId. It uses the owner list from AppGeneralInfo when that list is
 * non-empty; otherwise it asks the repository and reports the outcome through callbacks. Before
 * setVisibleBranchDetail is called, isBranchFinish and the matching selection must already be set,
 * because getBranchOffice reads them to decide which branch to refresh. Requests run in
 * viewModelScope, and errors are sent to Sentry.
 */
package com.melledor.core.compose.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Schedule
import com.melledor.core.ui.main.mapLists.repository.CheckAvailabilityRepository
import com.melledor.core.webservice.ResultWrapper
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.launch

class BranchesVM @Inject constructor(private val checkAvailabilityRepository: CheckAvailabilityRepository) :
    ViewModel() {

    /**
     * getBranchOfficesFromCategory reads this value, and a null becomes 0 in that request.
     */
    private val _categoryId = MutableLiveData<Long>()
    var categoryId: LiveData<Long> = _categoryId

    private val _branchSelected = MutableLiveData<BranchOffice>()
    var branchSelected: LiveData<BranchOffice> = _branchSelected

    private val _branchFinishSelected = MutableLiveData<BranchOffice>()
    var branchFinishSelected: LiveData<BranchOffice> = _branchFinishSelected

    private val _branchOffices = MutableLiveData<ArrayList<BranchOffice>>()
    /**
     * This holds the full list that filterBranchOffice searches; filtering only ever rewrites
     * filteredBranches.
     */
    var branchOffices: MutableLiveData<ArrayList<BranchOffice>> = _branchOffices

    private val _filteredBranches = MutableLiveData<ArrayList<BranchOffice>>()
    var filteredBranches: MutableLiveData<ArrayList<BranchOffice>> = _filteredBranches

    private val _scheduleBranch = MutableLiveData<ArrayList<Schedule>>()
    var scheduleBranch: MutableLiveData<ArrayList<Schedule>> = _scheduleBranch

    private val _isBranchFinish = MutableLiveData(false)
    var isBranchFinish: LiveData<Boolean> = _isBranchFinish

    private val _isVisibleBranchDetail = MutableLiveData(false)
    var isVisibleBranchDetail: LiveData<Boolean> = _isVisibleBranchDetail

    private val _isVisibleLegend = MutableLiveData(false)
    var isVisibleLegend: LiveData<Boolean> = _isVisibleLegend

    private val _isVisibleExactAddress = MutableLiveData(false)
    var isVisibleExactAddress: LiveData<Boolean> = _isVisibleExactAddress

    fun setCategoryId(
        id: Long?,
        onlyOneBranch: (branch: BranchOffice) -> Unit,
        onBranches: () -> Unit,
        onError: () -> Unit
    ) {
        _categoryId.value = id

        // The owner branches take priority. When they are used, no request is made and none of the
        // three callbacks fires. With an empty owner list and an id of null or 0, nothing loads
        // and no callback runs.
        if (AppGeneralInfo.BRANCHES_OWNER.isNotEmpty()) {
            setBranchOffices(AppGeneralInfo.BRANCHES_OWNER)
        } else if (id != null && id != 0L) {
            this.getBranchOfficesFromCategory(onlyOneBranch, onBranches, onError)
        }
    }

    fun setBranchSelected(branchOffice: BranchOffice?) {
        _branchSelected.value = branchOffice
        // The schedule follows whichever selection was set last, start or finish, and a null
        // branch sets it to null.
        _scheduleBranch.value = branchOffice?.scheduleBranchOffice
    }

    fun setBranchFinishSelected(branchOffice: BranchOffice?) {
        _branchFinishSelected.value = branchOffice
        _scheduleBranch.value = branchOffice?.scheduleBranchOffice
    }

    fun setVisibleBranchDetail(isVisible: Boolean) {
        // The refresh is only launched here. Its result arrives after the visibility flag has
        // already changed.
        getBranchOffice()
        _isVisibleBranchDetail.value = isVisible
    }

    fun setVisibleLegend(isVisible: Boolean) {
        _isVisibleLegend.value = isVisible
    }

    fun setIsBranchFinish(isBranchFinish: Boolean) {
        _isBranchFinish.value = isBranchFinish
    }

    fun setIsVisibleExactAddress(isVisible: Boolean) {
        _isVisibleExactAddress.value = isVisible
    }

    ///Methods For Request
    fun getBranchOfficesFromCategory(
        onlyOneBranch: (branch: BranchOffice) -> Unit,
        onBranches: () -> Unit,
        onError: () -> Unit
    ) = viewModelScope.launch {
        when (val result = checkAvailabilityRepository.getBranchOfficesFromCategory(categoryId.value ?: 0)) {
            is ResultWrapper.Loading -> {}
            is ResultWrapper.Success -> {
                result.value?.let {
                    // Exactly one branch goes to onlyOneBranch and the list is not stored. Any
                    // other size, including zero, is stored and onBranches runs. A null success
                    // value triggers no callback at all.
                    if (it.size == 1) {
                        onlyOneBranch.invoke(it[0])
                    } else {
                        setBranchOffices(it)
                        onBranches.invoke()
                    }
                }
            }
            is ResultWrapper.Error -> {
                onError.invoke()
                Sentry.captureMessage("${result.code} - getBranchOfficesFromCategory(categoryId = ${categoryId.value
                    ?: 0}: ${result.error}")
            }
        }
    }

    fun getBranchOffice() = viewModelScope.launch {
        var branchId = 0
        // The flag starts as false, but a null value also counts as a finish request, because only
        // an exact false selects the start branch.
        val finishRequested = isBranchFinish.value != false
        if (!finishRequested) {
            // With nothing selected, branch id 0 is requested.
            branchId = branchSelected.value?.id ?: 0
        } else {
            branchId = branchFinishSelected.value?.id ?: 0
        }

        when (val result = checkAvailabilityRepository.getBranchOffice(branchId)) {
            is ResultWrapper.Loading -> {}
            is ResultWrapper.Success -> {
                // The result is written to the branch that was requested.
                if (!finishRequested) {
                    _branchSelected.value = result.value
                } else {
                    _branchFinishSelected.value = result.value
                }
                // The empty assignment makes observers get a change before the new schedule, even
                // if it equals the old one.
                _scheduleBranch.value = ArrayList()
                _scheduleBranch.value = result.value?.scheduleBranchOffice ?: ArrayList()
            }
            is ResultWrapper.Error -> {
                Sentry.captureMessage("${result.code} - getBranchOffice(branchId = ${branchSelected.value?.id}): ${result.error}")
            }
        }
    }

    fun getIndexSchedule(day: Int, scheduleList: ArrayList<Schedule>): Int {
        // Only the first schedule whose day matches is used. Example: schedules for days 1 and 3
        // with day 3 give 1. No match returns -1.
        return scheduleList.indexOf(scheduleList.firstOrNull { it.day?.numberDayOfWeek == day })
    }

    fun setBranchOffices(branches: ArrayList<BranchOffice>) {
        // Writing an empty list first notifies observers even when the same instance is passed
        // again. The filtered list is then reset to the full list.
        _branchOffices.value = ArrayList()
        _branchOffices.value = branches
        setFilteredBranchOffices(branches)
    }

    private fun setFilteredBranchOffices(branches: ArrayList<BranchOffice>) {
        _filteredBranches.value = ArrayList()
        _filteredBranches.value = branches
    }

    fun filterBranchOffice(filter: String) {
        if (filter.isBlank()) {
            _filteredBranches.value = ArrayList()
            // A blank filter restores the full list, which is null if nothing has been loaded yet.
            _filteredBranches.value = branchOffices.value
        } else {
            val text = filter.lowercase()
            _filteredBranches.value = ArrayList()
            _filteredBranches.value = branchOffices.value?.filterTo(ArrayList()) {
                // Matching is a case-insensitive substring test on the name or on positionStr, and
                // a null positionStr never matches. For example, "nor" matches "North Plaza".
                // filterTo builds a new list, so branchOffices is left unchanged.
                it.name.lowercase().contains(text) || it.positionStr?.lowercase()?.contains(text) ?: false
            }
        }
    }
}
