/*
 * Keeps the state of a booking calendar screen: a month grid of DateCalendar cells, the hour list
 * for the chosen day, the chosen hour, and the stored start and finish timestamps.
 * getAvailabilityMonth fetches month availability and hands it to setMonthResponseValueSuccess,
 * which builds the grid. setTimestamp then picks a day, setHours fetches that day's hours,
 * setHoursForADay publishes them, and setUnselectedHourSelect turns the chosen hour into a start
 * or finish timestamp. The grid must exist before any day is picked, because every day lookup
 * indexes days with startDayOfMonth + day - 1. All Calendar work uses the owner time zone read
 * from AppPreferenceManager.
 */
package com.melledor.core.compose.utils.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.extensions.localized
import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.mapLists.repository.CheckAvailabilityRepository
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.DateUtil
import com.melledor.core.utils.HourUtil
import com.melledor.core.webservice.ResultWrapper
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The repository is injected and is used only by setHours (one day) and getAvailabilityMonth (one
 * month).
 */
class CalendarDatesViewModel @Inject constructor(
    private val checkAvailabilityRepository: CheckAvailabilityRepository,
): ViewModel() {

    private var _daysWeek = MutableLiveData<ArrayList<String>>()
    val daysWeek: LiveData<ArrayList<String>> = _daysWeek

    /**
     * Hour list for the selected day; setHourSelected changes the isSelected flags of its items in
     * place before publishing it again.
     */
    val _hours = MutableLiveData<ArrayList<ReserveMonthAvailability>>()
    var hours: MutableLiveData<ArrayList<ReserveMonthAvailability>> = _hours

    /**
     * Grid cells for the shown month: startDayOfMonth leading filler cells, then one cell per day,
     * so day d sits at index startDayOfMonth + d - 1.
     */
    private val _days = MutableLiveData<ArrayList<DateCalendar>>()
    var days: MutableLiveData<ArrayList<DateCalendar>> = _days

    private val _hourSelected = MutableLiveData<ReserveMonthAvailability>()
    var hourSelected: LiveData<ReserveMonthAvailability> = _hourSelected

    /**
     * The day currently chosen; it may be set without a matching cell in days being marked
     * selected, as happens for OCC and CLO days.
     */
    private val _selectedDay = MutableLiveData<DateCalendar>()
    var selectedDay: MutableLiveData<DateCalendar> = _selectedDay

    private val _currentMonth = MutableLiveData<Int>()
    var currentMonth: LiveData<Int> = _currentMonth

    private val _rentalId = MutableLiveData<Long>()
    var rentalId: LiveData<Long> = _rentalId

    private val _currentYear = MutableLiveData<Int>()
    var currentYear: LiveData<Int> = _currentYear

    /**
     * Holds the response size after a month load, but setSelectedDayCalendar overwrites it with
     * the chosen day number.
     */
    private val _daysInMonth = MutableLiveData<Int>()
    var daysInMonth: LiveData<Int> = _daysInMonth

    /**
     * Count of filler cells before day 1, from DateUtil.getStartDayOfMonth; every day-to-index
     * lookup adds it.
     */
    private val _startDayOfMonth = MutableLiveData<Int>()
    var startDayOfMonth: LiveData<Int> = _startDayOfMonth

    /**
     * Grid length: daysInMonth plus startDayOfMonth, as computed when a month is built.
     */
    private val _totalDaysOfMonth = MutableLiveData<Int>()
    var totalDaysOfMonth: LiveData<Int> = _totalDaysOfMonth

    /**
     * Millis of the selected day plus the selected hour and minute, computed by
     * setTimestampSelected.
     */
    private val _timestamp = MutableLiveData<Long>()
    var timestamp: LiveData<Long> = _timestamp

    /**
     * Chosen start in millis; null or 0 means no start has been chosen, which
     * setReviewDateToCalendarAndHour and setUnselectedHourSelect rely on.
     */
    private val _tmpDateStart = MutableLiveData<Long>()
    var tmpDateStart: LiveData<Long> = _tmpDateStart

    /**
     * Chosen finish in millis, with the same null-or-0 meaning as tmpDateStart.
     */
    private val _tmpDateFinish = MutableLiveData<Long>()
    var tmpDateFinish: LiveData<Long> = _tmpDateFinish

    private val _vehicleId = MutableLiveData<Long>()
    var vehicleId: LiveData<Long> = _vehicleId

    private val _isBranchClosed = MutableLiveData<Boolean>()
    var isBranchClosed: LiveData<Boolean> = _isBranchClosed

    private val _isDateNotAvailable = MutableLiveData<Boolean>()
    var isDateNotAvailable: LiveData<Boolean> = _isDateNotAvailable

    private val _isVisibleError = MutableLiveData<Boolean>()
    var isVisibleError: LiveData<Boolean> =  _isVisibleError

    private val _messageError = MutableLiveData<String>()
    var messageError: LiveData<String> =  _messageError

    private val _isLoadingHours = MutableLiveData<Boolean>()
    var isLoadingHours: MutableLiveData<Boolean> =  _isLoadingHours

    private val _timeZoneOwner = MutableLiveData<String>()
    var timeZoneOwner: MutableLiveData<String> =  _timeZoneOwner

    private val _isFiltering = MutableLiveData<Boolean>()
    var isFiltering: LiveData<Boolean> =  _isFiltering

    private val _isVisibleNoAvailable = MutableLiveData<Boolean>()
    var isVisibleNoAvailable: LiveData<Boolean> =  _isVisibleNoAvailable

    /**
     * When true, a picked hour is stored as the start and grids are matched against tmpDateStart;
     * otherwise tmpDateFinish is used.
     */
    private val _isFromToPickUp = MutableLiveData<Boolean>()
    var isFromToPickUp: LiveData<Boolean> =  _isFromToPickUp

    private val _isReviewingStart = MutableLiveData<Boolean>()
    var isReviewingStart: LiveData<Boolean> =  _isReviewingStart

    private val _isReviewingFinish = MutableLiveData<Boolean>()
    var isReviewingFinish: LiveData<Boolean> =  _isReviewingFinish

    private val _isLoadingCalendar = MutableLiveData<Boolean>()
    var isLoadingCalendar: LiveData<Boolean> =  _isLoadingCalendar

    /**
     * The only flag with an initial value (true); the other flags stay null until set.
     */
    private val _isNeedDates = MutableLiveData(true)
    var isNeedDates: LiveData<Boolean> =  _isNeedDates

    private val _isSubscription = MutableLiveData<Boolean>()
    var isSubscription: LiveData<Boolean> =  _isSubscription

    /**
     * Publishing an empty list first gives observers two distinct values, so a consumer that skips
     * equal values still picks up the new list.
     */
    fun setDaysWeek(){
        _daysWeek.value = arrayListOf()
        _daysWeek.value = CalendarUtil.getDaysOfWeekOnCalendar()
    }

    /**
     * Indices follow Calendar's zero-based months (0 to 11); any other value falls back to the
     * january label.
     */
    fun getMonthName(month: Int): String{
        return when(month){
            0 -> localized("january")
            1 -> localized("february")
            2 -> localized("march")
            3 -> localized("april")
            4 -> localized("may")
            5 -> localized("june")
            6 -> localized("july")
            7 -> localized("august")
            8 -> localized("september")
            9 -> localized("october")
            10 -> localized("november")
            11 -> localized("december")
            else -> {localized("january")}
        }
    }

    /**
     * Returns a lazy liveData block that runs once observed: it emits Loading and then the
     * repository result for one day. The hour and minute of the query time stay at the current
     * clock time, because only the month, year and day are set.
     */
    fun setHours(
        idVehicle: Long?,
        idCategory: Long?,
        branchId: Int?,
        selectedDay: DateCalendar?
    ): LiveData<ResultWrapper<ArrayList<ReserveMonthAvailability>>> {
        return liveData {
            emit(ResultWrapper.Loading)
            val cal =
                Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
            // Month and year come from the grid that is shown, so a month must have been loaded or
            // set first.
            cal.set(Calendar.MONTH, currentMonth.value ?: 0)
            cal.set(Calendar.YEAR, currentYear.value ?: 0)
            cal.set(Calendar.DAY_OF_MONTH, selectedDay?.day ?: 0)
            emit(
                checkAvailabilityRepository.checkAvailabilityDay(
                    idVehicle = idVehicle,
                    idCategory = idCategory,
                    date = cal.timeInMillis,
                    branchId = branchId?.toLong(),
                    rentalId = rentalId.value,
                    pickUp = isFromToPickUp.value,
                    dateStart = tmpDateStart.value
                )
            )
        }
    }

    /**
     * index must be a valid position in hours.value, because an empty fallback list throws on the
     * index access.
     */
    private fun setHourSelected(hour: ReserveMonthAvailability, index: Int){
        val hours = hours.value ?: arrayListOf()
        // Only one hour stays selected: every other flag is cleared before the one at index is
        // set.
        hours.forEach {
            if(it.isSelected){
                it.isSelected = false
            }
        }
        hours[index].isSelected = true
        // The same list instance is changed in place, so the empty list in between makes the new
        // value differ from the last one.
        _hours.value = arrayListOf()
        _hours.value = hours
        _hourSelected.value = hour
        // Must run after _hourSelected is set, because the timestamp reads hourSelected.
        setTimestampSelected()
    }

    /**
     * Combines the shown year and month, the selected day and the selected hour and minute, with
     * seconds and millis set to zero. For example, day 15, hour 9 and minutes 30 give 09:30:00.000
     * on the 15th in the owner zone.
     */
    private fun setTimestampSelected(){
        val cal = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
        val year = currentYear.value ?: 0
        val month = currentMonth.value ?: 0
        val dayOfMonth = selectedDay.value?.day ?: 0
        val hour = hourSelected.value?.hour ?: 0
        val minutes = hourSelected.value?.minutes ?: 0
        cal.set(year, month, dayOfMonth, hour, minutes, 0)
        cal[Calendar.MILLISECOND] = 0
        _timestamp.value = cal.timeInMillis
    }

    fun setVisibleIsBranchClosed(isVisible: Boolean){
        _isBranchClosed.value = isVisible
    }

    fun setIsFromPickUp(isVisible: Boolean){
        _isFromToPickUp.value = isVisible
    }

    fun setVisibleDateNotAvailable(isVisible: Boolean){
        _isDateNotAvailable.value = isVisible
    }

    /**
     * The message is set before the visibility flag, so an observer reacting to the flag reads the
     * new message.
     */
    fun setVisibleError(isVisible: Boolean, message: String){
        _messageError.value = message
        _isVisibleError.value = isVisible
    }

    fun setVisibleIsLoadingHours(isVisible: Boolean){
        _isLoadingHours.value = isVisible
    }

    fun setVisibleNoAvailable(isVisible: Boolean){
        _isVisibleNoAvailable.value = isVisible
    }

    fun setIsSubscription(isVisible: Boolean){
        _isSubscription.value = isVisible
    }

    fun setNeedDates(isNeedDates: Boolean){
        _isNeedDates.value = isNeedDates
    }

    fun setFilterSelected(isFiltering: Boolean){
        _isFiltering.value = isFiltering
    }

    fun setTimeZoneOwner(timeZone: String){
        _timeZoneOwner.value = timeZone
    }

    fun setIsReviewingStart(isReviewing: Boolean){
        _isReviewingStart.value = isReviewing
    }

    fun setIsReviewingFinish(isReviewing: Boolean){
        _isReviewingFinish.value = isReviewing
    }

    /**
     * Picks a grid day by its number and branches on the cell status. OCC raises the not-available
     * flag and CLO the branch-closed flag, and both only record selectedDay without marking a
     * cell. PAO and every other status, a missing cell included, mark the cell selected.
     */
    fun setTimestamp(selectedDay: Int){
        val arrayList = days.value ?: arrayListOf()
        val day = arrayList.firstOrNull { it.day == selectedDay }
        if(day?.status == "PAO") {
            setSelectedDayCalendar(arrayList, selectedDay)
        }
        else if(day?.status == "OCC") {
            setVisibleDateNotAvailable(true)
            setCalendarDayInSchedule(selectedDay, arrayList)
        }
        else if(day?.status == "CLO") {
            setVisibleIsBranchClosed(true)
            setCalendarDayInSchedule(selectedDay, arrayList)
        }
        else{
            setSelectedDayCalendar(arrayList, selectedDay)
        }
    }

    /**
     * Example: with 3 filler cells, day 1 is at index 3 + 1 - 1 = 3, the fourth cell.
     */
    private fun setSelectedDayCalendar(arrayList: ArrayList<DateCalendar>, selectedDay: Int){
        val index = (startDayOfMonth.value ?: 0) + selectedDay - 1
        arrayList.forEach { it.isSelected = false }
        arrayList[index].isSelected = true
        _days.value = arrayListOf()
        _days.value = arrayList
        // daysInMonth is reused here to hold the chosen day number.
        _daysInMonth.value = selectedDay
        setCalendarDayInSchedule(selectedDay, arrayList)
    }

    /**
     * Stores the start and, when a grid exists and the value is non-zero, also publishes it as
     * selectedDay. The status comes from the grid cell for its day-of-month, so the timestamp is
     * expected to fall in the month shown.
     */
    fun setTmpStart(dateStart: Long){
        _tmpDateStart.value = dateStart
        val daysCalendar = days.value ?: arrayListOf()
        if(daysCalendar.isNotEmpty() && dateStart != 0L){
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
            calendar.timeInMillis= dateStart
            // The day-of-month is read in the owner time zone, so a timestamp close to midnight
            // maps to the owner's day, not the device's day.
            val dateCalendarSelected =
                DateCalendar(true, daysCalendar[(startDayOfMonth.value ?: 0) + calendar.get(Calendar.DAY_OF_MONTH) -1].status, calendar.get(Calendar.DAY_OF_MONTH), calendar.timeInMillis)
            setDaySelection(dateCalendarSelected)
        }
    }

    /**
     * Same as setTmpStart but for the finish timestamp; both publish through setDaySelection.
     */
    fun setTmpFinish(dateFinish: Long){
        _tmpDateFinish.value = dateFinish
        val daysCalendar = days.value ?: arrayListOf()
        if(daysCalendar.isNotEmpty() && dateFinish != 0L) {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
            calendar.timeInMillis = dateFinish
            val dateCalendarSelected =
                DateCalendar(
                    true,
                    daysCalendar[(startDayOfMonth.value ?: 0) + calendar.get(Calendar.DAY_OF_MONTH) - 1].status,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.timeInMillis
                )
            setDaySelection(dateCalendarSelected)
        }
    }

    fun setVehicleId(vehicleId: Long){
        _vehicleId.value = vehicleId
    }

    /**
     * Records the day as selectedDay with the status of its grid cell and a timestamp for that day
     * in the shown month. Because only year, month and day are set, the time of day stays at the
     * current clock time.
     */
    private fun setCalendarDayInSchedule(day: Int, arrayList: ArrayList<DateCalendar>){
        val cal = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
        val year = currentYear.value ?: 0
        val month = currentMonth.value ?: 0
        cal.set(year, month, day)
        // selectedDay passes through null before the new value is published.
        setDaySelection(null)
        val dateCalendarSelected =
            DateCalendar(true, arrayList[((startDayOfMonth.value ?: 0) + (day - 1))].status, day, cal.timeInMillis)
        setDaySelection(dateCalendarSelected)
    }

    /**
     * Runs on viewModelScope, so it is cancelled when the ViewModel is cleared. The returned Job
     * lets a caller cancel a load that is no longer needed. The loading flag is raised, then a
     * 1000 ms delay runs before the request.
     */
    fun getAvailabilityMonth(
        idVehicle: Long?,
        idCategory: Long?,
        month: Int,
        year: Int,
        branchId: Int?,
        onGetHours: () -> Unit = { }
    ): Job {
        return viewModelScope.launch {
            setVisibleIsLoadingCalendar(true)
            delay(1000)
            val cal = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.YEAR, year)
            val compareMonth = month
            // Moving to another month, or loading the first one, pins the query to day 1.
            // Reloading the same month keeps today's day-of-month from the fresh Calendar.
            // Example: current month 4 and requested month 5 give the 1st of month 5.
            if (currentMonth.value == null || compareMonth != currentMonth.value) {
                val date = 1
                cal.set(Calendar.DATE, date)
            }
            when(val response =
                checkAvailabilityRepository.checkAvailabilityMonth(
                    idVehicle = idVehicle,
                    idCategory = idCategory,
                    date = cal.timeInMillis,
                    branchId = branchId?.toLong(),
                    rentalId = rentalId.value,
                    pickUp = isFromToPickUp.value,
                    dateStart = tmpDateStart.value
                )
            ){
                is ResultWrapper.Error -> {
                    // A null server message falls back to the localized generic error text.
                    setVisibleError(true, response.error ?: localized("errors.generic"))
                    setVisibleIsLoadingCalendar(false)
                }

                ResultWrapper.Loading -> { }

                is ResultWrapper.Success -> {
                    // A null or empty list leaves the grid, month and year unchanged and skips
                    // onGetHours, but the loading flag is still cleared.
                    if(response.value?.isNotEmpty() == true){
                        setMonthResponseValueSuccess(response.value, month, year)
                        // Called only after the grid is built, so the callback sees the new days,
                        // month and year.
                        onGetHours()
                    }
                    setVisibleIsLoadingCalendar(false)
                }
            }
        }
    }

    /**
     * Builds the month's day grid from the availability response and selects the reviewed date.
     */
    private fun setMonthResponseValueSuccess(
        dayList: ArrayList<ReserveMonthAvailability>,
        month: Int,
        year: Int
    ) {
        _currentMonth.value = month
        _currentYear.value = year
        // The response is indexed by dayList[day - 1], so it must hold one entry per day of the
        // month, in order.
        _daysInMonth.value = dayList.size
        _startDayOfMonth.value = DateUtil.getStartDayOfMonth(month, year)
        _totalDaysOfMonth.value = (daysInMonth.value ?: 0) + (startDayOfMonth.value ?: 0)
        val arrayList: ArrayList<DateCalendar> = arrayListOf()

        // Example: 2 filler cells and 30 entries give 32 cells; i = 1 and 2 become -1, and i = 3
        // becomes day 1.
        for (i in 1..(totalDaysOfMonth.value ?: 0)) {
            // Cells before the first weekday of the month get -1
            val day = if (i <= (startDayOfMonth.value ?: 0)) -1 else i - (startDayOfMonth.value ?: 0)
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
            calendar.set(year, month, day)
            val timeStamp = calendar.timeInMillis
            val reserveMonthAvailability =
                when {
                    day > 0 -> {
                        dayList[day - 1]
                    }
                    else -> {
                        // Filler cells get an NDA status instead of a response entry.
                        ReserveMonthAvailability(day.toString(), "NDA")
                    }
                }
            val dateCalendar = DateCalendar(
                isSelected = false,
                status = reserveMonthAvailability.status,
                day = reserveMonthAvailability.valueDay,
                timestamp = timeStamp
            )
            // While a pick-up date or return date is being reviewed, cells are matched against
            // that stored date. Otherwise no cell is matched.
            val dayComparate = if (setReviewDateToCalendarAndHour() && isFromToPickUp.value == true) {
                DateUtil.getDateCalendarFromDate(tmpDateStart.value ?: 0)
            } else if (setReviewDateToCalendarAndHour()) {
                DateUtil.getDateCalendarFromDate(tmpDateFinish.value ?: 0)
            } else null
            when {
                // Only the day number is compared. The matched cell is the DateCalendar built from
                // the stored date, not the one built from the response, and it is also published
                // as selectedDay.
                dayComparate != null && reserveMonthAvailability.valueDay == dayComparate.day -> {
                    setDaySelection(dayComparate)
                    arrayList.add(dayComparate)
                }
                else ->
                    arrayList.add(
                        DateCalendar(
                            isSelected = false,
                            status = reserveMonthAvailability.status,
                            day = reserveMonthAvailability.valueDay,
                            timestamp = timeStamp
                        )
                    )
            }
        }
        // The grid is published once, after every cell is built.
        _days.value = arrayList
    }

    /**
     * Builds a grid without server data. Every cell gets status FRE, and its day is its 1-based
     * position i, filler cells included. startDayOfMonth and totalDaysOfMonth are computed the
     * same way as in setMonthResponseValueSuccess.
     */
    fun setCurrentMonth(month: Int, year: Int) {
        _currentMonth.value = month
        _currentYear.value = year
        _daysInMonth.value = DateUtil.getDaysInMonth(month, year)
        _startDayOfMonth.value = DateUtil.getStartDayOfMonth(month, year)
        _totalDaysOfMonth.value = (daysInMonth.value ?: 0) + (startDayOfMonth.value ?: 0)
        val arrayList: ArrayList<DateCalendar> = arrayListOf()
        for (i in 1..(totalDaysOfMonth.value ?: 0)) {
            val day = if (i <= (startDayOfMonth.value ?: 0)) -1 else i - (startDayOfMonth.value ?: 0)
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().getOwnerTimeZone()))
            calendar.set(year, month, day)
            val timeStamp = calendar.timeInMillis
            arrayList.add(DateCalendar(false, "FRE", i, timeStamp))
        }
        _days.value = arrayList
    }

    /**
     * On day 1 it moves to the previous month and reports true. Otherwise it selects day - 1 and
     * reports false, and a null dateCalendar selects day 1.
     */
    fun getPreviousDay(
        dateCalendar: DateCalendar?,
        onChangeMonth: (Boolean) -> Unit
    ) {
        if(dateCalendar != null && dateCalendar.day == 1){
            // Adding 11 before mod 12 wraps month 0 to 11, and that case also lowers the year by
            // one.
            val month = ((currentMonth.value ?: 0) + 11) % 12
            // The new month comes from setCurrentMonth, so its cells hold placeholder FRE statuses
            // until availability is loaded.
            setCurrentMonth(month, (currentYear.value ?: 0) - (if (month == 11) 1 else 0))
            onChangeMonth(true)
        }
        else {
            setTimestamp((dateCalendar?.day ?: 2) - 1)
            onChangeMonth(false)
        }
    }

    fun getNextDay(
        dateCalendar: DateCalendar?,
        onChangeMonth: (Boolean) -> Unit
    ) {
        // The month length comes from DateUtil, not from the grid, so the last-day check does not
        // depend on which builder made the grid.
        val totalDaysOfMonth = DateUtil.getDaysInMonth(month = (currentMonth.value ?: 0), year = currentYear.value ?: 0)
        if(dateCalendar != null && totalDaysOfMonth == dateCalendar.day){
            // Month 11 wraps to 0, and that case also raises the year by one.
            val month = ((currentMonth.value ?: 0) + 1) % 12
            setCurrentMonth(month, (currentYear.value ?: 0) + (if (month == 0) 1 else 0))
            onChangeMonth(true)
        }
        else{
            // A null dateCalendar gives 0 + 1, which selects day 1.
            setTimestamp((dateCalendar?.day ?: 0) + 1)
            onChangeMonth(false)
        }
    }

    /**
     * The null in between means observers get a change even when the same object is passed again.
     */
    fun setDaySelection(dateCalendar: DateCalendar?) {
        _selectedDay.value = null
        _selectedDay.value = dateCalendar
    }

    /**
     * True when the stored date for the current mode is set: the start in pick-up mode, the finish
     * otherwise.
     */
    private fun setReviewDateToCalendarAndHour(): Boolean{
        return if(isFromToPickUp.value == true){
            tmpDateStart.value != null && tmpDateStart.value != 0L
        }
        else{
            tmpDateFinish.value != null && tmpDateFinish.value != 0L
        }
    }

    /**
     * Selects the hour, which recomputes timestamp, and then stores that timestamp as the start or
     * the finish. In pick-up mode, or with no start yet, it stores the start; with no finish yet,
     * it stores the finish.
     */
    fun setUnselectedHourSelect(hour: ReserveMonthAvailability, index: Int): Job {
        return viewModelScope.launch {
            setHourSelected(hour, index)
            when{
                isFromToPickUp.value == true -> setTmpStart(timestamp.value ?: 0)
                tmpDateStart.value == null || tmpDateStart.value == 0L -> {
                    setTmpStart(timestamp.value ?: 0)
                }
                tmpDateFinish.value == null || tmpDateFinish.value == 0L -> {
                    setTmpFinish(timestamp.value ?: 0)
                }
                else -> {
                    if(isFromToPickUp.value == true){
                        setTmpStart(timestamp.value ?: 0)
                    }
                    else{
                        setTmpFinish(timestamp.value ?: 0)
                    }
                }
            }
        }
    }

    private fun setVisibleIsLoadingCalendar(isLoading: Boolean){
        _isLoadingCalendar.value = isLoading
    }

    /**
     * Publishes a day's hours and clears the not-available and hour-loading flags. While the start
     * is being reviewed in pick-up mode, or the finish is being reviewed, the stored hour is
     * swapped for a selected copy. Reviewing the start outside pick-up mode falls through to the
     * finish check.
     */
    fun setHoursForADay(hours: ArrayList<ReserveMonthAvailability>){
        setVisibleDateNotAvailable(false)
        val newHours = arrayListOf<ReserveMonthAvailability>()
        var hoursToShow = hours
        if(isReviewingStart.value == true && isFromToPickUp.value == true){
            checkHoursListIfSomeHourIsSelected(hours, newHours, tmpDateStart.value)
            hoursToShow = newHours
        }
        else if(isReviewingFinish.value == true){
            checkHoursListIfSomeHourIsSelected(hours, newHours, tmpDateFinish.value)
            hoursToShow = newHours
        }
        _hours.value = arrayListOf()
        _hours.value = hoursToShow
        _isLoadingHours.value = false
    }

    /**
     * Builds a selected FRE item from the hour of the stored date, with a null date read as 0.
     * Each hour matching it by getHourAndMinutes is replaced with that item and made hourSelected,
     * and the other hours are copied as they are.
     */
    private fun checkHoursListIfSomeHourIsSelected(
        hours: ArrayList<ReserveMonthAvailability>,
        newList : ArrayList<ReserveMonthAvailability>,
        date: Long?
    ){
        val itemAdd = ReserveMonthAvailability(dayHours = HourUtil.getHourFromDate(date = date ?: 0), status = "FRE", isSelected = true)
        hours.forEach{ hour ->
            if(hour.getHourAndMinutes() == itemAdd.getHourAndMinutes()){
                _hourSelected.value = itemAdd
                newList.add(itemAdd)
            }
            else{
                newList.add(hour)
            }
        }
    }


    /**
     * Passed as rentalId to both the day and the month availability requests; null is allowed.
     */
    fun setRentalId(rentalId: Long?){
        _rentalId.value = rentalId
    }
}
