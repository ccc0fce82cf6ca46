/*
 * Backs the screen that changes a reservation's dates, keeping its identifiers, booking dates,
 * calendar grid, hour slots and flags in LiveData that the UI observes. The caller first sets the
 * vehicle, category, branches, rental, booking dates, isFromPickUp and isExtendReserve, because
 * getAvailabilityMonth and checkAvailabilityDay read them when they query
 * CheckAvailabilityRepository. A month response runs through setCalendarValue and then into a grid
 * of DateCalendar cells, with days outside the allowed range forced to "RES". A tap on a day
 * (setTimestamp) and then on an hour (setUnselectedHourSelect) give a timestamp that is stored as
 * the new start or finish. All calendar arithmetic uses the owner's time zone from
 * AppPreferenceManager.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.extensions.localized
import com.melledor.core.models.Price
import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.mapLists.repository.CheckAvailabilityRepository
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.webservice.ResultWrapper
import java.time.Instant
import java.time.LocalDate
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The getters wrap private MutableLiveData, but days, hours and selectedDay hand out the mutable
 * holder itself, so the UI can write to them directly.
 */
class ModifyReserveViewModel @Inject constructor(private val checkAvailabilityRepository: CheckAvailabilityRepository) : ViewModel() {
    private val _reloadReserve = MutableLiveData<Boolean>()
    val reloadReserve get() : LiveData<Boolean> = _reloadReserve

    private val _reservationId = MutableLiveData<Int>()
    val reservationId get() : LiveData<Int> = _reservationId

    private val _vehicleId = MutableLiveData<Long>()
    val vehicleId get(): LiveData<Long> = _vehicleId

    private val _rentalId = MutableLiveData<Long>()
    val rentalId get(): LiveData<Long> = _rentalId

    private val _categoryId = MutableLiveData<Long>()
    val categoryId get() : LiveData<Long> =_categoryId

    private val _branchStartId = MutableLiveData<Long>()
    val branchStartId get() : LiveData<Long> = _branchStartId

    private val _branchFinishId = MutableLiveData<Long>()
    val branchFinishId get() : LiveData<Long> = _branchFinishId

    private val _dateStart = MutableLiveData<Long>()
    val dateStart get(): LiveData<Long> = _dateStart

    private val _dateFinish = MutableLiveData<Long>()
    val dateFinish get(): LiveData<Long> = _dateFinish

    private val _originalDateStart = MutableLiveData<Long>()
    val originalDateStart get(): LiveData<Long> = _originalDateStart

    private val _originalDateFinish = MutableLiveData<Long>()
    val originalDateFinish get(): LiveData<Long> = _originalDateFinish

    private val _isExtendReserve = MutableLiveData<Boolean>()
    val isExtendReserve get() : LiveData<Boolean> = _isExtendReserve

    private val _daysWeek = MutableLiveData<ArrayList<String>>()
    val daysWeek get() : LiveData<ArrayList<String>> = _daysWeek

    /**
     * Grid of calendar cells: leading blank cells first, then one cell per day. setTimestamp
     * indexes it as startDayOfMonth + day - 1.
     */
    private val _days = MutableLiveData<ArrayList<DateCalendar>>()
    var days = _days

    /**
     * Hour slots of the selected day. setHourSelected marks one slot by its index in this list.
     */
    val _hours = MutableLiveData<ArrayList<ReserveMonthAvailability>>()
    var hours = _hours

    private val _selectedDay = MutableLiveData<DateCalendar?>()
    var selectedDay = _selectedDay

    private val _currentMonth = MutableLiveData<Int>()
    val currentMonth get(): LiveData<Int> = _currentMonth

    private val _currentYear = MutableLiveData<Int>()
    val currentYear get(): LiveData<Int> = _currentYear

    private val _daysInMonth = MutableLiveData<Int>()
    var daysInMonth: LiveData<Int> = _daysInMonth

