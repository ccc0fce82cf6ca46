package com.melledor.core.webservice.lidar

import com.melledor.core.models.Lidar
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every method takes the raw Authorization header value per call, so callers supply the full
 * header string. These are suspend functions, so a call suspends its coroutine until the answer
 * comes.
 */
interface ILidarService {
    @GET("melledor-rest/secured/v1/lidar/user/{id}")
    suspend fun getLidars(
        @Header("Authorization") accessToken: String,
        @Path("id") userId: Int
    ):Response<List<Lidar>>

    /**
     * Status is sent as a URL path segment, so its text becomes part of the request path.
     */
    @PUT("melledor-rest/secured/v1/lidar/{id}/{status}")
    suspend fun changeStatus(@Header("Authorization") accessToken: String,
                     @Path("id") lidarId: Int,
                     @Path("status") status: String): Response<Lidar>

    /**
     * Returns Response<Int> rather than the saved Lidar.
     */
    @POST("melledor-rest/secured/v1/lidar")
    suspend fun addLidar(@Header("Authorization") accessToken: String, @Body lidar: Lidar): Response<Int>

    @DELETE("melledor-rest/secured/v1/lidar/{id}")
    suspend fun removeLidar(@Header("Authorization") accessToken: String, @Path("id") lidarId: Int): Response<Boolean>
}
