/*
 * Hosts a Compose screen for choosing a branch office and availability dates, launched through its
 * nested Contract and answering with an activity result. Contract packs the caller's input into
 * intent extras. onCreate sets the Compose content, then copies those extras into the calendar and
 * branch view models and picks a starting route through routeSelected. The public methods and
 * navigation actions end the screen: the result methods each build a fresh intent from view-model
 * or launch-intent state, set the result and finish.
 */
package com.melledor.core.compose.main.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.melledor.core.compose.main.viewmodel.BranchesVM
import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.databinding.CheckAvailabilityActivityBinding
import com.melledor.core.models.BranchOffice
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.webservice.ResultWrapper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CheckAvailabilitySubscription : Hilt_CheckAvailabilitySubscription() {

    private lateinit var binding:CheckAvailabilityActivityBinding

    /**
     * Turns an AvailabilitySubscription into launch extras and turns the returned intent back into
     * a result; a null intent gives a null branch and timestamp, and a missing timestampStart
     * gives 0.
     */
    class Contract : ActivityResultContract<AvailabilitySubscription, AvailabilitySubscriptionResult>() {

        override fun createIntent(context: Context, input: AvailabilitySubscription): Intent {
            return Intent(context, CheckAvailabilitySubscription::class.java)
                .putExtra("categoryId", input.categoryId)
                .putExtra("branchStart", input.branch)
                .putExtra("dateStart", input.date)
                .putExtra("timeZone", input.timeZone)
                .putExtra("isNeedDates", input.isNeedDates)
                .putExtra("isReviewStart", input.isReviewing)
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): AvailabilitySubscriptionResult {
            // success depends only on resultCode; timestamp reads timestampStart, which the result
            // methods write, not the launch key dateStart.
            return AvailabilitySubscriptionResult(
                success = resultCode == Activity.RESULT_OK,
                branch = intent?.getSerializableExtra("branchStart") as BranchOffice?,
                timestamp = intent?.getLongExtra("timestampStart", 0)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckAvailabilityActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.checkAvailabilityComposeActivity.setContent {
            F2GTheme {
                CheckAvailabilitySubscriptionContent(this)
            }
        }

        setInitConfiguration()
    }

    /**
     * Activity-scoped view models created lazily on first access, so onCreate can use them
     * although they are declared below it.
     */
    val branchesVM: BranchesVM by viewModels()
    val calendarVM: CalendarDatesViewModel by viewModels()
    /**
     * Only setBranchOfficesConfiguration writes this; outside code sees it read-only as
     * routeSelected.
     */
    private val _routeSelected = MutableLiveData<String>("")
    val routeSelected:LiveData<String> = _routeSelected


    /**
     * Overwrites month and year of the passed calendar in place, using 0 when unset; e.g.
     * currentMonth 3 sets MONTH to 3, which Calendar treats as April because months start at 0.
     */
    fun setCalendarDay(calendar: Calendar) {
        calendar.set(Calendar.MONTH, calendarVM.currentMonth.value ?: 0)
        calendar.set(Calendar.YEAR, calendarVM.currentYear.value ?: 0)
    }

    /**
     * A nonzero dateStart extra means the caller already had a date, so the launch data goes back
     * as success; otherwise the screen cancels unless isReviewingDates is true.
     */
    fun goBackFromBranch(isReviewingDates: Boolean) {
        if (intent.getLongExtra("dateStart", 0) != 0L) {
            setReviewData()
        } else {
            if (!isReviewingDates) {
                val intent = Intent()
                intent.putExtra("success", false)
                setResult(RESULT_CANCELED, intent)
                finish()
            } else {
                setReviewData()
            }
        }
    }

    /**
     * Calendar state must be set first, because the branch callbacks read calendarVM.isNeedDates.
     */
    private fun setInitConfiguration() {
        setCalendarConfiguration()
        setBranchOfficesConfiguration {
            setSelectionDateAndBranch()
        }
    }

    /**
     * Sends the launch extras back unchanged as a successful result; branchFinish and dateFinish
     * also come from the launch intent and become null and 0 when absent.
     */
    private fun setReviewData() {
        val intent = Intent()
        intent.putExtra("success", true)
        intent.putExtra("branchStart", this.intent.getSerializableExtra("branchStart") as? BranchOffice)
        intent.putExtra("branchFinish", this.intent.getSerializableExtra("branchFinish") as? BranchOffice)
        intent.putExtra("timestampStart", this.intent.getLongExtra("dateStart", 0))
        intent.putExtra("timestampFinish", this.intent.getLongExtra("dateFinish", 0))
        intent.putExtra("isFiltering", calendarVM.isFiltering.value)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the choices made on screen; unset timestamps become 0, while unset branches and
     * isFiltering pass through as null.
     */
    fun setSelectionDateAndBranch() {
        val intent = Intent()
        intent.putExtra("success", true)
        intent.putExtra("branchStart", branchesVM.branchSelected.value)
        intent.putExtra("branchFinish", branchesVM.branchFinishSelected.value)
        intent.putExtra("timestampStart", calendarVM.tmpDateStart.value ?: 0L)
        intent.putExtra("timestampFinish", calendarVM.tmpDateFinish.value ?: 0L)
        intent.putExtra("isFiltering", calendarVM.isFiltering.value)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Only the start branch goes back, so parseResult reports a timestamp of 0.
     */
    fun setSelectionBranch() {
        val intent = Intent()
        intent.putExtra("success", true)
        intent.putExtra("branchStart", branchesVM.branchSelected.value)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setCalendarConfiguration() {
        calendarVM.setTimeZoneOwner(AppPreferenceManager().ownerTimeZone)
        calendarVM.setTmpStart(intent.getLongExtra("dateStart", 0))
        calendarVM.setIsReviewingStart(intent.getBooleanExtra("isReviewStart", false))
        // Contract never writes isSubscription, so launches through it get the default true.
        calendarVM.setIsSubscription(intent.getBooleanExtra("isSubscription", true))
        calendarVM.setNeedDates(intent.getBooleanExtra("isNeedDates", true))
        calendarVM.setIsFromPickUp(true)
        // Pre-selects the launch branch, which may be null; setBranchOfficesConfiguration may
        // replace it later.
        branchesVM.setBranchSelected(intent?.getSerializableExtra("branchStart") as BranchOffice?)
    }

    private fun setBranchOfficesConfiguration(
        onNoReviewDates: () -> Unit
    ) {
        val categoryId = intent.getLongExtra("categoryId", 0)

        // A categoryId of 0, whether missing or explicit, skips the category lookup and goes
        // straight to the calendar route.
        if (categoryId != 0L) {
            // Of the three callbacks, the first gets a selected branch, the second switches to the
            // branch list route, and the third closes the screen without setting a result.
            branchesVM.setCategoryId(categoryId, { selected ->
                val hasBranchStart = intent.hasExtra("branchStart") && intent.getSerializableExtra("branchStart") != null
                // With a launch branch, that branch stays the start and the callback's branch
                // becomes the finish; without one, a non-null callback branch fills both, and null
                // changes nothing.
                if (hasBranchStart) {
                    branchesVM.setBranchSelected(intent.getSerializableExtra("branchStart") as BranchOffice)
                    branchesVM.setBranchFinishSelected(selected)
                    if (calendarVM.isNeedDates.value == false) {
                        // When no dates are needed, the selection goes back after a one-second
                        // delay; lifecycleScope cancels this if the activity is destroyed first.
                        lifecycleScope.launch {
                            delay(1000)
                            onNoReviewDates()
                        }
                    } else {
                        _routeSelected.value = MainRoutes.CheckAvailabilityCalendar.route
                    }
                } else {
                    selected?.let {
                        val tempSel = it
                        branchesVM.setBranchSelected(tempSel)
                        branchesVM.setBranchFinishSelected(tempSel)
                        if (calendarVM.isNeedDates.value == false) {
                            lifecycleScope.launch {
                                delay(1000)
                                onNoReviewDates()
                            }
                        } else {
                            _routeSelected.value = MainRoutes.CheckAvailabilityCalendar.route
                        }
                    }
                }
            }, {
                _routeSelected.value = MainRoutes.CheckAvailabilityBranches.route
            }) {
                finish()
            }
        } else {
            if (branchesVM.branchSelected.value == null) {
                branchesVM.setBranchSelected(null)
            }
            branchesVM.setCategoryId(null, {}, {}, {})
            _routeSelected.value = MainRoutes.CheckAvailabilityCalendar.route
        }
    }

    /**
     * Observes the hour lookup for the date with this activity as lifecycle owner, so each call
     * adds an observer to the LiveData that setHours returns.
     */
    fun getHoursForADay(date: DateCalendar?) {
        calendarVM.setHours(
            calendarVM.vehicleId.value,
            branchesVM.categoryId.value,
            branchesVM.branchSelected.value?.id,
            date
        ).observe(this) {
            when (it) {
                is ResultWrapper.Error -> {
                    // On error, a date whose status is "CLO" raises the branch-closed flag; any
                    // other date, null included, raises date-not-available.
                    if (date?.status == "CLO") {
                        calendarVM.setVisibleIsBranchClosed(true)
                    } else {
                        calendarVM.setVisibleDateNotAvailable(true)
                    }
                }
                ResultWrapper.Loading -> {
                    calendarVM.setVisibleDateNotAvailable(false)
                    calendarVM.setVisibleIsLoadingHours(true)
                }
                is ResultWrapper.Success -> {
                    // A null or empty result is stored as an empty list, so this path never passes
                    // null to the view model.
                    if (!it.value.isNullOrEmpty()) {
                        calendarVM.setHoursForADay(it.value)
                    } else {
                        calendarVM.setHoursForADay(arrayListOf())
                    }
                }
            }
        }
    }
}