    /**
     * Number of blank cells before the 1st in a Monday-first week, from 0 to 6.
     */
    private val _startDayOfMonth = MutableLiveData<Int>()
    var startDayOfMonth: LiveData<Int> = _startDayOfMonth

    /**
     * Cell count of the grid, which is the days reported by the server plus the leading blank
     * cells.
     */
    private val _totalDaysOfMonth = MutableLiveData<Int>()
    var totalDaysOfMonth: LiveData<Int> = _totalDaysOfMonth

    private val _refund = MutableLiveData<Price>()
    val refund get() : LiveData<Price> = _refund

    private val _isVisiblePIN = MutableLiveData<Boolean>()
    val isVisiblePIN get() : LiveData<Boolean> = _isVisiblePIN

    private val _isVisibleLegend = MutableLiveData<Boolean>()
    val isVisibleLegend get() : LiveData<Boolean> = _isVisibleLegend

    private val _isLoadingCalendar = MutableLiveData<Boolean>()
    var isLoadingCalendar: LiveData<Boolean> = _isLoadingCalendar

    private val _isBranchClosed = MutableLiveData<Boolean>()
    var isBranchClosed: LiveData<Boolean> = _isBranchClosed

    private val _isVisibleLoadingHours = MutableLiveData<Boolean>()
    var isVisibleLoadingHours: LiveData<Boolean> = _isVisibleLoadingHours

    private val _isDateNotAvailable = MutableLiveData<Boolean>()
    var isDateNotAvailable: LiveData<Boolean> = _isDateNotAvailable

    private val _isVisibleError = MutableLiveData<Boolean>()
    val isVisibleError get() : LiveData<Boolean> = _isVisibleError

    private val _isVisibleLoading = MutableLiveData<Boolean>()
    val isVisibleLoading get() : LiveData<Boolean> = _isVisibleLoading

    private val _isVisiblePayment = MutableLiveData<Boolean>()
    val isVisiblePayment get() : LiveData<Boolean> = _isVisiblePayment

    private val _pin = MutableLiveData<String>()
    val pin get() : LiveData<String> = _pin

    private val _isFromPickUp = MutableLiveData<Boolean>()
    val isFromPickUp get() : LiveData<Boolean> = _isFromPickUp

    /**
     * Instant built from the selected day and hour. setUnselectedHourSelect copies it into
     * timestampDateStart or timestampDateFinish.
     */
    private val _timestamp = MutableLiveData<Long>()
    var timestamp: LiveData<Long> = _timestamp

    private val _timestampDateStart = MutableLiveData<Long>()
    var timestampDateStart: LiveData<Long> = _timestampDateStart

    private val _timestampDateFinish = MutableLiveData<Long>()
    var timestampDateFinish: LiveData<Long> = _timestampDateFinish

    private val _hourSelected = MutableLiveData<ReserveMonthAvailability>()
    var hourSelected: LiveData<ReserveMonthAvailability> = _hourSelected

    /**
     * The month load that is still running, if any. The next getAvailabilityMonth call cancels it.
     */
    private var availabilityJob: Job? = null

    fun setReservationId(id: Int) {
        _reservationId.value = id
    }

    fun setVehicleId(id: Long) {
        _vehicleId.value = id
    }

    fun setCategoryId(id: Long) {
        _categoryId.value = id
    }

    fun setBranchStartId(id: Long) {
        _branchStartId.value = id
    }

    fun setBranchFinishId(id: Long) {
        _branchFinishId.value = id
    }

    fun setDateStart(dateStart: Long) {
        _dateStart.value = dateStart
    }

    fun setDateFinish(dateFinish: Long) {
        _dateFinish.value = dateFinish
    }

    fun setOriginalDateStart(dateStart: Long) {
        _originalDateStart.value = dateStart
    }

    fun setOriginalDateFinish(dateFinish: Long) {
        _originalDateFinish.value = dateFinish
    }

    fun setIsFromPickUp(isFromPickUp: Boolean) {
        _isFromPickUp.value = isFromPickUp
    }

    fun setIsExtendReserve(isExtend: Boolean) {
        _isExtendReserve.value = isExtend
    }

