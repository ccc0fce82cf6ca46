/*
 * Wraps each travel-service request in safeApiCall so that every result comes back as a
 * ResultWrapper. Every method reads the user token from a new AppPreferenceManager and the default
 * locale's language at call time, then passes them to the service with any id. The penalization
 * price and checkVehicleIsInZone calls also send the stored user id. Apart from the injected
 * service, no state is kept between calls.
 */
package com.melledor.core.compose.travel.repository

import com.melledor.core.compose.travel.service.IRentalInTravelService
import com.melledor.core.models.Price
import com.melledor.core.models.Rental
import com.melledor.core.models.Reservation
import com.melledor.core.models.Vehicle
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.safeApiCall
import com.melledor.core.webservice.travel.ResponseUserInTravel
import java.util.Locale
import kotlinx.coroutines.Dispatchers

class RentalInTravelRepository(private val rentalInTravelService: IRentalInTravelService) {
    /**
     * Passed as the dispatcher to every safeApiCall below.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * Retorna a informação de viagem do utilizador.
     */
    suspend fun getUserInTravel(): ResultWrapper<ResponseUserInTravel?> =
        safeApiCall(dispatcher) {
            // Token and language are read inside the block on each call, so a changed login or
            // locale applies to the next request without rebuilding the repository.
            val userToken = AppPreferenceManager().userToken
            // Only the lowercase language code is sent, e.g. "pt" for a pt-PT default locale,
            // without the country.
            val language = Locale.getDefault().language
            rentalInTravelService.getUserInTravel(userToken, language)
        }

    /**
     * Obtém o Rental através da id.
     * */
    suspend fun getRental(rentalId: Int): ResultWrapper<Rental> = safeApiCall(dispatcher) {
        val userToken = AppPreferenceManager().userToken
        val language = Locale.getDefault().language
        rentalInTravelService.getRental(userToken, language, rentalId)
    }

    /**
     * Obtém a informação da reserva através da id.
     * */
    suspend fun getReservation(reservationId: Int): ResultWrapper<Reservation> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            rentalInTravelService.getReservation(userToken, language, reservationId)
        }

    /**
     * Obtém o veículo através da id.
     * */
    suspend fun getVehicle(vehicleId: Int): ResultWrapper<Vehicle> = safeApiCall(dispatcher) {
        val userToken = AppPreferenceManager().userToken
        val language = Locale.getDefault().language
        rentalInTravelService.getVehicle(userToken, language, vehicleId)
    }

    /**
     * Verifica se o veículo está dentro da zona de operação.
     * */
    suspend fun checkVehicleIsInsideZone(vehicleId: Int): ResultWrapper<Boolean> =
        safeApiCall(dispatcher) {
            // Sends only token, language and vehicle id; checkVehicleIsInZone is the variant that
            // also sends the user id.
            val userToken = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            rentalInTravelService.checkVehicleIsInsideZone(userToken, language, vehicleId)
        }

    /*
    Obtém o preço de penalização do utilizador, em EUR.
     */
    suspend fun getPenalizationPrice(): ResultWrapper<Price?> = safeApiCall(dispatcher) {
        val userToken = AppPreferenceManager().userToken
        // A separate AppPreferenceManager instance supplies the user id, which is the last service
        // argument here.
        val userId = AppPreferenceManager().userId
        val language = Locale.getDefault().language
        // Currency is fixed to "EUR", so the argument order is token, language, currency, user id.
        rentalInTravelService.getPenalizationPrice(
            userToken, language, "EUR", userId
        )
    }

    /*
    Verifica, para o utilizador atual, se o veículo está na zona.
     */
    suspend fun checkVehicleIsInZone(vehicleId: Int): ResultWrapper<Boolean> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userId = AppPreferenceManager().userId
            val language = Locale.getDefault().language
            // The user id is placed before the vehicle id in this service call.
            rentalInTravelService.checkVehicleIsInZone(
                userToken, language, userId, vehicleId
            )
        }
}
