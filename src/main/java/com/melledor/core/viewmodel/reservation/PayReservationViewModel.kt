/*
 * Prices and books reservations by calling three repositories. Pricing methods run in
 * viewModelScope and write each successful result into the shared reservationPrice LiveData, so
 * one observer sees whichever pricing path ran last. Booking and lookup methods each return a new
 * liveData builder that runs its repository call once it is observed and emits the ResultWrapper.
 * Some builders emit Loading first and others emit only the final result. Nothing in this class
 * orders the calls; each one stands on its own.
 */
package com.melledor.core.viewmodel.reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.Franchise
import com.melledor.core.models.StageCRM
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ReservePriceCategory
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import kotlinx.coroutines.launch

class PayReservationViewModel(
    private val reservationRepository: ReservationRepository,
    private val categoryRepository: CategoryRepository,
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * Every pricing call writes here, and the last successful response to finish wins, so
     * overlapping requests can overwrite each other. Failures in calculatePriceToCreate clear it to
     * null; other failures keep the old value.
     */
    val reservationPrice: MutableLiveData<ResponseReservationPriceAfterCreation?> = MutableLiveData()


    /**
     * Returns the launched Job. Every argument is passed in the same order to the repository. Only
     * Success changes reservationPrice.
     */
    fun calculatePriceAfterCreateReservation(
        vehicleId: Int,
        dateStart: Long,
        dateFinish: Long,
        timeZone: String,
        franchiseType: Int,
        earlyPay: Boolean?,
        idPackRate: Int?
    ) = viewModelScope.launch {

        when (val result =
            reservationRepository.calculateReservationPriceAfterCreation(vehicleId, dateStart, dateFinish, timeZone, franchiseType, earlyPay, idPackRate)) {
            is ResultWrapper.Success -> reservationPrice.value = result.value
            is ResultWrapper.Error -> {}//TODO handle the error case
            else -> {}
        }

    }

    /**
     * Picks one of three repository calls, first by isFromSubscription and then by categoryId. For
     * example, false with -1 prices vehicleId directly, false with 5 prices category 5 with extra,
     * and true with -1 still sends -1 to the subscription call.
     */
    fun calculatePriceToCreate(
        vehicleId: Int?,
        categoryId: Int?,
        isFromSubscription: Boolean = false,
        extra: ArrayList<Long>,
        reservationPriceToCreate: ResponseReservationPriceToCreate
    ) = viewModelScope.launch {


        if (!isFromSubscription){
            // Only an explicit -1 category prices the vehicle directly; any other value, null included, goes through the category
            if (categoryId == -1){
                // The direct vehicle path sends only vehicleId and the request body, so the extra
                // list is not used here.
                when (val result =
                    reservationRepository.calculateReservationPriceToCreate(
                        vehicleId,
                        reservationPriceToCreate
                    )) {
                    is ResultWrapper.Success -> reservationPrice.value = result.value
                    is ResultWrapper.Error -> {reservationPrice.value = null}
                    else -> {}
                }
            }else{
                // categoryId is passed as it is, so a null categoryId reaches this category call.
                // vehicleId is not sent on this path.
                when (val result =
                    categoryRepository.getPriceReservationCategory( categoryId , extra, reservationPriceToCreate)) {
                    is ResultWrapper.Success -> reservationPrice.value = result.value
                    is ResultWrapper.Error -> {reservationPrice.value = null}
                    else -> {}
                }
            }
        }else{
            // Subscription pricing skips the -1 check and ignores vehicleId. On error it clears
            // reservationPrice to null, as the other branches do.
            when (val result =
                categoryRepository.getPriceReservationSubscription(categoryId ,extra, reservationPriceToCreate)) {
                is ResultWrapper.Success -> reservationPrice.value = result.value
                is ResultWrapper.Error -> {reservationPrice.value = null}
                else -> {}
            }
        }

    }


    /**
     * Unlike calculatePriceToCreate, an Error calls onError and leaves reservationPrice holding
     * its previous value. Because viewModelScope runs on the main dispatcher, onError runs on the
     * main thread.
     */
    fun getPriceReservationCategory(id: Int,extra: ArrayList<Long>, responseReservationPriceToCreate: ResponseReservationPriceToCreate,onError : () -> Unit) = viewModelScope.launch {
        when (val result = categoryRepository.getPriceReservationCategory(id , extra, responseReservationPriceToCreate)) {
            is ResultWrapper.Success -> reservationPrice.value = result.value
            is ResultWrapper.Error -> onError()
            else -> {}
        }
    }

    /**
     * Every argument may be null and is forwarded unchanged. The repository call starts only when
     * the returned LiveData gets an active observer.
     */
    fun createReservation(
        vehicleId: Int?,
        dateStart: Long?,
        dateFinish: Long?,
        franchiseType: Int?,
        timeZone: String?,
        earlyPay: Boolean?,
        pin: String?,
        ownerId : Int?,
        packId : Int?
    ) : LiveData<ResultWrapper<Int?>> = liveData {
                // Loading goes out before the suspending call, so observers can show progress
                // until the real result replaces it.
                emit(ResultWrapper.Loading)
                val result = reservationRepository.createReservation(vehicleId, dateStart, dateFinish, franchiseType, timeZone , earlyPay, pin, ownerId, packId)
                emit(result)
    }

    /**
     * Books through the category repository. It emits Loading first and then a ResultWrapper whose
     * Int, unlike createReservation's, is not nullable.
     */
    fun createCategoryReservation(id : Int?, reservePriceCategory: ReservePriceCategory) : LiveData<ResultWrapper<Int>> = liveData {
        emit(ResultWrapper.Loading)
        val result = categoryRepository.createCategoryReservation(id, reservePriceCategory)
        emit(result)
    }

    /**
     * Books a subscription reservation. The same ResponseReservationPriceToCreate type used for
     * subscription pricing is sent here as the booking body.
     */
    fun createSubscriptionReservation(id : Int, reservePriceCategory: ResponseReservationPriceToCreate) : LiveData<ResultWrapper<Int>> = liveData {
        emit(ResultWrapper.Loading)
        val result = categoryRepository.createSubscriptionReservation(id, reservePriceCategory)
        emit(result)
    }

    /**
     * Emits Loading and then the franchise list for the vehicle. That list may be null inside a
     * Success.
     */
    fun getFranchises(vehicleId: Int) : LiveData<ResultWrapper<List<Franchise>?>> = liveData {
        emit(ResultWrapper.Loading)

        val result = reservationRepository.getFranchises(vehicleId)
        emit(result)
    }

    /**
     * No Loading is emitted, so observers get only the final result. The named arguments pass
     * paymentId on as paymentIntentId.
     */
    fun confirmReserve(id: Int, paymentId: String, accept: Boolean) : LiveData<ResultWrapper<Int?>> = liveData {
        val result = reservationRepository.confirmReserve(id = id, accept = accept , paymentIntentId = paymentId)
        emit(result)
    }

    /**
     * Franchises for a category, filtered by the earlyPay flag. As with confirmReserve, only the
     * result is emitted.
     */
    fun getFranchisesCategory(id : Int , earlyPay: Boolean) : LiveData<ResultWrapper<List<Franchise>>> = liveData {
        val result = categoryRepository.getFranchisesCategory(id,earlyPay)
        emit(result)
    }

    /**
     * Fetches the Stripe key for the given owner and emits it once, with no Loading state before
     * it.
     */
    fun getStripeKey(ownerId: Int) : LiveData<ResultWrapper<ApiKeyUser>> = liveData {
        val result = paymentRepository.getStripeKey(ownerId)
        emit(result)
    }
    /**
     * Sends stageBody for the stage idStage and emits the Boolean result once.
     */
    fun setCrmStage(idStage : String, stageBody : StageCRM) : LiveData<ResultWrapper<Boolean>> = liveData {
        val result = categoryRepository.setCrmStage(idStage, stageBody)
        emit(result)
    }
}