    /**
     * The list is first reset to empty, so observers receive an empty list before the one from
     * CalendarUtil.
     */
    fun setDaysWeek() {
        _daysWeek.value = ArrayList()
        _daysWeek.value = CalendarUtil.getDaysOfWeekOnCalendar()
    }

    /**
     * Only the month is stored. The year is set through setCurrentYear or setCalendarValue.
     */
    fun setCurrentMonth(month: Int, year: Int) {
        _currentMonth.value = month
    }

    fun setCurrentYear(year: Int) {
        _currentYear.value = year
    }

    fun setVisiblePayment(isVisible: Boolean) {
        _isVisiblePayment.value = isVisible
    }

    fun setVisiblePIN(isVisible: Boolean) {
        _isVisiblePIN.value = isVisible
    }

    fun setVisibleError(isVisible: Boolean, message: String) {
        _isVisibleError.value = isVisible
    }

    fun setVisibleLoading(isVisible: Boolean) {
        _isVisibleLoading.value = isVisible
    }

    fun setPIN(pin: String) {
        _pin.value = pin
    }

    fun setVisibleLegend(isVisible: Boolean) {
        _isVisibleLegend.value = isVisible
    }

    private fun setVisibleIsLoadingCalendar(isLoading: Boolean) {
        _isLoadingCalendar.value = isLoading
    }

