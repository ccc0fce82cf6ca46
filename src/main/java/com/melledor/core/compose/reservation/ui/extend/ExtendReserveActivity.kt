/*
 * Lets the user pick new dates for an existing reservation and returns them to the caller.
 * Contract packs the reservation data into Intent extras. onCreate sets the Compose screen, then
 * setInitConfiguration copies those extras into the shared ModifyReserveViewModel and opens the
 * calendar on the start or finish month, requesting that month's availability. Checking hours
 * calls getHoursForADay, which observes one day's availability and updates the hours list and
 * visibility flags. Confirming writes the chosen dates into the result Intent, which
 * Contract.parseResult reads back.
 */
package com.melledor.core.compose.reservation.ui.extend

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
class ExtendReserveActivity : Hilt_ExtendReserveActivity() {

    /**
     * Activity-scoped ViewModel shared by the Compose screen and the setup methods; it holds the
     * ids, dates, calendar position and hours list.
     */
    private val modifyReserveVM: ModifyReserveViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            F2GTheme {
                // selectedDay must hold a value before onCheckHours fires, or the !! throws.
                // onConfirm returns the timestamp dates when timestampDateStart and
                // timestampDateFinish are non-null, and otherwise the original dateStart and
                // dateFinish.
                ExtendReservation(modifyReserveVM,
                    onBack = { finish() },
                    onCheckHours = {
                        getHoursForADay(modifyReserveVM.selectedDay.value!!)
                    },
                    onConfirm = {
                        val intent = Intent()
                        intent.putExtra("dateStart",(if(modifyReserveVM.timestampDateStart.value!= null) modifyReserveVM.timestampDateStart else modifyReserveVM.dateStart).value)
                        intent.putExtra("dateFinish",(if(modifyReserveVM.timestampDateFinish.value!= null) modifyReserveVM.timestampDateFinish else modifyReserveVM.dateFinish).value)
                        setResult(RESULT_OK,intent)
                        this.finish()
                    },
                )
            }
        }
        // Fills the ViewModel from the launching Intent's extras.
        setInitConfiguration()
    }

    /**
     * Ids and dates are stored before the calendar methods run, because those methods read
     * dateStart and dateFinish back from the ViewModel. Missing extras default to 0.
     */
    private fun setInitConfiguration() {
        getReserveInfo()
        val fromPickUp = intent.getBooleanExtra("isFromPickUp",false)
        with(modifyReserveVM){
            setIsFromPickUp(fromPickUp)
            setIsExtendReserve(true)
            setDateStart(intent.getLongExtra("dateStart",0))
            setRentalId(intent.getIntExtra("rentalId",0).toLong())
            setDateFinish(intent.getLongExtra("dateFinish",0))
        }
        // Pickup mode opens the calendar on the start date's month; otherwise it opens on the
        // finish date's month.
        if(fromPickUp) setCalendarFromStart()
        else setCalendarFromDateFinish()
    }

    /**
     * Set the calendar to the month of the reservation start date
     *
     */
    private fun setCalendarFromStart() {
        // An unset date becomes 0, the epoch instant, in the owner's time zone.
        val dateStart = modifyReserveVM.dateStart.value ?: 0

        // The owner's time zone decides the month and year. An instant just before midnight at a
        // month's end can fall in different months in different zones.
        val currentCalendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
        currentCalendar.timeInMillis = dateStart

        currentCalendar.get(Calendar.MONTH)
        modifyReserveVM.setCurrentMonth(
            currentCalendar.get(Calendar.MONTH),
            modifyReserveVM.currentYear.value ?: 0
        )
        // The year is stored after the month, then the week days are set and the month's
        // availability is requested.
        modifyReserveVM.setCurrentYear(currentCalendar.get(Calendar.YEAR))
        modifyReserveVM.setDaysWeek()
        // Calendar.MONTH is zero-based, so a March date requests month 2.
        modifyReserveVM.getAvailabilityMonth(currentCalendar.get(Calendar.MONTH),currentCalendar.get(Calendar.YEAR))
    }

    private fun setCalendarFromDateFinish() {
        val dateFinish = modifyReserveVM.dateFinish.value ?: 0

        val currentCalendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
        currentCalendar.timeInMillis = dateFinish

        // This call passes the computed year with the month, where setCalendarFromStart passes the
        // stored currentYear.
        modifyReserveVM.setCurrentMonth(
            currentCalendar.get(Calendar.MONTH),
            currentCalendar.get(Calendar.YEAR)
        )

        modifyReserveVM.setCurrentYear(currentCalendar.get(Calendar.YEAR))
        modifyReserveVM.setDaysWeek()
        modifyReserveVM.getAvailabilityMonth(currentCalendar.get(Calendar.MONTH),currentCalendar.get(Calendar.YEAR))
    }


    /**
     * Get basic data of the car to rent from the [Intent]
     *
     */
    private fun getReserveInfo() {
        // Int extras are widened to Long. Absent keys give 0.
        modifyReserveVM.setVehicleId(intent.getIntExtra("vehicleId",0).toLong())
        modifyReserveVM.setCategoryId(intent.getIntExtra("categoryId",0).toLong())
        modifyReserveVM.setBranchStartId(intent.getIntExtra("branchStartId",0).toLong())
        modifyReserveVM.setBranchFinishId(intent.getIntExtra("branchFinishId",0).toLong())
    }


    /**
     * Get the available hours of a given day
     * @param [DateCalendar]
     *
     */
    private fun getHoursForADay(dateCalendar: DateCalendar){
        with(modifyReserveVM) {
            val vehicleId = vehicleId.value
            val categoryId = categoryId.value
            // Pickup mode uses the start branch and otherwise the finish branch. A null id becomes
            // 0.
            val branchId = (if(isFromPickUp.value == true) branchStartId.value?.toInt()
            else branchFinishId.value?.toInt()) ?: 0
            val result = modifyReserveVM.checkAvailabilityDay(vehicleId,categoryId,branchId,dateCalendar)
            // The result is observed with this activity as the lifecycle owner.
            result.observe(this@ExtendReserveActivity){ response ->
                when(response){
                    is ResultWrapper.Loading -> {
                        // While loading, the spinner is shown and the not-available notice is
                        // hidden.
                        setVisibleDateNotAvailable(false)
                        setVisibleIsLoadingHours(true)
                    }
                    is ResultWrapper.Success -> {
                        // A null or empty list clears the hours and marks the day as not available.
                        if(response.value.isNullOrEmpty()) {
                            _hours.value = arrayListOf()
                            setVisibleDateNotAvailable(true)
                            setVisibleIsLoadingHours(false)
                            return@observe
                        }
                        setVisibleDateNotAvailable(false)
                        _hours.value = arrayListOf()
                        _hours.value = response.value
                        setVisibleIsLoadingHours(false)
                    }
                    is ResultWrapper.Error -> {
                        // On error only the loading flag is cleared. The hours list and the
                        // not-available flag keep their previous values.
                        setVisibleIsLoadingHours(false)
                    }
                }
            }

        }

    }

    /**
     * Launches this activity with reservation data and turns its result into ModifyReserveResult.
     */
    class Contract : ActivityResultContract<ModifyReserveData, ModifyReserveResult>(){
        override fun createIntent(context: Context, input: ModifyReserveData): Intent {
            return Intent(context,ExtendReserveActivity::class.java)
                .putExtra("categoryId",input.categoryId)
                .putExtra("vehicleId",input.vehicleId)
                .putExtra("rentalId",input.rentalId)
                .putExtra("branchStartId",input.branchStartId)
                .putExtra("branchFinishId",input.branchFinishId)
                .putExtra("dateStart",input.dateStart)
                .putExtra("dateFinish",input.dateFinish)
                .putExtra("isFromPickUp",input.isFromPickUp)
        }

        /**
         * success is true only for RESULT_OK. Both dates are null when no Intent comes back, and 0
         * when the Intent lacks a key.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ModifyReserveResult {
            return ModifyReserveResult(
                dateStart = intent?.getLongExtra("dateStart",0),
                dateFinish = intent?.getLongExtra("dateFinish",0),
                success = resultCode == RESULT_OK
            )
        }

    }
}
