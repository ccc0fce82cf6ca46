package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.db.models.PlaceSearch
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.rental.RentalRepository
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.reservation.ResponseReservationExtension
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Repository-backed actions and live data.
 */
class MainViewModel
    constructor(
        private val placeRepository: PlaceRepository,
        private val reservationRepository: ReservationRepository,
        private val corporateNetworkRepository: CorporateNetworkRepository,
        private val ownerRepository: OwnerRepository,
        private val rentalRepository: RentalRepository,
        private val paymentRepository: PaymentRepository,
    ) : ViewModel() {
        // This is fetched once at construction and shared by every observer of this ViewModel.
        val placesHistory: LiveData<List<PlaceSearch>> = placeRepository.getPlacesHistory()

        // The returned Job lets a caller wait for or cancel the insert. It is also cancelled when
        // the ViewModel is cleared.
        fun insertPlaceSearchIntoHistory(placeSearch: PlaceSearch): Job =
            viewModelScope.launch {
                placeRepository.insertPlaceSearchIntoHistory(placeSearch)
            }

        // Emits an error when there is no rental in progress.
        fun getRentalPdfDownloadUrl(): LiveData<ResultWrapper<String>> =
            liveData {
                // Every call builds a new LiveData, so each caller runs its own request and first
                // sees Loading.
                emit(ResultWrapper.Loading)
                // A missing userInTravel value or a null rentalId ends the block here, so
                // observers see Loading then Error with both fields null, and the repository is
                // never called.
                val rentalId = userInTravel.value?.rentalId ?: return@liveData emit(ResultWrapper.Error(null, null))
                emit(rentalRepository.getRentalPdfDownloadUrl(rentalId))
            }

        fun getPaymentPdfDownloadUrl(paymentId: Int): LiveData<ResultWrapper<String>> =
            liveData {
                emit(ResultWrapper.Loading)
                emit(paymentRepository.getPaymentPdfDownloadUrl(paymentId))
            }

        // The drops run one after another in viewModelScope, so an exception in one skips the
        // later ones. Clearing the ViewModel cancels any that have not run yet.
        fun dropAppDatabase(): Job =
            viewModelScope.launch {
                corporateNetworkRepository.dropTable()
                ownerRepository.dropTable()
                placeRepository.dropTable()
            }

        fun checkReservationExtension(
            reservationId: Int,
            dateStart: Long,
            dateFinish: Long,
            timeZone: String,
        ): LiveData<ResultWrapper<ResponseReservationExtension>> = liveData {
            emit(ResultWrapper.Loading)
            emit(
                reservationRepository.checkReservationExtension(
                    reservationId,
                    dateStart,
                    dateFinish,
                    timeZone,
                ),
            )
        }

        fun extendReservation(
            reservationId: Int,
            dateStart: Long,
            dateFinish: Long,
            timeZone: String,
            pin: String,
        ): LiveData<ResultWrapper<String>> = liveData {
            emit(ResultWrapper.Loading)
            emit(
                reservationRepository.extendReservation(
                    reservationId,
                    dateStart,
                    dateFinish,
                    timeZone,
                    pin,
                ),
            )
        }
    }