    /**
     * Loads the availability of one month (Calendar's 0-based month) and rebuilds the grid,
     * showing the calendar loading flag for the whole call.
     */
    fun getAvailabilityMonth(month: Int, year: Int) = viewModelScope.launch {
        // Inside launch, coroutineContext[Job] is this coroutine's own job. Cancelling the earlier
        // one while it waits in the delay below drops superseded requests, so fast month switching
        // sends one query.
        availabilityJob?.cancel()
        availabilityJob = coroutineContext[Job]
        setVisibleIsLoadingCalendar(true)
        delay(1000)

        // Starts from the current instant in the owner's zone. The day of the month is read before
        // it is reset.
        val availabilityCalendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
        val dayOfMonth = availabilityCalendar[Calendar.DAY_OF_MONTH]
        // The day is set to 1 before the month changes. Otherwise a date such as the 31st could
        // spill into the next month when the target month is shorter.
        availabilityCalendar[Calendar.DAY_OF_MONTH] = 1
        availabilityCalendar[Calendar.MONTH] = month
        availabilityCalendar[Calendar.YEAR] = year

        // When the same month is reloaded, the current day (limited to the month's length) and
        // time of day are kept. When the
        // month changes, the timestamp moves to the 1st of that month, still at the current time
        // of day.
        if(currentMonth.value == null || month != currentMonth.value) {
            availabilityCalendar[Calendar.DAY_OF_MONTH] = 1
        } else {
            // Example: today is the 31st and February of a non-leap year is reloaded, so minOf(31,
            // 28) gives the 28th.
            availabilityCalendar[Calendar.DAY_OF_MONTH] = minOf(dayOfMonth, availabilityCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        }

        val timestampMonth = availabilityCalendar.timeInMillis

        // A pick-up query uses the start branch and a return query uses the finish branch.
        // dateStart is passed as given, even for returns.
        when (val response = checkAvailabilityRepository.checkAvailabilityMonth(
            vehicleId.value,
            categoryId.value,
            timestampMonth,
            if(isFromPickUp.value == true) branchStartId.value else branchFinishId.value,
            rentalId.value,
            isFromPickUp.value,
            dateStart.value
        )) {
            is ResultWrapper.Loading -> {}

            is ResultWrapper.Success -> {
                // A null or empty day list leaves the previous grid in place, but the loading flag
                // is still cleared.
                if(!response.value.isNullOrEmpty())
                    setMonthResponseValueSuccess(response.value, month, year)

                setVisibleIsLoadingCalendar(false)
            }

            is ResultWrapper.Error -> {
                // The server's message is preferred, with the localized generic error as a
                // fallback. setVisibleError stores only the visibility flag.
                setVisibleError(
                    true,
                    response.error ?: localized("errors.generic"),
                )

                setVisibleIsLoadingCalendar(false)
            }
        }
    }

    /**
     * Turns the server's per-day list into grid cells. setCalendarValue must run first, because
     * the loop reads the startDayOfMonth and totalDaysOfMonth that it sets.
     */
    private fun setMonthResponseValueSuccess(dayList: ArrayList<ReserveMonthAvailability>, month: Int, year: Int) {
        setCalendarValue(month, year, dayList)

        val daysInMonthList = ArrayList<DateCalendar>()
        val zone = TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone).toZoneId()
        // A missing dateStart or dateFinish falls back to epoch 0, which lands on a date in 1969
        // or 1970 depending on the zone.
        val startDate = Instant.ofEpochMilli(dateStart.value ?: 0L).atZone(zone).toLocalDate()
        val finishDate = Instant.ofEpochMilli(dateFinish.value ?: 0L).atZone(zone).toLocalDate()

        if (totalDaysOfMonth.value != null) {
            // Leading cells before the first day of the month get -1
            for (day in 1..totalDaysOfMonth.value!!) {
                // Example: if the 1st is a Wednesday, the offset is 2, so cells 1 and 2 get -1 and
                // cell 3 maps to day 1.
                val dayMonth = if (day <= (startDayOfMonth.value ?: 0)) {
                    -1
                } else if (startDayOfMonth.value == -1) {
                    day
                } else {
                    day - (startDayOfMonth.value ?: 0)
                }

                // Each cell's timestamp keeps the current time of day on the given date. Leading
                // cells pass -1, which the Calendar rolls back into the previous month.
                val availabilityCalendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
                availabilityCalendar.set(year, month, dayMonth)

                // When not extending, days before the reservation's start day or after its finish
                // day are forced to "RES". Extending from pick-up blocks days after the start day.
                // Extending otherwise blocks days before the finish day. The shown month's dates
                // are compared with the booking's, in the operator's zone.
                val statusDay = if (dayMonth > 0) {
                    // LocalDate months are 1-based, while the Calendar month passed in is 0-based.
                    val date = LocalDate.of(year, month + 1, dayMonth)
                    if (isExtendReserve.value == false) {
                        if (isFromPickUp.value == true) {
                            if (date < startDate && currentMonth.value != null && month == currentMonth.value) {
                                ReserveMonthAvailability(
                                    dayMonth.toString(),
                                    "RES"
                                )
                            } else if (date > finishDate && currentMonth.value != null && month == currentMonth.value) {
                                ReserveMonthAvailability(
                                    dayMonth.toString(),
                                    "RES"
                                )
                            } else {
                                // This index stays within bounds because totalDaysOfMonth is
                                // dayList.size plus the offset, so dayMonth never goes above
                                // dayList.size.
                                dayList[dayMonth - 1]
                            }
                        } else {
                            if (date < startDate && currentMonth.value != null && month == currentMonth.value) {
                                ReserveMonthAvailability(
                                    dayMonth.toString(),
                                    "RES"
                                )
                            } else if (date > finishDate && currentMonth.value != null && month == currentMonth.value) {
                                ReserveMonthAvailability(
                                    dayMonth.toString(),
                                    "RES"
                                )
                            } else {
                                dayList[dayMonth - 1]
                            }
                        }
                    } else {
                        if (isFromPickUp.value == true) {
                            if (date > startDate && currentMonth.value != null && month == currentMonth.value) {
                                ReserveMonthAvailability(
                                    dayMonth.toString(),
                                    "RES"
                                )
                            } else {
                                dayList[dayMonth - 1]
                            }
                        } else {
                            if (date < finishDate && currentMonth.value != null && month == currentMonth.value) {
                                ReserveMonthAvailability(
                                    dayMonth.toString(),
                                    "RES"
                                )
                            } else {
                                dayList[dayMonth - 1]
                            }
                        }
                    }
                } else {
                    // Leading blank cells get the status "NDA" and their label is "-1".
                    ReserveMonthAvailability(
                        dayMonth.toString(),
                        "NDA"
                    )
                }

                daysInMonthList.add(
                    DateCalendar(
                        isSelected = false,
                        status = statusDay.status,
                        day = statusDay.valueDay,
                        timestamp = availabilityCalendar.timeInMillis
                    )
                )
            }
        }

        // If totalDaysOfMonth was never set, the grid becomes an empty list.
        _days.value = daysInMonthList
    }

