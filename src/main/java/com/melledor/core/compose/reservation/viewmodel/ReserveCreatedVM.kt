package com.melledor.core.compose.reservation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.melledor.core.R
import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Category
import com.melledor.core.models.Code
import com.melledor.core.models.Extra
import com.melledor.core.models.LogReservation
import com.melledor.core.models.Reservation
import com.melledor.core.models.TipReservation
import com.melledor.core.models.VehicleFuelEnum
import com.melledor.core.ui.compose.ActionItem
import com.melledor.core.utils.MotionLayoutUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ReserveCreatedVM @Inject constructor(
    private val reservesRepository: ReservesRepository,
) : ViewModel() {

    /** In case of loading data of some ViewModel, should add isLoading */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /** LiveData for visibility states */
    private val _isVisibleCancelReservation = MutableLiveData<Boolean>()
    val isVisibleCancelReservation: LiveData<Boolean> = _isVisibleCancelReservation
    private val _isVisibleReduceReservation = MutableLiveData<Boolean>()
    val isVisibleReduceReservation: LiveData<Boolean> = _isVisibleReduceReservation
    private val _isVisibleExtendReservation = MutableLiveData<Boolean>()
    val isVisibleExtendReservation: LiveData<Boolean> = _isVisibleExtendReservation
    private val _isVisibleNotModificableBooking = MutableLiveData<Boolean>()
    val isVisibleNotModificableBooking: LiveData<Boolean> = _isVisibleNotModificableBooking
    /**
     * Starts at false, unlike the visibility flags above that hold no value until first set.
     */
    private val _isVisibleBluetoothInfo = MutableLiveData(false)
    val isVisibleBluetoothInfo: LiveData<Boolean> = _isVisibleBluetoothInfo
    private val _isReserveModifyValidated = MutableLiveData(false)
    val isReserveModifyValidated: LiveData<Boolean> = _isReserveModifyValidated

    /**************************************************/

    /** LiveData for identification properties */
    private val _reservationId = MutableLiveData<Int>()
    val reservationId: LiveData<Int> = _reservationId
    // If for some reason, is needed a rentalId of a Reservation, should be use the one from
    // the Reservation not here
    private val _rentalId = MutableLiveData<Int>()
    val rentalId: LiveData<Int> = _rentalId
    // If for some reason, is needed a vehicleId of a Reservation, should be use the one from
    // the Reservation not here
    private val _vehicleId = MutableLiveData<Int>()
    val vehicleId: LiveData<Int> = _vehicleId

    private val _reservation = MutableLiveData<Reservation>()
    val reservation: LiveData<Reservation> = _reservation

    private val _category = MutableLiveData<Category>()
    val category: LiveData<Category> = _category

    private val _categoryImages = MutableLiveData<ArrayList<String>>()
    val categoryImages: LiveData<ArrayList<String>> = _categoryImages

    private val _vehicleImages = MutableLiveData<ArrayList<String>>()
    val vehicleImages: LiveData<ArrayList<String>> = _vehicleImages

    /**************************************************/

    /** Extras of a reservation */
    private val _extras = MutableLiveData<ArrayList<Extra>>()
    val extras: LiveData<ArrayList<Extra>> = _extras

    /**************************************************/

    /** Optional Services of a reservation */
    private val _optionalServices = MutableLiveData<ArrayList<AdditionalService>>()
    val optionalServices: LiveData<ArrayList<AdditionalService>> = _optionalServices

    /**************************************************/

    /** LiveData for logs and Actions */
    private val _logsReservation = MutableLiveData<ArrayList<LogReservation>>()
    val logsReservation:MutableLiveData<ArrayList<LogReservation>> = _logsReservation

    private val _itemsReserve = MutableLiveData<ArrayList<ActionItem>>()
    val itemsReserve: LiveData<ArrayList<ActionItem>> = _itemsReserve

    private val _isVisibleItemsReserve = MutableLiveData<Boolean>()
    val isVisibleItemsReserve: LiveData<Boolean> = _isVisibleItemsReserve

    /**************************************************/

    /** LiveData for tips */
    private val _tipsReservation = MutableLiveData<ArrayList<TipReservation>>()
    val tipsReservation: LiveData<ArrayList<TipReservation>> = _tipsReservation

    private val _tipReservationSelected = MutableLiveData<TipReservation>()
    val tipReservationSelected: LiveData<TipReservation> = _tipReservationSelected

    /**************************************************/

    /** LiveData for Visibility of Services and Extras in Action Bar */
    private val _isVisibleExtrasAndServicesInActions = MutableLiveData(false)
    val isVisibleExtrasAndServicesInActions: LiveData<Boolean> = _isVisibleExtrasAndServicesInActions

    /** LiveData for Contract Annex Document Request */
    private val _isDownloadingContractAnnex = MutableLiveData<Boolean>(false)
    val isDownloadingContractAnnex: LiveData<Boolean> = _isDownloadingContractAnnex
    private val _isErrorDownloadingContractAnnex = MutableLiveData(false)
    val isErrorDownloadingContractAnnex: LiveData<Boolean> = _isErrorDownloadingContractAnnex

    /**************************************************/
    /** LiveData to show Detail of Price */
    private val _isVisibleDetailPrice = MutableLiveData<Boolean>()
    val isVisibleDetailPrice: LiveData<Boolean> = _isVisibleDetailPrice

    /**************************************************/


    /** LiveData to show QR of the Reservation */
    private val _isVisibleQR = MutableLiveData(false)
    val isVisibleQR: LiveData<Boolean> = _isVisibleQR

    /**************************************************/

    /******************* SETTERS **********************/

    /** To change value of reservationId */
    fun setReservationId(id: Int) {
        // setValue must be called on the main thread; every setter in this class uses it.
        _reservationId.value = id
    }

    /** To change value of reservationCreated */
    fun setReservationCreated(reservation: Reservation) {
        _reservation.value = reservation
    }

    /** To change value of category */
    fun setCategory(category: Category?) {
        // A null category is stored as is and reaches observers as null.
        _category.value = category
    }

    /** To change value of Images of a Category */
    fun setCategoryImages(images: ArrayList<String>) {
        // Clearing first makes observers receive an empty list before the new images.
        _categoryImages.value = arrayListOf()
        _categoryImages.value = images
    }

    /**
     * To change value of isVisibleLoading
     * In case of loading data of some ViewModel, should add isLoading
     * */
    fun setVisibleLoading(isVisible:Boolean) {
        _isLoading.value = isVisible
    }

    /** To set Tips of a Reservation */
    fun setTipsReservation() {
        // Reset to empty before filtering, so observers see an empty list between updates.
        _tipsReservation.value = arrayListOf()
        // With no reservation or no fuel code this falls to the non-electric branch, so electric
        // vehicles drop tips coded "FUE" and all others drop those coded "ELE".
        if(reservation.value?.vehicle?.petrol?.code == VehicleFuelEnum.ELE.name) {
            _tipsReservation.value = AppBuildConfiguration.TIPS_RESERVATION.filter {
                it.code != "FUE"
            } as ArrayList<TipReservation>
        } else {
            _tipsReservation.value = AppBuildConfiguration.TIPS_RESERVATION.filter {
                it.code != "ELE"
            } as ArrayList<TipReservation>
        }
    }

    fun setTipReservationSelected(tipReservation: TipReservation?) {
        _tipReservationSelected.value = tipReservation
    }

    /** To change visibility of Extras and Services in Actions */
    fun setVisibleExtrasAndServicesInActions(isVisible:Boolean) {
        _isVisibleExtrasAndServicesInActions.value = isVisible
    }

    /** To change visibility of the QR of the Reservation */
    fun setVisibleQR(isVisible:Boolean) {
        _isVisibleQR.value = isVisible
    }

    /** To change visibility of cancelReservation label */
    fun setVisibleCancelReservation(isVisible: Boolean) {
        _isVisibleCancelReservation.value = isVisible
    }

    /** To change visibility of reduceReservation label */
    fun setVisibleReduceReservation(isVisible: Boolean) {
        _isVisibleReduceReservation.value = isVisible
    }

    /** To change visibility of extendReservation label */
    fun setVisibleExtendReservation(isVisible: Boolean) {
        _isVisibleExtendReservation.value = isVisible
    }

    /** To change value of isVisibleNotModificable */
    fun setVisibleNotModificableBooking(isVisible:Boolean) {
        _isVisibleNotModificableBooking.value = isVisible
    }

    /** To change value of isVisibleBluetoothInfo */
    fun setVisibleBluetoothInfo(isVisible:Boolean) {
        _isVisibleBluetoothInfo.value = isVisible
    }

    /** To change value of isReserveModifyValidated */
    fun setVisibleReserveModifyValidated(isVisible:Boolean) {
        _isReserveModifyValidated.value = isVisible
    }

    /** To set the Actions available for the Reservation */
    fun setActionsOfReserve() {
        // Observers receive an empty list first, then the rebuilt one.
        _itemsReserve.value = arrayListOf()

        val items = arrayListOf<ActionItem>()
        // Without a reservation the defaults give a 1 ms span (0 to 1), so the total rounds to 0
        // hours and the reduce action stays hidden.
        val dateStartOrig = reservation.value?.dateStart ?: 0
        val dateFinishOrig = reservation.value?.dateFinish ?: 1
        // toHours truncates, e.g. a span of 90 minutes gives 1 hour and a span of 2 h 59 min gives
        // 2 hours.
        val totalHoursReservation =
            TimeUnit.MILLISECONDS.toHours(dateFinishOrig - dateStartOrig)
        // True only when the truncated total exceeds 1 hour, so reduce is offered from 2 whole
        // hours up; a 1 h 59 min reservation does not get it.
        val minorOneHourReservation = totalHoursReservation > 1

        // Insertion index that advances after each added item, keeping the order modify, reduce,
        // extras and services, cancel, with cancel always last.
        var itemsOption = 0
        items.add(
            itemsOption,
            ActionItem(
                title = "mobile.booking.modifyBooking".localized(),
                type = MotionLayoutUtil.EXTEND_RESERVATION.toString(),
                icon = R.drawable.arrow_left_arrow_right,
                color = R.color.colorPrimary,
            )
        )
        itemsOption++
        if(minorOneHourReservation) {
            items.add(
                itemsOption,
                ActionItem(
                    title = "mobile.booking.reduceBooking".localized(),
                    type = MotionLayoutUtil.REDUCE_RESERVATION.toString(),
                    icon = R.drawable.arrow_left,
                    color = R.color.colorPrimary,
                )
            )
            itemsOption++
        }
        // Uses the value set through setVisibleExtrasAndServicesInActions, so that setter must run
        // before this method for the item to appear.
        if(isVisibleExtrasAndServicesInActions.value == true) {
            items.add(
                itemsOption,
                ActionItem(
                    title = "contract.titleExtras".localized(),
                    type = MotionLayoutUtil.CATEGORY_RESERVATION.toString(),
                    icon = R.drawable.plus_circle,
                    color = R.color.colorPrimary,
                )
            )
            itemsOption++
        }
        items.add(
            itemsOption,
            ActionItem(
                title = "mobile.booking.cancelBooking".localized(),
                type = MotionLayoutUtil.CANCEL_RESERVATION.toString(),
                icon = R.drawable.xmark_bin,
                color = R.color.colorError,
            )
        )

        // Assigned once fully built, so observers never see a partly filled list.
        _itemsReserve.value = items
    }

    /** To set visibility of Items Reserve */
    fun setVisibleItemsReserve(isVisible: Boolean) {
        _isVisibleItemsReserve.value = isVisible
    }

    /******************* DATA **********************/

    /** Getter Main Reservation */
    fun getReservationCreated() = liveData {
        // The block runs once this LiveData is observed and each call builds a new LiveData, so
        // every call triggers its own request: Loading first, then the repository result.
        emit(ResultWrapper.Loading)
        // An unset reservationId is sent as -1.
        emit(reservesRepository.getReservation(reservationId.value ?: -1))
    }

    /** Getter Category of Reservation */
    fun getCategoryOfReservation() = liveData{
        emit(ResultWrapper.Loading)
        // Without a loaded reservation the category is requested with 0.
        emit(reservesRepository.getCategory(reservation.value?.category ?: 0))
    }

    /** Getter Extras and Services Contracted by User */
    fun getExtrasAdditionalServicesCategory() = liveData{
        emit(ResultWrapper.Loading)
        // Reads rentalId from the loaded reservation, not from the rentalId LiveData; without a
        // reservation 0 is sent.
        emit(reservesRepository.getExtrasAdditionalServicesCategory(reservation.value?.rentalId ?: 0))
    }

    /** To set Extras of a Customer contracted */
    fun setExtrasContractedByUser(value: ResponseExtrasAdditionalServices) {
        // Every entry is marked as contracted, since it comes from the extras the customer already
        // has.
        val arrayExtra = arrayListOf<Extra>()
        // When extras are null or empty the stored list still gets replaced, with an empty one.
        if (value.extras?.extras?.isNotEmpty() == true) {
            value.extras?.extras?.forEach { item ->
                arrayExtra.add(
                    Extra(
                        name = item.name,
                        img = item.logo,
                        isContracted = true,
                    )
                )
            }
        }
        _extras.value = arrayExtra
    }

    /** To set Extras of a Customer */
    fun setExtras(list:ArrayList<Extra>) {
        // Observers receive an empty list before the new extras.
        _extras.value = arrayListOf()
        _extras.value = list
    }

    /** To set OptionalServices of a Customer */
    fun setOptionalServices(list: ArrayList<AdditionalService>) {
        // Observers receive an empty list before the new services.
        _optionalServices.value = arrayListOf()
        _optionalServices.value = list
    }

    /** To set Drivers contracted by a Customer */
    fun setDriversContracted(value: ResponseExtrasAdditionalServices): ArrayList<AdditionalService>{
        // Builds one entry per driver, each coded "ADD"; the list is only returned, not stored in
        // optionalServices.
        val arrayServices = arrayListOf<AdditionalService>()
        if (value.drivers?.extras?.isNotEmpty() == true) {
            value.drivers?.extras?.forEach { item ->
                arrayServices.add(
                    AdditionalService(
                        name = item.onlyName,
                        surnames = item.surnames,
                        nif = item.dni,
                        nifValidityDateLong = item.nifValidityDateLong,
                        type = Code("ADD")
                    )
                )
            }
        }
        return arrayServices
    }

    /** To set Luggage size of a Customer */
    fun setLuggageContracted(value: ResponseExtrasAdditionalServices): ArrayList<AdditionalService>{
        val arrayServices = arrayListOf<AdditionalService>()
        // Yields at most one "LUS" entry, and only when a number is present.
        if (value.luggages?.number != null) {
            arrayServices.add(
                AdditionalService(
                    numberPackages = value.luggages?.number,
                    type = Code("LUS")
                )
            )
        }
        return arrayServices
    }

    /** To set Delivery and PickUp of a Customer */
    fun setDeliveryAndPickUpContracted(value: ResponseExtrasAdditionalServices): ArrayList<AdditionalService>{

        val arrayServices = arrayListOf<AdditionalService>()
        // Null or blank addresses are skipped, so the result holds zero to two entries, delivery
        // ("HOD") before pick-up ("HOP").
        if (!value.homeDelivery?.deliveryAddress.isNullOrBlank()) {
            arrayServices.add(
                AdditionalService(
                    deliveryAddress = value.homeDelivery?.deliveryAddress ?: "",
                    type = Code("HOD")
                )
            )
        }
        if (!value.homePickUp?.pickUpAddress.isNullOrBlank()) {
            arrayServices.add(
                AdditionalService(
                    pickUpAddress = value.homePickUp?.pickUpAddress ?: "",
                    type = Code("HOP")
                )
            )
        }

        return arrayServices
    }

}
