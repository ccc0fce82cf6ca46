/*
 * Loads the user's rentals from the remote rental client: which months and years have rentals, one
 * page of rentals for a month and year, a single rental, its images and its PDF download address.
 * Every method sends its request through safeApiCall on the IO dispatcher and returns a
 * ResultWrapper. Each request reads the token and the device language at call time, so this class
 * keeps no user data between calls.
 */
package com.melledor.core.repository.rental

import com.melledor.core.models.Rental
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.rental.IRentalService
import com.melledor.core.webservice.rental.ResponseMonthsYearsWithRentals
import com.melledor.core.webservice.rental.ResponseMyRentals
import com.melledor.core.webservice.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.Locale

class RentalRepository(private val rentalClient: IRentalService) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getMonthsYearsWithRentals(): ResultWrapper<ResponseMonthsYearsWithRentals> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            rentalClient.getMonthsYearsWithRentals(userToken, language)
        }

    /**
     * The token and language go first, then the arguments in the order month, year, page number,
     * page size. Nothing is range-checked here, so a month such as 13 or a page size of 0 reaches
     * the service unchanged.
     */
    suspend fun getRentalsByMonthYear(month: Int, year: Int, pageNumber: Int, pageSize: Int): ResultWrapper<ResponseMyRentals> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            rentalClient.getRentalsByMonthYear(userToken, language, month, year, pageNumber, pageSize)
        }

    suspend fun getRental(rentalId: Int): ResultWrapper<Rental> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            rentalClient.getRental(userToken, language, rentalId)
        }

    suspend fun getRentalImages(rentalId: Int): ResultWrapper<ArrayList<String>> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            rentalClient.getRentalImages(userToken, language, rentalId)
        }

    /**
     * Only the address string is fetched here; the PDF itself is not downloaded.
     */
    suspend fun getRentalPdfDownloadUrl(rentalId: Int): ResultWrapper<String> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            rentalClient.getRentalPdfDownloadUrl(userToken, language, rentalId)
        }
}