    /**
     * Returns a LiveData that emits Loading and then the repository result for one day's hour
     * slots, using the shown month and year and the day of selectedDay.
     */
    fun checkAvailabilityDay(
        idVehicle: Long?,
        idCategory: Long?,
        branchId: Int?,
        selectedDay: DateCalendar?
    ) = liveData {
        emit(ResultWrapper.Loading)

        val availabilityCalendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
        // The fields are all set before the Calendar recomputes anything, so their order does not
        // shift the date. The time of day stays at the current time until each slot overwrites the
        // hour and minute.
        availabilityCalendar[Calendar.MONTH] = currentMonth.value ?: 0
        availabilityCalendar[Calendar.YEAR] = currentYear.value ?: 0
        availabilityCalendar[Calendar.DAY_OF_MONTH] = selectedDay?.day ?: 0

        val timestampMonth = availabilityCalendar.timeInMillis

        val result = checkAvailabilityRepository.checkAvailabilityDay(
            idVehicle,
            idCategory,
            timestampMonth,
            branchId?.toLong(),
            rentalId.value,
            isFromPickUp.value,
            dateStart.value,
        )
        // Each half-hour slot gets its instants on the chosen day and whether a vehicle is free.
        // The slot's time is the one a pick sets: a pick-up slot starts at it, a return slot ends
        // at it.
        if (result is ResultWrapper.Success) {
            result.value?.forEach { slot ->
                availabilityCalendar[Calendar.HOUR_OF_DAY] = slot.hour
                availabilityCalendar[Calendar.MINUTE] = slot.minutes
                availabilityCalendar[Calendar.SECOND] = 0
                availabilityCalendar[Calendar.MILLISECOND] = 0
                // Example: a 10:30 slot for pick-up gets start 10:30 and finish 11:00, while the
                // same slot for a return gets start 10:00 and finish 10:30.
                slot.finish = availabilityCalendar.timeInMillis + if (isFromPickUp.value == true) TimeUnit.MINUTES.toMillis(30) else 0L
                slot.start = slot.finish - TimeUnit.MINUTES.toMillis(30)
                // total is "0" for an occupied slot ("OCC") and "1" for any other status.
                slot.total = if (slot.status == "OCC") "0" else "1"
            }
        }
        // The slots in a Success result are changed in place before emission. Error and Loading
        // results are passed on unchanged.
        emit(result)
    }

    private fun setCalendarValue(month: Int, year: Int, dayList: ArrayList<ReserveMonthAvailability>) {
        _currentMonth.value = month
        _currentYear.value = year
        _daysInMonth.value = dayList.size
        _startDayOfMonth.value = getStartDayOfMonth(month, year)
        // Example: a 30-day month whose 1st falls on a Wednesday (offset 2) gives 32 cells.
        _totalDaysOfMonth.value = (daysInMonth.value ?: 0) + (startDayOfMonth.value ?: 0)
    }

