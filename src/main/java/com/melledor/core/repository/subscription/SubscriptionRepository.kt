/*
 * Provides suspend functions over the subscription web service and a local image cache, each
 * returning a ResultWrapper. Every remote call reads the user token from AppPreferenceManager and
 * the device language at call time, then runs through safeApiCall on the IO dispatcher. Image
 * lookup checks the DAO by id and URL first; on a miss it downloads the image, converts it to
 * Base64, stores a row and returns it.
 */
package com.melledor.core.repository.subscription

import com.melledor.core.db.dao.SubscriptionDao
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Subscription
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.safeApiCall
import com.melledor.core.webservice.subscription.ISubscriptionService
import com.melledor.core.webservice.subscription.PagedListSubscriptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import java.net.HttpURLConnection
import java.util.Locale
import com.melledor.core.db.models.Subscription as DbSubscription

class SubscriptionRepository(
    private val subscriptionClient: ISubscriptionService,
    private val subscriptionDao: SubscriptionDao
) {
    /**
     * Network work runs on this IO dispatcher, but the DAO read in getSubscriptionImageWrapper
     * happens before safeApiCall and so runs in the caller's context.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getSubscriptions(
        query: String,
        branchId: Int,
        pageNumber: Int,
        pageSize: Int
    ): ResultWrapper<PagedListSubscriptions> {
        return safeApiCall(dispatcher) {
            // A new AppPreferenceManager is created on each call, so a changed token is used by
            // the very next request.
            subscriptionClient.getSubscriptions(
                AppPreferenceManager().getUserToken(),
                Locale.getDefault().language,
                query,
                branchId,
                pageNumber,
                pageSize
            )
        }
    }

    suspend fun getSubscription(id: Long, branchId: Long): ResultWrapper<Subscription> {
        return safeApiCall(dispatcher) {
            subscriptionClient.getSubscription(
                AppPreferenceManager().getUserToken(),
                Locale.getDefault().language,
                id,
                branchId
            )
        }
    }

    suspend fun cancelSubscription(id: Long, pin: String): ResultWrapper<Int> {
        return safeApiCall(dispatcher) {
            subscriptionClient.cancelSubscription(
                AppPreferenceManager().getUserToken(),
                Locale.getDefault().language,
                id,
                pin
            )
        }
    }

    suspend fun finalizeSubscription(pin: String, id: Long, dateFinish: Long, branchFinishId: Long): ResultWrapper<Int> {
        return safeApiCall(dispatcher) {
            subscriptionClient.finalizeSubscription(
                AppPreferenceManager().getUserToken(),
                Locale.getDefault().language,
                id,
                dateFinish,
                branchFinishId,
                pin
            )
        }
    }

    /**
     * Takes the same inputs as finalizeSubscription except the pin.
     */
    suspend fun getPenalizationFinalizeSubscription(id: Long, dateFinish: Long, branchFinishId: Long): ResultWrapper<Int>{
        return safeApiCall(dispatcher) {
            subscriptionClient.getPenalizationFinalizeSubscription(
                AppPreferenceManager().getUserToken(),
                Locale.getDefault().language,
                id,
                dateFinish,
                branchFinishId
            )
        }
    }

    suspend fun getSubscriptionImageWrapper(id: Int, imageURL: String) : ResultWrapper<ImageWrapper>{

        // Use the locally cached image when available, otherwise download it
        var subscription = subscriptionDao.getSubscription(id, imageURL)

        // A cache hit skips the network and reports HTTP_OK with the stored logo and checksum.
        if(subscription != null){
            return ResultWrapper.Success(HttpURLConnection.HTTP_OK, ImageWrapper(subscription.logo, subscription.photoChecksum))
        }

        // The imageURL is passed on as the photoChecksum, which is both the download key and the
        // value cached. A null from the download is still wrapped as a successful Response body.
        return safeApiCall(dispatcher) { Response.success(downloadImageFromS3(id, imageURL)) }
    }


    internal suspend fun downloadImageFromS3(id : Int, photoChecksum: String) : ImageWrapper? {
        // execute() blocks; when reached from getSubscriptionImageWrapper it runs inside the
        // dispatcher block given to safeApiCall.
        val resultBodyCall = subscriptionClient.getSubscriptionImageFromS3(photoChecksum).execute()
        val resultBody = resultBodyCall.body()

        // A response without a body makes !! throw a NullPointerException here instead of
        // returning null.
        val imageByteStream = resultBody!!.bytes()

        var imageBase64 : String

        try {
            // A conversion error returns null, and nothing is cached.
            imageBase64 = BitmapUtil.convertImageToBase64(imageByteStream)
        }catch (e: Exception){
            e.printStackTrace()
            return null
        }

        // A blank Base64 string is treated as no image and is not stored.
        if(imageBase64.isBlank()){
            return null
        }

        try {
            // The row is written before returning, so a later call with the same id and URL is
            // served from the cache. If the insert fails, the downloaded image is discarded and
            // null is returned.
            subscriptionDao.insertSubscription(DbSubscription(id, imageBase64, photoChecksum))
        }catch (e: Exception){
            e.printStackTrace()
            return null
        }

        try {
            return(ImageWrapper(imageBase64, photoChecksum))
        }catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }
}
