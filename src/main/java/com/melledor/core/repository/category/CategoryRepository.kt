/*
 * Wraps the remote category service for category lookups, availability checks, reservation and
 * subscription pricing and creation, extras, penalizations and CRM stages, returning each result
 * as a ResultWrapper. Each public method runs its request through safeApiCall on the IO
 * dispatcher. It reads the user token and the device language at call time and passes both as the
 * first two arguments of the ICategoryService call. The two subscription methods turn a dateStart
 * of 0 into null before sending. A private helper downloads an image by checksum, turns it into
 * Base64 and caches it through CategoryDao, the only place the DAO is used.
 */
package com.melledor.core.repository.category

import com.melledor.core.db.dao.CategoryDao
import com.melledor.core.models.Category
import com.melledor.core.models.CategoryAvailability
import com.melledor.core.models.Extra
import com.melledor.core.models.ExtrasAndServices
import com.melledor.core.models.Franchise
import com.melledor.core.models.GenericObject
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Price
import com.melledor.core.models.Reservation
import com.melledor.core.models.ReservationAvailability
import com.melledor.core.models.StageCRM
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ICategoryService
import com.melledor.core.webservice.category.ReservePriceCategory
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import com.melledor.core.webservice.safeApiCall

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CategoryRepository(private val categoryService: ICategoryService, private val categoryDao: CategoryDao) {
    /**
     * Every safeApiCall below gets this dispatcher, so the service calls run on the IO pool rather
     * than on the coroutine's own thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getCategory(id: Int): ResultWrapper<Category> {
        return safeApiCall(dispatcher) {
            // The token is read inside the block on every call, not stored when the repository is
            // built, so a later login or logout affects the next request.
            val token = AppPreferenceManager().getUserToken()
            // The language is the default Locale's language code, for example "es" or "en", also
            // read per call so a locale change applies at once.
            val lang = Locale.getDefault().language
            categoryService.getCategory(token, lang, id)
        }
    }

    /**
     * A null vehicleId is passed to the service as it is.
     */
    suspend fun checkCategoryAvailability(vehicleId: Long?, categoryAvailability: CategoryAvailability): ResultWrapper<ReservationAvailability> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.checkCategoryAvailability(token, lang, vehicleId, categoryAvailability)
        }
    }

    suspend fun checkSubscriptionAvailability(vehicleId: Int, categoryAvailability: CategoryAvailability): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.checkSubscriptionAvailability(token, lang, vehicleId, categoryAvailability)
        }
    }

    suspend fun getFranchisesCategory(id: Int, earlyPay: Boolean): ResultWrapper<List<Franchise>> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.getFranchisesCategory(token, lang, id, earlyPay)
        }
    }

    /**
     * The extra ids and the price request are forwarded unchanged; unlike the subscription
     * variant, dateStart goes out exactly as given, including 0.
     */
    suspend fun getPriceReservationCategory(id: Int?, extra: ArrayList<Long>, responseReservationPriceToCreate: ResponseReservationPriceToCreate): ResultWrapper<ResponseReservationPriceAfterCreation> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.getPriceReserveCategory(token, lang, id, extra, responseReservationPriceToCreate)
        }
    }

    suspend fun getPriceReservationSubscription(id: Int?, extra: ArrayList<Long>, responseReservationPriceToCreate: ResponseReservationPriceToCreate): ResultWrapper<ResponseReservationPriceAfterCreation> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            // copy builds a new request in which a dateStart of 0L becomes null and any other
            // value, such as 5, stays; all other fields are kept and the caller's object is left
            // as it was.
            val mParams = responseReservationPriceToCreate.copy(dateStart = if(responseReservationPriceToCreate.dateStart == 0L) null else responseReservationPriceToCreate.dateStart)
            categoryService.getPriceReserveSubscription(token, lang, id, extra, mParams)
        }
    }

    suspend fun createCategoryReservation(id: Int?, reservePriceCategory: ReservePriceCategory): ResultWrapper<Int> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.createCategoryReservation(token, lang, id, reservePriceCategory)
        }
    }

    suspend fun createSubscriptionReservation(id: Int, reservePriceCategory: ResponseReservationPriceToCreate): ResultWrapper<Int> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            // Same 0-to-null rule as the subscription price call, applied to the request that
            // creates the subscription reservation.
            val mReserve = reservePriceCategory.copy(dateStart = if(reservePriceCategory.dateStart == 0L) null else reservePriceCategory.dateStart)
            categoryService.createSubscriptionReservation(token, lang, id, mReserve)
        }
    }

    suspend fun getExtrasAdditionalServicesCategory(id: Int): ResultWrapper<ResponseExtrasAdditionalServices> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.getExtrasAdditionalServicesCategory(token, lang, id)
        }
    }

    suspend fun editExtrasAndAdditionalServices(id: Int, extrasAndServices: ExtrasAndServices): ResultWrapper<Reservation> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.editExtrasAndAdditionalServices(token, lang, id, extrasAndServices)
        }
    }

    /**
     * Takes the same body as editExtrasAndAdditionalServices but returns a Price instead of a
     * Reservation.
     */
    suspend fun editExtrasAndAdditionalServicesPrice(id: Int, extrasAndServices: ExtrasAndServices): ResultWrapper<Price> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.editExtrasAndAdditionalServicesPrice(token, lang, id, extrasAndServices)
        }
    }

    /**
     * Not wrapped in safeApiCall: execute() runs the download synchronously on whatever dispatcher
     * calls this, and its errors are not turned into a ResultWrapper.
     */
    private suspend fun downloadImageFromS3(id: Int, photoChecksum: String): ImageWrapper? {
        // download image from s3 and save it in the local database
        val byteArray = categoryService.getCategoryImageFromS3(photoChecksum).execute().body()!!.bytes()
        // Only the conversion and the DAO insert are inside the try, so an exception from the
        // download or from the !! on a null body reaches the caller instead of returning null.
        try {
            val image = BitmapUtil.convertImageToBase64(byteArray)
            // A blank Base64 result is treated as no image: null is returned and nothing is
            // stored.
            if(image.isBlank()) {
                return null
            }
            // The fully qualified name picks the database entity instead of the imported model
            // Category; it stores the id, the Base64 string and the checksum.
            categoryDao.insertCategory(
                com.melledor.core.db.models.Category(id, image, photoChecksum)
            )
            // Returns the same Base64 string and checksum that were just cached.
            return ImageWrapper(image, photoChecksum)
        } catch (e: Exception) {
            // Any conversion or insert failure is printed and reported as null, with no
            // ResultWrapper error.
            e.printStackTrace()
            return null
        }
    }

    /**
     * The two Long bounds are sent unchanged as the time window for the penalizations.
     */
    suspend fun getCategoryPenalizations(categoryId: Int, dateStart: Long, dateFinish: Long): ResultWrapper<ArrayList<GenericObject>> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.getCategoryPenalizations(token, lang, categoryId, dateStart, dateFinish)
        }
    }

    /**
     * idStage is a String, unlike the numeric ids of the other calls, and is forwarded with the
     * stage body.
     */
    suspend fun setCrmStage(idStage: String, stageBody: StageCRM): ResultWrapper<Boolean> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.setCrmStage(token, lang, idStage, stageBody)
        }
    }

    /**
     * Asks for the extras of one category over the given start and finish window; the bounds are
     * passed through unchanged.
     */
    suspend fun getExtras(categoryId: Int, dateStart: Long, dateFinish: Long): ResultWrapper<ArrayList<Extra>> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().getUserToken()
            val lang = Locale.getDefault().language
            categoryService.getExtras(token, lang, categoryId, dateStart, dateFinish)
        }
    }
}
