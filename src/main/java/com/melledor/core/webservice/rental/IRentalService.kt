/*
 * Declares the Retrofit endpoints for a user's rentals. Every call is an authenticated GET that
 * returns a raw Response, so a non-2xx status does not throw and callers check it themselves. The
 * month/year list gives the months that hold rentals. A chosen month and year then feed the paged
 * lookup, and a rental id drives the detail, PDF and image calls.
 */
package com.melledor.core.webservice.rental

import com.melledor.core.models.Rental
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface IRentalService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the path of the configured
     * base URL.
     */
    @GET("melledor-rest/secured/v1/rental/user/monthyear")
    suspend fun getMonthsYearsWithRentals(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String
    ): Response<ResponseMonthsYearsWithRentals>

    /**
     * The page and size values travel as query parameters. Compare number and last in the returned
     * ResponseMyRentals to decide whether another page is needed.
     */
    @GET("melledor-rest/secured/v1/rental/user/month/{month}/year/{year}")
    suspend fun getRentalsByMonthYear(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("month") monthNumber: Int,
        @Path("year") yearNumber: Int,
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int
    ): Response<ResponseMyRentals>

    @GET("melledor-rest/secured/v1/rental/{id}/user")
    suspend fun getRental(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") rentalId: Int
    ): Response<Rental>

    @GET("melledor-rest/secured/v1/rental/{id}/pdf")
    suspend fun getRentalPdfDownloadUrl(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") rentalId: Int
    ): Response<String>

    @GET("melledor-rest/secured/v1/rental/{id}/images")
    suspend fun getRentalImages(
        @Header("Authorization") accessToken: String,
        @Header("accept-language") language: String,
        @Path("id") rentalId: Int
    ): Response<ArrayList<String>>
}
