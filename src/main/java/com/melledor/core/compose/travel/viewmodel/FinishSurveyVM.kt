/*
 * Holds the state of a screen that finishes a trip: the vehicle, fuel, exterior photos, rating,
 * checklist, extra costs, promotions and payment methods, each kept in a private mutable holder
 * and exposed as read-only LiveData. The screen pushes values in through setters and reads remote
 * data through get functions, each of which builds a fresh liveData that runs a repository call
 * when observed. Several of those calls read ids stored earlier, so setVehicleId, setTravelId and
 * setVehicle have to run before the calls that depend on them. finishTravel brings the stored
 * values together: it may upload the exterior photos to presigned URLs, then stops the travel with
 * the stored comment, stars and fuel.
 */
package com.melledor.core.compose.travel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.compose.travel.repository.InTravelRepository
import com.melledor.core.extensions.localized
import com.melledor.core.models.Payment
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Price
import com.melledor.core.models.Promotion
import com.melledor.core.models.TravelPhotos
import com.melledor.core.models.ValidationTask
import com.melledor.core.models.Vehicle
import com.melledor.core.viewmodel.travel.FinishTravelViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseFinishTravel
import com.melledor.core.webservice.travel.ResponseUserInTravel
import java.io.File
import javax.inject.Inject

/**
 * The injected repository is the only source of remote data here. Every setter writes through
 * MutableLiveData.value, so setters must be called on the main thread.
 */
