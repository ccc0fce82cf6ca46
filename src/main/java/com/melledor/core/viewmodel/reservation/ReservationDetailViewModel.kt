/*
 * Backs a reservation detail screen by turning repository calls into LiveData the UI can observe.
 * The loaded reservation is kept in shared state: getReservation fetches it in viewModelScope,
 * sets reservationLoading, and then publishes either the reservation or reservationError. Errors
 * from getReservation and saveTipValueSettings are also reported to Sentry. updateReservation and
 * getRentalPdfDownloadUrl both read that stored reservation, so they only do real work after a
 * successful load. Most other methods return a fresh liveData builder whose block runs once it
 * gains an active observer, and hand back the repository result without touching the shared state.
 */
package com.melledor.core.viewmodel.reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.Category
import com.melledor.core.models.Extra
import com.melledor.core.models.GenericObject
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Price
import com.melledor.core.models.Reservation
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.repository.brand.BrandRepository
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.rental.RentalRepository
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import com.melledor.core.webservice.reservation.ResponseReservationExtension
import com.melledor.core.webservice.reservation.ResponseReservationReduction
import com.melledor.core.webservice.travel.ResponseStartTravel
import com.google.android.gms.maps.model.LatLng
import io.sentry.Sentry
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReservationDetailViewModel(
    internal val vehicleRepository: VehicleRepository,
    private val reservationRepository: ReservationRepository,
    private val travelRepository: TravelRepository,
    private val rentalRepository: RentalRepository,
    private val paymentRepository: PaymentRepository,
    private val brandRepository: BrandRepository,
    internal val categoryRepository: CategoryRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Holds the last reservation that loaded successfully. It is replaced only by a Success whose
     * value is non-null, so a failed reload keeps the previous reservation visible.
     */
    val reservation: MutableLiveData<Reservation?> = MutableLiveData()
    val url: MutableLiveData<String?> = MutableLiveData()
    /**
     * Keeps the last getReservation failure. A later success does not reset it, so observers can
     * receive a stale error again after re-subscribing.
     */
    val reservationError = MutableLiveData<ResultWrapper.Error>()
    /**
     * Is true while a getReservation request is pending. It is set back to false whether the
     * request succeeds or fails.
     */
    val reservationLoading = MutableLiveData<Boolean>()
    /**
     * Each call builds a new LiveData that emits Loading first and then the repository result, so
     * an observer sees two values per request.
     */
    fun getVehicleEquipment(vehicleId: Int): LiveData<ResultWrapper<ArrayList<VehicleEquipment>>> = liveData { emit(ResultWrapper.Loading); emit(vehicleRepository.getVehicleEquipment(vehicleId)) }
    fun getVehicleImages(vehicleId: Int): LiveData<ResultWrapper<ArrayList<String>>> = liveData { emit(ResultWrapper.Loading); emit(vehicleRepository.getVehicleImages(vehicleId)) }
    fun getVehicle(vehicleId: Int): LiveData<ResultWrapper<Vehicle>> = liveData { emit(ResultWrapper.Loading); emit(vehicleRepository.getVehicle(vehicleId)) }
    /**
     * Unlike its neighbours, this method emits no Loading, only the final result.
     */
    fun getBrand(code: String, photoChecksum : Long): LiveData<ResultWrapper<ImageWrapper>> = liveData { emit(brandRepository.getBrandImageWrapper(code, photoChecksum)) }

    fun updateReservation() {
        // Reloads using the id of the reservation already shown. If nothing has loaded yet, it
        // does nothing and no loading state is set.
        reservation.value?.let { getReservation(it.id) }
    }

    /**
     * The Job is returned so a caller can cancel the request or wait for it. viewModelScope runs
     * on the main dispatcher, which is why assigning to .value directly here is allowed.
     */
    fun getReservation(reservationId: Int): Job = viewModelScope.launch {
        reservationLoading.value = true
        val resultWrapper = reservationRepository.getReservation(reservationId)
        // The flag is cleared before the result is inspected, so both branches end the loading
        // state.
        reservationLoading.value = false
        when (resultWrapper) {
            is ResultWrapper.Success -> {
                // A Success carrying null leaves reservation unchanged and raises no error, so the
                // UI gets no signal at all in that case.
                resultWrapper.value?.let {
                    reservation.value = it
                }
            }
            is ResultWrapper.Error -> {
                reservationError.value = resultWrapper
                // Logs the message as "code - call: error" so failures can be grouped by request
                // and reservation id.
                Sentry.captureMessage("${resultWrapper.code} - getReservation(id = $reservationId): ${resultWrapper.error}")
            }
            else -> {}
        }
    }

    /**
     * A missing QR code is sent to the repository as an empty string rather than null.
     */
    fun startTravel(vehicleId: Int, vehicleQr: String?, point: LatLng?, pin: String): LiveData<ResultWrapper<ResponseStartTravel?>> = liveData { emit(ResultWrapper.Loading); emit(travelRepository.startTravel(vehicleId, vehicleQr ?: "", point, pin)) }
    fun getCancellationPrice(reservationId: Int): LiveData<ResultWrapper<Price>> = liveData { emit(ResultWrapper.Loading); emit(reservationRepository.getCancellationPrice(reservationId)) }
    fun cancelReservation(reservationId: Int, pin: String): LiveData<ResultWrapper<Int>> = liveData { emit(ResultWrapper.Loading); emit(reservationRepository.cancelReservation(reservationId, pin)) }
    fun acceptReservationChanges(reservationId: Int): LiveData<ResultWrapper<String>> = liveData { emit(ResultWrapper.Loading); emit(reservationRepository.acceptReservationChanges(reservationId)) }
    fun rejectReservationChanges(reservationId: Int): LiveData<ResultWrapper<String>> = liveData { emit(ResultWrapper.Loading); emit(reservationRepository.rejectReservationChanges(reservationId)) }
    fun checkReservationExtension(reservationId: Int, dateStart: Long, dateFinish: Long, timeZone: String): LiveData<ResultWrapper<ResponseReservationExtension>> = liveData { emit(ResultWrapper.Loading); emit(reservationRepository.checkReservationExtension(reservationId, dateStart, dateFinish, timeZone)) }
    fun extendReservation(reservationId: Int, dateStart: Long, dateFinish: Long, timeZone: String ,pin: String): LiveData<ResultWrapper<String>> = liveData { emit(ResultWrapper.Loading); emit(reservationRepository.extendReservation(reservationId, dateStart, dateFinish, timeZone, pin)) }
    fun checkReservationReduction(reservationId: Int, dateFinish: Long, timeZone: String): LiveData<ResultWrapper<ResponseReservationReduction>> = liveData { emit(ResultWrapper.Loading); emit(reservationRepository.checkReservationReduction(reservationId, dateFinish, timeZone)) }
    /**
     * The parameters come in as pin then timeZone, but the repository takes timeZone before pin.
     * Keep this order in mind when changing either signature.
     */
    fun reduceReservation(reservationId: Int, dateFinish: Long, pin: String, timeZone : String): LiveData<ResultWrapper<String>> = liveData { emit(ResultWrapper.Loading); emit(reservationRepository.reduceReservation(reservationId, dateFinish, timeZone, pin)) }
    fun getRentalPdfDownloadUrl(): LiveData<ResultWrapper<String>> =
        liveData {
            emit(ResultWrapper.Loading)
            // Uses the rentalId of the currently loaded reservation. If there is no reservation or
            // its rentalId is null, Loading is followed by an Error whose code and error are both
            // null.
            reservation.value?.rentalId?.let {
                emit(rentalRepository.getRentalPdfDownloadUrl(it))
            } ?: kotlin.run {
                emit(ResultWrapper.Error(null, null))
            }
        }

    fun getPaymentPdfDownloadUrl(paymentId: Int): LiveData<ResultWrapper<String>> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(paymentRepository.getPaymentPdfDownloadUrl(paymentId))
        }

    fun confirmExtendedReserve(id: Int, paymentId: String, accept: Boolean): LiveData<ResultWrapper<Int>> =
        liveData {
            // No Loading is emitted here. The repository receives accept before paymentId, which
            // is the reverse of this method's parameter order.
            emit(reservationRepository.confirmExtendedReserve(id, accept, paymentId))
        }

    /**
     * This method and the category lookups below emit only the repository result, with no Loading
     * step.
     */
    fun setVehicleInDatabase(vehicle: VehicleSurvey): LiveData<ResultWrapper<Boolean>> = liveData { emit(vehicleRepository.setVehicleInDatabase(vehicle)) }
    fun getCategory(categoryId: Int): LiveData<ResultWrapper<Category>> = liveData { emit(categoryRepository.getCategory(categoryId)) }
    fun getExtrasAdditionalServicesCategory(id: Int): LiveData<ResultWrapper<ResponseExtrasAdditionalServices>> = liveData { emit(categoryRepository.getExtrasAdditionalServicesCategory(id)) }

    // Penalizations come from the category or from the concrete vehicle
    fun getBookingPenalizations(id: Int, dateFinish: Long, branchFinishId: Long, isCategory: Boolean): LiveData<ResultWrapper<ArrayList<GenericObject>>> =
        liveData {
            // With isCategory true, id is read as a category id; otherwise the same id is passed
            // on as a vehicle id. dateFinish and branchFinishId are forwarded unchanged in both
            // cases.
            if (isCategory)
                emit(categoryRepository.getCategoryPenalizations(id, dateFinish, branchFinishId))
            else
                emit(vehicleRepository.getVehiclePenalizations(id, dateFinish, branchFinishId))
        }

    /**
     * Fire-and-forget: the result never reaches the UI. A Success with a null value and any Error
     * are both captured in Sentry, while Loading is ignored.
     */
    fun saveTipValueSettings(settingName: String, settingValue: Boolean): Job = viewModelScope.launch {
        when (val resultWrapper = userRepository.saveTipValueSettings(settingName, settingValue)) {
            is ResultWrapper.Loading -> {
                /* no se contempla */
            }
            is ResultWrapper.Success -> {
                if (resultWrapper.value == null)
                    Sentry.captureMessage("${resultWrapper.code} - saveTipValueSettings(settingName = $settingName, settingValue = $settingValue): Llega a null")
            }
            is ResultWrapper.Error -> {
                Sentry.captureMessage("${resultWrapper.code} - saveTipValueSettings(settingName = $settingName, settingValue = $settingValue): ${resultWrapper.error}")
            }
        }
    }

    fun getExtras(categoryId: Int, dateStart: Long, dateFinish: Long): LiveData<ResultWrapper<ArrayList<Extra>>> = liveData {
        // Emits a single value, the repository result for the category and date range, with no
        // Loading before it.
        emit(categoryRepository.getExtras(categoryId, dateStart, dateFinish))
    }
}
