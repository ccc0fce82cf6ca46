/*
 * Holds the state of a rental trip in progress for the UI, as LiveData fields that observers read
 * and setter methods write. Each network lookup is a liveData builder that emits Loading and then
 * the repository's ResultWrapper, and the observer passes the payload back in through the matching
 * setter. Order matters: setUserInTravel must run before the reservation and rental lookups, which
 * read their ids from it. setReservationInTravel must run before setTipsReservation,
 * setActionsOfReserve and downloadPdfRental, all of which read reservationInRental.
 */
package com.melledor.core.compose.travel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.R
import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.compose.travel.repository.RentalInTravelRepository
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.Category
import com.melledor.core.models.Price
import com.melledor.core.models.Rental
import com.melledor.core.models.Reservation
import com.melledor.core.models.TipReservation
import com.melledor.core.models.VehicleFuelEnum
import com.melledor.core.ui.compose.ActionItem
import com.melledor.core.utils.MotionLayoutUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseUserInTravel
import io.sentry.Sentry
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Takes two repositories: trip and zone calls go to rentalInTravelRepository, and PDF download
 * URLs go to reservesRepository.
 */
class RentalInTravelVM(
    private val rentalInTravelRepository: RentalInTravelRepository,
    private val reservesRepository:ReservesRepository,
    ):ViewModel() {

    private val _userInTravel =  MutableLiveData<ResponseUserInTravel>()
    val userInTravel: LiveData<ResponseUserInTravel> = _userInTravel

    private val _rental =  MutableLiveData<Rental>()
    val rental: LiveData<Rental> = _rental

    private val _reservationInRental =  MutableLiveData<Reservation>()
    val reservationInRental: LiveData<Reservation> = _reservationInRental

    private val _categoryInTravel =  MutableLiveData<Category>()
    val categoryInTravel:LiveData<Category> = _categoryInTravel

    private val _vehicleImages = MutableLiveData<ArrayList<String>>()
    val vehicleImages: LiveData<ArrayList<String>> = _vehicleImages

    private val _tipsReservation = MutableLiveData<ArrayList<TipReservation>>()
    val tipsReservation: LiveData<ArrayList<TipReservation>> = _tipsReservation

    private val _tipReservationSelected = MutableLiveData<TipReservation>()
    val tipReservationSelected: LiveData<TipReservation> = _tipReservationSelected

    private val _itemsReserve = MutableLiveData<ArrayList<ActionItem>>()
    val itemsReserve: LiveData<ArrayList<ActionItem>> = _itemsReserve

    private val _isVisibleItemsReserve = MutableLiveData<Boolean>()
    val isVisibleItemsReserve: LiveData<Boolean> = _isVisibleItemsReserve

    /**
     * Starts as false, so the finish-trip sheet is hidden until the UI asks for it.
     */
    private val _isVisibleFinishTravelBottomSheet = MutableLiveData(false)
    val isVisibleFinishTravelBottomSheet: LiveData<Boolean> = _isVisibleFinishTravelBottomSheet

    private val _isLoadingFinishTravelBottomSheet = MutableLiveData<Boolean>()
    val isLoadingFinishTravelBottomSheet: LiveData<Boolean> = _isLoadingFinishTravelBottomSheet

    private val _isVisibleOutOfZoneBottomSheet = MutableLiveData<Boolean>()
    val isVisibleOutOfZoneBottomSheet: LiveData<Boolean> = _isVisibleOutOfZoneBottomSheet

    private val _penalizationPriceRental = MutableLiveData<Price>()
    val penalizationPriceRental: LiveData<Price> = _penalizationPriceRental

    /**
     * The error flag starts as false and the message as an empty string until setVisibleError is
     * called.
     */
    private val _isVisibleError: MutableLiveData<Boolean> = MutableLiveData(false)
    val isVisibleError: LiveData<Boolean> = _isVisibleError

    private val _messageError: MutableLiveData<String> = MutableLiveData("")
    val messageError: LiveData<String> = _messageError

    private val _url: MutableLiveData<String> = MutableLiveData()
    val url: LiveData<String> = _url

    private val _isDownloadingContractAnnex: MutableLiveData<Boolean> = MutableLiveData(false)
    val isDownloadingContractAnnex: LiveData<Boolean> = _isDownloadingContractAnnex

    private val _isErrorDownloadingContractAnnex: MutableLiveData<Boolean> = MutableLiveData(false)
    val isErrorDownloadingContractAnnex: LiveData<Boolean> = _isErrorDownloadingContractAnnex


    /**
     * Reads userInTravel when the builder's block runs, not when this method is called, and asks
     * for id 0 if no user in travel is set.
     */
    fun getReservationInTravelData() = liveData {
        emit(ResultWrapper.Loading)
        emit(rentalInTravelRepository.getReservation(userInTravel.value?.reservationId?:0))
    }

    /**
     * Uses the same lookup as the reservation call, with rentalId in place of reservationId and 0
     * as the fallback.
     */
    fun getRentalInTravelData() = liveData {
        emit(ResultWrapper.Loading)
        emit(rentalInTravelRepository.getRental(userInTravel.value?.rentalId?:0))
    }

    /**
     * Writing null first makes observers receive two updates, null and then the new value, so they
     * must handle null.
     */
    fun setReservationInTravel(reservation: Reservation?){
        _reservationInRental.value = null
        _reservationInRental.value = reservation
    }

    fun setRentalInTravel(rental: Rental?){
        _rental.value = null
        _rental.value = rental
    }

    fun setUrl(url:String) {
        _url.value = url
    }

    fun getUserInTravelData() = liveData {
        emit(ResultWrapper.Loading)
        emit(rentalInTravelRepository.getUserInTravel())
    }

    /**
     * Sends null first and then the new value, like the other setters; the later lookups read this
     * value.
     */
    fun setUserInTravel(userInTravel: ResponseUserInTravel?) {
        _userInTravel.value = null
        _userInTravel.value = userInTravel
    }

    /**
     * Clears the list first, then fills it from the configured tips minus the one that does not
     * fit the vehicle's fuel.
     */
    fun setTipsReservation() {
        _tipsReservation.value = arrayListOf()
        // A vehicle whose petrol code matches ELE drops the "FUE" tip. Any other vehicle drops the
        // "ELE" tip, and so does a missing reservation, since null never matches.
        if (reservationInRental.value?.vehicle?.petrol?.code == VehicleFuelEnum.ELE.name) {
            _tipsReservation.value = AppBuildConfiguration.TIPS_RESERVATION.filter { it.code != "FUE" } as ArrayList<TipReservation>
        } else {
            _tipsReservation.value = AppBuildConfiguration.TIPS_RESERVATION.filter { it.code != "ELE" } as ArrayList<TipReservation>
        }
    }

    fun setTipReservationSelected(tipReservation: TipReservation?) {
        _tipReservationSelected.value = tipReservation
    }

    fun setActionsOfReserve(){
        // Observers first see an empty list and then the finished list.
        _itemsReserve.value = arrayListOf()
        val actions = arrayListOf<ActionItem>()
        // The duration is truncated to whole hours. For example, 7,200,000 ms gives 2 and
        // 5,400,000 ms gives 1. With no reservation the fallback is 1 ms, which gives 0.
        val reserveTime =
            TimeUnit.MILLISECONDS.toHours(reservationInRental.value?.let { it.dateFinish - it.dateStart } ?: 1L)
        // Reducing is offered only for more than one whole hour and a reserveType of "USC". A
        // reservation of 1.5 hours therefore does not qualify.
        val isReducedReservationAvailable = reserveTime > 1 && userInTravel.value?.reserveType == "USC"

        if (isReducedReservationAvailable) {
            actions.add(
                0,
                ActionItem(
                    localized("mobile.booking.reduceBooking"),
                    MotionLayoutUtil.REDUCE_RESERVATION.toString(),
                    R.drawable.arrow_left,
                    R.color.colorPrimary
                )
            )
        }

        // The resulting list is either [reduce, modify] or just [modify].
        actions.add(
            if (isReducedReservationAvailable) 1 else 0,
            ActionItem(
                localized("mobile.booking.modifyBooking"),
                MotionLayoutUtil.EXTEND_RESERVATION.toString(),
                R.drawable.arrow_left_arrow_right,
                R.color.colorPrimary
            )
        )

        _itemsReserve.value = actions
    }

    fun setVisibleItemsReserve(isVisible:Boolean) {
        _isVisibleItemsReserve.value = isVisible
    }

    fun setVisibleFinishTravelBottomSheet(isVisible:Boolean) {
        _isVisibleFinishTravelBottomSheet.value = isVisible
    }

    fun setLoadingFinishTravelBottomSheet(isVisible: Boolean) {
        _isLoadingFinishTravelBottomSheet.value = isVisible
    }

    fun setVisibleOutOfZoneBottomSheet(isVisible: Boolean) {
        _isVisibleOutOfZoneBottomSheet.value = isVisible
    }

    /**
     * Calling this without a message, even to hide the error, also resets the message to the
     * generic localized text.
     */
    fun setVisibleError(isVisible: Boolean, message: String = localized("errors.generic")) {
        _isVisibleError.value = isVisible
        _messageError.value = message
    }

    /**
     * Emits Loading and then the repository result for the given vehicle id. Nothing is stored in
     * this ViewModel.
     */
    fun checkVehicleIsInsideZone(vehicleId:Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(rentalInTravelRepository.checkVehicleIsInsideZone(vehicleId))
    }

    fun getPenalizationPrice() = liveData {
        emit(ResultWrapper.Loading)
        emit(rentalInTravelRepository.getPenalizationPrice())
    }

    /**
     * Sends null and then the price, so observers get two updates.
     */
    fun setPenalizationPriceInTravel(price: Price?){
        _penalizationPriceRental.value = null
        _penalizationPriceRental.value = price
    }

    /**
     * Calls a different repository check than checkVehicleIsInsideZone and uses the same
     * Loading-then-result pattern.
     */
    fun checkVehicleIsInZone(vehicleId:Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(rentalInTravelRepository.checkVehicleIsInZone(vehicleId))
    }

    fun setVisibleDownloadAnnex(isVisible:Boolean){
        _isDownloadingContractAnnex.value = isVisible
    }

    fun setVisibleErrorDownloadAnnex(isVisible: Boolean){
        _isErrorDownloadingContractAnnex.value = isVisible
    }

    /**
     * Runs in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared. The
     * returned Job lets the caller cancel it or wait for it.
     */
    fun downloadPdfRental(onSuccess: () -> Unit) = viewModelScope.launch {
        setVisibleDownloadAnnex(true)
        // Falls back to rental id 0 when no reservation is set.
        val response = reservesRepository.getRentalPdfDownloadUrl(reservationInRental.value?.rentalId?:0)
        when(response) {
            is ResultWrapper.Loading -> return@launch
            is ResultWrapper.Success -> {
                val downloadUrl = response.value
                // A null URL is stored as an empty string, and onSuccess is invoked only after url
                // has been updated.
                _url.value = downloadUrl.orEmpty()
                onSuccess()
            }
            is ResultWrapper.Error -> {
                // On failure the downloading flag is cleared and the error flag is raised. The
                // status code, rental id and error text are then reported to Sentry.
                setVisibleDownloadAnnex(false)
                setVisibleErrorDownloadAnnex(true)
                val errorMsg = "${response.code} - downloadPdfURL(rentalId = ${reservationInRental.value?.rentalId}): ${response.error}"
                Sentry.captureMessage(errorMsg)
            }
        }
    }

    /**
     * Returns the payment PDF result through the builder and, unlike downloadPdfRental, stores
     * nothing in url.
     */
    fun getPaymentPdfDownloadUrl(paymentId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(reservesRepository.getPaymentPdfDownloadUrl(paymentId))
    }
}