class FinishSurveyVM @Inject constructor(private val inTravelRepository: InTravelRepository) :
    ViewModel() {
    private var _vehicleId = MutableLiveData<Int>()
    val vehicleId: LiveData<Int> = _vehicleId
    private var _travelId = MutableLiveData<Int>()
    val travelId: LiveData<Int> = _travelId
    private var _rentalId = MutableLiveData<Int>()
    val rentalId: LiveData<Int> = _rentalId
    private var _vehicle = MutableLiveData<Vehicle>()
    val vehicle: LiveData<Vehicle> = _vehicle
    private var _fuel = MutableLiveData<Double>()
    val fuel: LiveData<Double> = _fuel
    private var _numPhotosExterior = MutableLiveData<Int>()
    val numPhotosExterior: LiveData<Int> = _numPhotosExterior
    private var _isVisibleInspectExterior = MutableLiveData<Boolean>()
    val isVisibleInspectExterior: LiveData<Boolean> = _isVisibleInspectExterior
    private var _isVisibleVerifyExterior = MutableLiveData<Boolean>()
    val isVisibleVerifyExterior: LiveData<Boolean> = _isVisibleVerifyExterior

    private var _isVisibleDamageActions = MutableLiveData<Boolean>()
    val isVisibleDamageActions: LiveData<Boolean> = _isVisibleDamageActions

    private var _isVisibleCloseVehicle = MutableLiveData<Boolean>()
    val isVisibleCloseVehicle: LiveData<Boolean> = _isVisibleCloseVehicle

    private var _isVisibleChargeVehicle = MutableLiveData<Boolean>()
    val isVisibleChargeVehicle: LiveData<Boolean> = _isVisibleChargeVehicle

    private var _isVisibleCheckList = MutableLiveData<Boolean>()
    val isVisibleCheckList: LiveData<Boolean> = _isVisibleCheckList

    /**
     * These step states are plain Ints that the screen sets and reads back; nothing in this class
     * interprets their values.
     */
    private var _stateInspectExterior = MutableLiveData<Int>()
    val stateInspectExterior: LiveData<Int> = _stateInspectExterior
    private var _stateVerifyExterior = MutableLiveData<Int>()
    val stateVerifyExterior: LiveData<Int> = _stateVerifyExterior
    private var _stateVerifyDamages = MutableLiveData<Int>()
    val stateVerifyDamages: LiveData<Int> = _stateVerifyDamages
    private var _stateCloseVehicle = MutableLiveData<Int>()
    val stateCloseVehicle: LiveData<Int> = _stateCloseVehicle
    private var _stateComments = MutableLiveData<Int>()
    val stateComments: LiveData<Int> = _stateComments
    private var _stateCharge = MutableLiveData<Int>()
    val stateCharge: LiveData<Int> = _stateCharge
    private var _stateCheckList = MutableLiveData<Int>()
    val stateCheckList: LiveData<Int> = _stateCheckList

    private var _photos = MutableLiveData<ArrayList<File>>()
    val photos: LiveData<ArrayList<File>> = _photos

    /**
     * Starts at 0 and stays there until setVehicle first runs, which writes the current time in
     * milliseconds.
     */
    private var _fuelTmp = MutableLiveData<Long>(0)
    val fuelTmp: LiveData<Long> = _fuelTmp

    private var _stars = MutableLiveData<Int>()
    val stars: LiveData<Int> = _stars

    private var _comment = MutableLiveData<String>()
    val comment: LiveData<String> = _comment

    private var _checkList = MutableLiveData<ArrayList<ValidationTask>>()
    val checkList: LiveData<ArrayList<ValidationTask>> = _checkList

    private var _isVisibleCheckListAlert = MutableLiveData<Boolean>()
    val isVisibleCheckListAlert: LiveData<Boolean> = _isVisibleCheckListAlert

    private var _extraCosts = MutableLiveData<ArrayList<Payment>>()
    val extraCosts: LiveData<ArrayList<Payment>> = _extraCosts

    private var _promotions = MutableLiveData<ArrayList<Promotion>>()
    val promotions: LiveData<ArrayList<Promotion>> = _promotions

    /**
     * Written by calcExtraCostsTotal, or directly through setImportToPay.
     */
    private var _importToPay = MutableLiveData<Price>()
    val importToPay: LiveData<Price> = _importToPay

    private var _paymentMethods = MutableLiveData<ArrayList<PaymentMethod>>()
    val paymentMethods: LiveData<ArrayList<PaymentMethod>> = _paymentMethods

    private var _isVisibleExtraCosts = MutableLiveData<Boolean>()
    val isVisibleExtraCosts: LiveData<Boolean> = _isVisibleExtraCosts

    private var _messageFuel = MutableLiveData<String>()
    val messageFuel: LiveData<String> = _messageFuel

    private var _isVisibleLoading = MutableLiveData<Boolean>()
    val isVisibleLoading: LiveData<Boolean> = _isVisibleLoading

    private var _isVisibleFuelAlert = MutableLiveData<Boolean>()
    val isVisibleFuelAlert: LiveData<Boolean> = _isVisibleFuelAlert

    private var _isVisibleCheckActions = MutableLiveData<Boolean>()
    val isVisibleCheckActions: LiveData<Boolean> = _isVisibleCheckActions

    private var _isVisibleLoadingFinish = MutableLiveData<Boolean>()
    val isVisibleLoadingFinish: LiveData<Boolean> = _isVisibleLoadingFinish

    /**
     * Starts true; only setVisibleFirstLoad changes it.
     */
    private var _isFirstLoad = MutableLiveData<Boolean>(true)
    val isFirstLoad: LiveData<Boolean> = _isFirstLoad

    /**
     * Payment codes that calcExtraCostsTotal counts toward the total. Entries with any other code
     * remain in extraCosts but add nothing to importToPay.
     */
    val finishExtrasCalcTypes =
        arrayListOf("DEL", "TIM", "FUE", "PER", "KMS", "ZONE", "BAI")

    fun setVehicleId(vehicleId: Int) {
        _vehicleId.value = vehicleId
    }

    fun setTravelId(id: Int) {
        _travelId.value = id
    }

    fun setRentalId(id: Int) {
        _rentalId.value = id
    }

    /**
     * Derives three visibility flags from the vehicle. A null vehicle, or a null field, turns the
     * matching flag off, because `== true` and `?: false` both map null to false.
     */
    fun setVehicle(vehicle: Vehicle?) {
        _vehicle.value = vehicle
        setVisibleCloseVehicle(vehicle?.electronic == true)
        setVisibleChargeVehicle(vehicle?.needCharging ?: false)
        setVisibleCheckList(vehicle?.needCheckList ?: false)

        // Stamps fuelTmp every time a vehicle is set, including a null one.
        setFuelTmp(System.currentTimeMillis())
    }

    fun setFuel(fuel: Double?) {
        _fuel.value = fuel
    }

    private fun setFuelTmp(tmp: Long) {
        _fuelTmp.value = tmp
    }

    fun setNumPhotosVehicle(number: Int) {
        _numPhotosExterior.value = number
    }

    fun setVisibleInspectExterior(isVisible: Boolean) {
        _isVisibleInspectExterior.value = isVisible
    }

    fun setVisibleLoading(isVisible: Boolean) {
        _isVisibleLoading.value = isVisible
    }

    /**
     * Clearing first means active observers are notified twice, first with an empty list and then
     * with the new one.
     */
    fun setPhotosExterior(photos: ArrayList<File>) {
        _photos.value = arrayListOf()
        _photos.value = photos
    }

    fun setVisibleVerifyExterior(isVisible: Boolean) {
        _isVisibleVerifyExterior.value = isVisible
    }

    fun setVisibleDamages(isVisible: Boolean) {
        _isVisibleDamageActions.value = isVisible
    }

    private fun setVisibleCloseVehicle(isVisible: Boolean) {
        _isVisibleCloseVehicle.value = isVisible
    }

    private fun setVisibleChargeVehicle(isVisible: Boolean) {
        _isVisibleChargeVehicle.value = isVisible
    }

    private fun setVisibleCheckList(isVisible: Boolean) {
        _isVisibleCheckList.value = isVisible
    }

    fun setVisibleCheckActions(isVisible: Boolean) {
        _isVisibleCheckActions.value = isVisible
    }

    fun setVisibleLoadingFinish(isVisible: Boolean) {
        _isVisibleLoadingFinish.value = isVisible
    }

    fun setVisibleFirstLoad(isVisible: Boolean) {
        _isFirstLoad.value = isVisible
    }

    fun setStateInspectExterior(state: Int) {
        _stateInspectExterior.value = state
    }

    fun setStateVerifyExterior(state: Int) {
        _stateVerifyExterior.value = state
    }

    fun setStateDamages(state: Int) {
        _stateVerifyDamages.value = state
    }

    fun setStateCloseVehicle(state: Int) {
        _stateCloseVehicle.value = state
    }

    fun setStateChargeVehicle(state: Int) {
        _stateCharge.value = state
    }

    fun setStateCheckList(state: Int) {
        _stateCheckList.value = state
    }

    /**
     * Stars and comment are set together; finishTravel reads both when it stops the travel.
     */
    fun setStarsAndComment(stars: Int, comments: String) {
        _stars.value = stars
        _comment.value = comments
    }

    fun setValidationList(list: ArrayList<ValidationTask>) {
        _checkList.value = arrayListOf()
        _checkList.value = list
    }

    fun setCheckListAlert(isVisible: Boolean) {
        _isVisibleCheckListAlert.value = isVisible
    }

    /**
     * A non-empty list recomputes the total and the extra-costs flag. An empty list only hides the
     * flag and leaves importToPay at its previous value.
     */
    fun setExtraCosts(list: ArrayList<Payment>) {
        _extraCosts.value = arrayListOf()
        _extraCosts.value = list
        list.let {
            if (it.isNotEmpty()) {
                calcExtraCostsTotal(it)
            } else
                _isVisibleExtraCosts.value = false
        }
    }

    /**
     * Adds applyTax of each amount whose code is in finishExtrasCalcTypes. For example, with TIM
     * 10, XYZ 5 and FUE 3, only the TIM and FUE amounts are taxed and summed, and XYZ is skipped.
     * The result goes to importToPay with a null third Price field.
     */
    fun calcExtraCostsTotal(extras: ArrayList<Payment>) {
        var amountSum = 0.0
        var amountCurrency = ""
        extras.forEach {
            if (it.code in finishExtrasCalcTypes) {
                amountSum += it.amount.applyTax()
            }
        }
        // The currency comes from the first matching entry only. Amounts in other currencies are
        // added without conversion. The currency stays empty if nothing matches or that entry has
        // no amount.
        extras.firstOrNull { it.code in finishExtrasCalcTypes }?.let {
            amountCurrency = it.amount?.currency ?: ""
        }
        // Only an exact zero hides the extra costs, so a negative total still makes them visible.
        if (amountSum == 0.0) {
            _isVisibleExtraCosts.value = false
        } else {
            _isVisibleExtraCosts.value = true
        }
        setImportToPay(Price(amountSum, amountCurrency, null))
    }

    fun setPromotions(list: ArrayList<Promotion>) {
        _promotions.value = arrayListOf()
        _promotions.value = list
    }

    /**
     * Each call returns a new LiveData, so observing a second result repeats the request. Loading
     * is emitted before the repository result.
     */
    fun getUserInTravel(): LiveData<ResultWrapper<ResponseUserInTravel?>> = liveData {
        emit(ResultWrapper.Loading)
        emit(inTravelRepository.getUserInTravel())
    }

    fun getInfoOfVehicle(): LiveData<ResultWrapper<Vehicle?>> = liveData {
        emit(ResultWrapper.Loading)
        // Reads vehicleId when the block runs; if setVehicleId was never called, null is passed.
        emit(inTravelRepository.getVehicle(vehicleId.value))
    }

    fun getFuelOfVehicle(): LiveData<ResultWrapper<Int?>> = liveData {
        emit(ResultWrapper.Loading)
        emit(inTravelRepository.getFuel())
    }

    fun getNumPhotosOfInspectVehicle(): LiveData<ResultWrapper<TravelPhotos?>> = liveData {
        emit(ResultWrapper.Loading)
        // Uses the travel id stored through setTravelId, or null if none was set.
        emit(inTravelRepository.getPhotosSurvey(travelId.value))
    }

    fun closeVehicle() = liveData {
        emit(ResultWrapper.Loading)
        emit(inTravelRepository.closeVehicle())
    }

    fun getValidationList(): LiveData<ResultWrapper<ArrayList<ValidationTask>?>> = liveData {
        emit(ResultWrapper.Loading)
        // A missing vehicle id is sent as 0.
        emit(inTravelRepository.getValidationList(vehicleId.value ?: 0))
    }

    fun getExtraCostsOfTravel(): LiveData<ResultWrapper<ArrayList<Payment>?>> = liveData {
        emit(ResultWrapper.Loading)
        emit(inTravelRepository.getExtraCosts())
    }

    fun getUserPromotions(): LiveData<ResultWrapper<ArrayList<Promotion>?>> = liveData {
        // Unlike the other getters, this emits no Loading first. A missing vehicle or owner is
        // sent as id 0.
        emit(inTravelRepository.getUserOwnerPromotions(vehicle.value?.owner?.id ?: 0))
    }

    fun getUserPaymentMethods() = liveData {
        emit(ResultWrapper.Loading)
        // Here a missing owner id is passed on as null rather than 0.
        emit(inTravelRepository.getUserPaymentMethods(vehicle.value?.owner?.id))
    }


    /**
     * The message is built by putting the minutes between two localized halves; for 10 minutes it
     * reads part1 + "10" + part2. The message is rebuilt even when the alert is being hidden.
     */
    fun setVisibleFuelAlert(isVisible: Boolean, maxTimeInMinutes: Long) {
        _isVisibleFuelAlert.value = isVisible
        _messageFuel.value =
            localized("mobile.franchises.advertisingMore10minutes1") + maxTimeInMinutes +
                    localized("mobile.franchises.advertisingMore10minutes2")
    }

    /**
     * A null list is stored as an empty list, so observers never receive null from this setter.
     */
    fun setPaymentMethods(list: java.util.ArrayList<PaymentMethod>?) {
        _paymentMethods.value = arrayListOf()
        _paymentMethods.value = list ?: arrayListOf()
    }

    fun setImportToPay(newPrice: Price) {
        _importToPay.value = newPrice
    }

    /**
     * Chooses one of three paths: stop directly when the stored photo count is zero or less, stop
     * directly when no photos are held, or upload all photos first and then stop.
     */
    fun finishTravel(): LiveData<ResultWrapper<ResponseFinishTravel?>> = liveData {
        emit(ResultWrapper.Loading)
        // The photo count decides, not the photo list: a count of zero or less skips uploading
        // even if photos are held.
        if ((numPhotosExterior.value ?: 0) <= 0) {
            emit(
                stopTravel(
                    vehicleId.value, comment.value ?: "",
                    stars.value, fuel.value?.toInt()
                )
            )
        } else {
            // Any exception from URL lookup, upload or stopping is turned into Error(null, null),
            // which drops the error detail the helpers attach.
            try {
                val imagesList = photos.value

                if (imagesList.isNullOrEmpty()) {
                    emit(
                        stopTravel(
                            vehicleId.value, comment.value ?: "", stars.value,
                            fuel.value?.toInt()
                        )
                    )
                } else {
                    // Asks for one presigned URL per held photo.
                    var imageMapping = getImageUploadPreassignedUrl(photos.value?.size)
                    // stopTravel is only reached after every photo has uploaded without error.
                    if (uploadImages(photos.value ?: arrayListOf(), imageMapping)) {
                        emit(
                            stopTravel(
                                vehicleId.value, comment.value ?: "", stars.value,
                                fuel.value?.toInt()
                            )
                        )
                    } else {
                        emit(ResultWrapper.Error(null, null))
                    }
                }
            } catch (e: Exception) {
                emit(ResultWrapper.Error(null, null))
            }
        }
    }

    /**
     * Returns the URLs only for a Success holding a non-empty list. A null list, an empty list, an
     * Error, or any other wrapper state throws FinishTravelException. An Error's detail is carried
     * into the exception.
     */
    private suspend fun getImageUploadPreassignedUrl(size: Int?): ArrayList<String> =
        when (val urlWrapper = inTravelRepository.getImageUploadPreassignedUrl(size ?: 0)) {
            is ResultWrapper.Success -> {
                val urls = (urlWrapper.value) ?: throw FinishTravelViewModel.FinishTravelException(
                    null
                )
                if (urls.isEmpty()) {
                    throw FinishTravelViewModel.FinishTravelException(null)
                } else {
                    urls
                }
            }
            is ResultWrapper.Error -> throw FinishTravelViewModel.FinishTravelException(urlWrapper.error)
            else -> throw FinishTravelViewModel.FinishTravelException(null)
        }


    private suspend fun uploadImages(
        imageList: List<File>,
        imageUrlList: ArrayList<String>
    ): Boolean {
        // Each photo needs its own URL, so a count mismatch throws before anything is uploaded.
        if (imageList.size != imageUrlList.size) {
            throw FinishTravelViewModel.FinishTravelException(null)
        }
        var isInError = false
        // Uploads run one after another, pairing the i-th file with the i-th URL. A failure does
        // not stop the loop. For example, with three photos where the second fails, all three are
        // tried and the exception is thrown afterwards.
        imageList.forEachIndexed { index, image ->
            val presignedUrlWrapper = imageUrlList[index].let {
                inTravelRepository.uploadImage(
                    it,
                    image
                )
            }
            if (presignedUrlWrapper is ResultWrapper.Error) {
                isInError = true
            }
        }
        return if (isInError) {
            throw FinishTravelViewModel.FinishTravelException(null)
        } else
            true
    }

    /**
     * Passes the values straight to the repository. finishTravel has already replaced a null
     * comment with "" and truncated the fuel with toInt, so 42.9 is sent as 42.
     */
    private suspend fun stopTravel(
        vehicleId: Int?,
        comment: String,
        rating: Int?,
        registeredFuel: Int?
    ) =
        inTravelRepository.stopTravel(
            vehicleId,
            comment = comment,
            rating = rating,
            registeredFuel = registeredFuel
        )

}