    // Offset of the first day of the month in a week starting on Monday
    private fun getStartDayOfMonth(month: Int, year: Int): Int {
        val previousMonthCalendar =
            Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
        previousMonthCalendar[Calendar.YEAR] = year
        previousMonthCalendar[Calendar.MONTH] = month
        previousMonthCalendar.set(Calendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 2 gives Monday = 0
        // through Saturday = 5, and Sunday's -1 becomes 6.
        val numDay = previousMonthCalendar.get(Calendar.DAY_OF_WEEK) - 2
        return if (numDay == -1) {
            6
        } else {
            numDay
        }
    }

    /**
     * Day of the month of dateStart in the owner's zone. A null dateStart is read as epoch 0.
     */
    fun getDateStartCalendarDay(): Int {
        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
        calendar.timeInMillis = dateStart.value ?: 0L

        return calendar[Calendar.DAY_OF_MONTH]
    }

    fun getDateFinishCalendarDay(): Int {
        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
        calendar.timeInMillis = dateFinish.value ?: 0L

        return calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Selects day `day` of the shown month. The grid must already be loaded, since an empty or
     * short days list makes the index throw.
     */
    fun setTimestamp(day: Int) {
        val daysTemp = days.value ?: ArrayList()

        // The "PAO" case and the final else branch do the same work: they clear the other
        // selections, mark this cell, repost the grid and record the day.
        if (daysTemp[(startDayOfMonth.value ?: 0) + day - 1].status == "PAO") {
            daysTemp.forEach { it.isSelected = false }
            daysTemp[(startDayOfMonth.value ?: 0) + day - 1].isSelected = true

            // Observers first receive an empty list and then the same list instance, now holding
            // the changed flags.
            _days.value = ArrayList()
            _days.value = daysTemp
            // From here on daysInMonth holds the selected day number until the next
            // setCalendarValue writes the day count again.
            _daysInMonth.value = day

            setCalendarDayInSchedule(day, daysTemp)
        } else if (daysTemp[(startDayOfMonth.value ?: 0) + day - 1].status == "OCC") {
            // An occupied day raises the not-available flag and leaves the grid marking as it is,
            // but still becomes selectedDay.
            setVisibleDateNotAvailable(true)
            setCalendarDayInSchedule(day, daysTemp)
        } else if (daysTemp[(startDayOfMonth.value ?: 0) + day - 1].status == "CLO") {
            // A closed day raises the branch-closed flag and, like the occupied case, still
            // becomes selectedDay.
            setVisibleIsBranchClosed(true)
            setCalendarDayInSchedule(day, daysTemp)
        } else {
            daysTemp.forEach { it.isSelected = false }
            daysTemp[(startDayOfMonth.value ?: 0) + day - 1].isSelected = true

            _days.value = ArrayList()
            _days.value = daysTemp
            _daysInMonth.value = day

            setCalendarDayInSchedule(day, daysTemp)
        }
    }

    /**
     * Builds selectedDay with the cell's status and a timestamp on that date at the current time
     * of day.
     */
    private fun setCalendarDayInSchedule(day: Int, daysTemp: ArrayList<DateCalendar>) {
        val availabilityCalendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
        availabilityCalendar.set(currentYear.value ?: 0, currentMonth.value ?: 0, day)

        // Setting null first means that observers see a change even when the new value equals the
        // old one.
        setDaySelection(null)

        setDaySelection(
            DateCalendar(
                isSelected = true,
                status = daysTemp[(startDayOfMonth.value ?: 0) + day - 1].status,
                day = day,
                timestamp = availabilityCalendar.timeInMillis
            )
        )
    }

    /**
     * Marks an hour slot and then stores the resulting timestamp. Pick-up writes it as the start,
     * and anything else writes it as the finish.
     */
    fun setUnselectedHourSelect(hour: ReserveMonthAvailability, index: Int) = viewModelScope.launch {
        setHourSelected(hour, index)

        if (isFromPickUp.value == true) {
            setTimestampStart(timestamp.value ?: 0L)
        } else {
            // Here isFromPickUp is not true, so each inner case stores the timestamp as the
            // finish, whatever the start and finish already hold.
            if (timestampDateStart.value == null || timestampDateStart.value == 0L) {
                if (isFromPickUp.value == true) {
                    setTimestampStart(timestamp.value ?: 0L)
                } else {
                    setTimestampFinish(timestamp.value ?: 0L)
                }
            } else if (timestampDateFinish.value == null || timestampDateFinish.value == 0L) {
                if (isFromPickUp.value == true) {
                    setTimestampStart(timestamp.value ?: 0L)
                } else {
                    setTimestampFinish(timestamp.value ?: 0L)
                }
            } else {
                if (isFromPickUp.value == true) {
                    setTimestampStart(timestamp.value ?: 0L)
                } else {
                    setTimestampFinish(timestamp.value ?: 0L)
                }
            }
        }
    }

    /**
     * The index must be valid for the hours list. If hours is null the list is empty and the index
     * throws.
     */
    fun setHourSelected(hour: ReserveMonthAvailability, index: Int) {
        val hoursTemp = hours.value ?: ArrayList()

        hoursTemp.forEach { availability ->
            if (availability.isSelected) {
                availability.isSelected = false
            }
        }

        hoursTemp[index].isSelected = true

        _hours.value = ArrayList()
        _hours.value = hoursTemp
        // hourSelected must be set before setTimestampSelected, which reads it along with
        // selectedDay, currentMonth and currentYear.
        _hourSelected.value = hour

        setTimestampSelected()
    }

    /**
     * Combines the shown year and month, the selected day and the selected slot's hour and minute,
     * with seconds set to zero. A missing part is read as 0.
     */
    private fun setTimestampSelected() {
        val availabilityCalendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
        availabilityCalendar.set(
            currentYear.value ?: 0,
            currentMonth.value ?: 0,
            selectedDay.value?.day ?: 0,
            hourSelected.value?.hour ?: 0,
            hourSelected.value?.minutes ?: 0,
            0
        )

        _timestamp.value = availabilityCalendar.timeInMillis
    }

    private fun setTimestampStart(timestampStart: Long) {
        _timestampDateStart.value = timestampStart
    }

    private fun setTimestampFinish(timestampFinish: Long) {
        _timestampDateFinish.value = timestampFinish
    }

    fun getPreviousDay(dateCalendar: DateCalendar?) {
        // Day 1 gives day 0, which has no cell, so nothing is selected.
        val dayTemp = (dateCalendar?.day ?: 0) - 1

        if (dayTemp >= 1) setTimestamp(dayTemp)
    }

    /**
     * Moves to the next day of the shown month. On the month's last day it only advances
     * currentMonth, and it selects no day and fetches nothing.
     */
    fun getNextDay(dateCalendar: DateCalendar?) {
        val month = currentMonth.value ?: 0
        val year = currentYear.value ?: 0
        val daysInMonth = getDaysInMonth(month, year)

        // The month length is computed from the calendar, not from the cell count. A null
        // dateCalendar moves the selection to day 1.
        if (dateCalendar?.day == daysInMonth) {
            setCurrentMonth((currentMonth.value ?: 0) + 1, currentYear.value ?: 0)
        } else {
            val dayTemp = (dateCalendar?.day ?: 0) + 1

            setTimestamp(dayTemp)
        }
    }

    /**
     * The day is set to 1, and getActualMaximum then gives the length of the given month, for
     * example 29 for February in a leap year.
     */
    private fun getDaysInMonth(month: Int, year: Int): Int {
        val availabilityCalendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
        availabilityCalendar[Calendar.YEAR] = year
        availabilityCalendar[Calendar.MONTH] = month
        availabilityCalendar[Calendar.DAY_OF_MONTH] = 1

        return availabilityCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun setDaySelection(dateCalendar: DateCalendar?) {
        _selectedDay.value = dateCalendar
    }

    fun setVisibleDateNotAvailable(isNotAvailable: Boolean) {
        _isDateNotAvailable.value = isNotAvailable
    }

    fun setVisibleIsBranchClosed(isClosed: Boolean) {
        _isBranchClosed.value = isClosed
    }

    fun setVisibleIsLoadingHours(isLoading: Boolean) {
        _isVisibleLoadingHours.value = isLoading
    }

    /**
     * Unlike the other ID setters, this one accepts null and stores it as is.
     */
    fun setRentalId(rentalId: Long?) {
        _rentalId.value = rentalId
    }
}
