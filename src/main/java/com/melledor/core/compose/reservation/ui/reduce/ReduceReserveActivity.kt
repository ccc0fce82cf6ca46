/*
 * Hosts a Compose screen for picking new start or finish timestamps for a reservation and hands
 * them back to the launching screen. A caller launches it through Contract. onCreate copies the
 * extras into a ModifyReserveViewModel and asks for the availability of the month that holds the
 * relevant date. When the composable asks for hours, getHoursForADay maps the loading, success and
 * error states onto the view model's flags and hour list. On confirm, the picked timestamps go
 * back in a RESULT_OK intent, which Contract.parseResult reads.
 */
package com.melledor.core.compose.reservation.ui.reduce

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.webservice.ResultWrapper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone

@AndroidEntryPoint
class ReduceReserveActivity : Hilt_ReduceReserveActivity() {

    /**
     * Scoped to this activity, so setInitConfiguration, the composable and getHoursForADay all
     * work on one shared instance.
     */
    private val modifyReserveVM by viewModels<ModifyReserveViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            F2GTheme {

                ReduceReserve(
                    vm = modifyReserveVM,
                    onBack = { finish() },
                    onCheckHours = {
                        getHoursForADay(modifyReserveVM.selectedDay.value)
                    },
                    onConfirm = {

                        val data = Intent().apply {

                                // A picked timestamp wins; otherwise the date loaded from the
                                // launch intent is returned, so confirming without a change echoes
                                // the input back.
                                putExtra("dateStart", modifyReserveVM.timestampDateStart.value?: modifyReserveVM.dateStart.value)
                                putExtra("dateFinish", modifyReserveVM.timestampDateFinish.value?: modifyReserveVM.dateFinish.value)

                                }
                                setResult(Activity.RESULT_OK, data)
                                finish()
                            }
                    )
                }

        }

        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        getReserveInfo()

        modifyReserveVM.setIsFromPickUp(intent.getBooleanExtra("isFromPickUp", false))
        modifyReserveVM.setIsExtendReserve(false)

        // Each date is stored twice, as the editable value and as the original; a missing extra
        // becomes 0L.
        modifyReserveVM.setDateStart(intent.getLongExtra("dateStart", 0L))
        modifyReserveVM.setOriginalDateStart(intent.getLongExtra("dateStart", 0L))
        modifyReserveVM.setDateFinish(intent.getLongExtra("dateFinish", 0L))
        modifyReserveVM.setOriginalDateFinish(intent.getLongExtra("dateFinish", 0L))
        modifyReserveVM.setRentalId(intent.getIntExtra("rentalId", 0).toLong())

        // Pick-up mode opens the calendar on the start date's month, otherwise on the finish
        // date's month; both read the dates set just above, so this step must come after them.
        if (intent.getBooleanExtra("isFromPickUp", false)) {
            setCalendarFromStart()
        } else {
            setCalendarFromDateFinish()
        }
    }

    private fun setCalendarFromStart() {
        // A null start date falls back to 0L, which places the calendar at the epoch.
        val serverTimeZone = modifyReserveVM.dateStart.value ?: 0L
        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
        calendar.timeInMillis = serverTimeZone
        calendar.get(Calendar.MONTH)

        // Unlike setCalendarFromDateFinish, no current month is set here; only the year and the
        // availability request come from the start date.
        modifyReserveVM.setCurrentYear(calendar.get(Calendar.YEAR))
        modifyReserveVM.setDaysWeek()
        // Calendar.MONTH is zero-based, so a start in March requests month 2; the calendar uses
        // the owner's time zone, so a timestamp just after a month boundary in UTC can fall in the
        // previous month there.
        modifyReserveVM.getAvailabilityMonth(
            calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))
    }

    private fun setCalendarFromDateFinish() {
        val serverTimeZone = modifyReserveVM.dateFinish.value ?: 0L
        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
        // Current time in the owner's time zone
        val calendarToday =
            Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
        calendar.timeInMillis = serverTimeZone
        calendar.get(Calendar.MONTH)

        // The current month, the year and the availability request all come from the finish
        // date.
        modifyReserveVM.setCurrentMonth(
            calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))
        modifyReserveVM.setCurrentYear(calendar.get(Calendar.YEAR))
        modifyReserveVM.setDaysWeek()
        modifyReserveVM.getAvailabilityMonth(
            calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))
    }

    private fun getReserveInfo() {
        modifyReserveVM.setVehicleId(intent.getIntExtra("vehicleId", 0).toLong())
        modifyReserveVM.setCategoryId(intent.getIntExtra("categoryId", 0).toLong())
        modifyReserveVM.setBranchStartId(intent.getIntExtra("branchStartId", 0).toLong())
        modifyReserveVM.setBranchFinishId(intent.getIntExtra("branchFinishId", 0).toLong())
    }

    /**
     * Each call registers a new observer, tied to this activity's lifecycle, on the result of
     * checkAvailabilityDay.
     */
    private fun getHoursForADay(selectedDay: DateCalendar?) {

        modifyReserveVM
            .checkAvailabilityDay(
                idVehicle =  modifyReserveVM.vehicleId.value,
                idCategory =  modifyReserveVM.categoryId.value,
                branchId =
                    if (modifyReserveVM.isFromPickUp.value == true) {
                        // Pick-up mode checks hours at the start branch, otherwise at the finish
                        // branch; a null ID is sent as 0.
                        modifyReserveVM.branchStartId.value?.toInt() ?: 0
                    } else {
                        modifyReserveVM.branchFinishId.value?.toInt() ?: 0
                    },
                selectedDay = selectedDay)
            .observe(this) {
                when (it) {
                    is ResultWrapper.Loading -> {
                        // Clearing the notice here keeps the not-available message and the loader
                        // from showing together.
                        modifyReserveVM.setVisibleDateNotAvailable(false)
                        modifyReserveVM.setVisibleIsLoadingHours(true)
                    }
                    is ResultWrapper.Success -> {
                        // Only a non-empty result replaces the hours. A null or empty success
                        // shows the not-available notice.
                        if (!it.value.isNullOrEmpty()) {
                            modifyReserveVM.setVisibleDateNotAvailable(false)
                            modifyReserveVM._hours.value = arrayListOf()
                            modifyReserveVM._hours.value = it.value
                            modifyReserveVM.setVisibleIsLoadingHours(false)
                        } else {
                            modifyReserveVM.setVisibleIsLoadingHours(false)
                            modifyReserveVM.setVisibleDateNotAvailable(true)
                        }
                    }
                    is ResultWrapper.Error -> {
                        // An error only stops the loader; the hour list and the notice keep their
                        // previous values.
                        modifyReserveVM.setVisibleIsLoadingHours(false)
                    }
                }
            }
    }

    class Contract : ActivityResultContract<ReduceReserveData, ReduceReserveResult>() {
        override fun createIntent(context: Context, input: ReduceReserveData): Intent {
            return Intent(context, ReduceReserveActivity::class.java)
                .putExtra("categoryId", input.categoryId)
                .putExtra("vehicleId", input.vehicleId)
                .putExtra("rentalId", input.rentalId)
                .putExtra("branchStartId", input.branchStartId)
                .putExtra("branchFinishId", input.branchFinishId)
                .putExtra("dateStart", input.dateStart)
                .putExtra("dateFinish", input.dateFinish)
                .putExtra("isFromPickUp", input.isFromPickUp)
                .putExtra("isExtendReserve", input.isExtendReserve)
        }

        /**
         * Dates are null when no intent comes back and 0L when an extra is missing; onBack
         * finishes without setResult, so it reads as not successful.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ReduceReserveResult {
            return ReduceReserveResult(
                intent?.getLongExtra("dateStart", 0L),
                intent?.getLongExtra("dateFinish", 0L),
                resultCode == Activity.RESULT_OK
            )
        }
    }
}
