/*
 * Fetches owner and company data from a remote service and keeps their logo images in a local
 * cache. Image lookups first ask a DAO for an entry matching the id and checksum. On a miss, they
 * ask the service for the image's storage key and checksum, download the bytes, convert them to
 * Base64, save the result through the DAO and return it as an ImageWrapper. Every other call reads
 * the user token from preferences and the device language, then forwards them with its arguments
 * to the service inside safeApiCall on the IO dispatcher.
 */
package com.melledor.core.repository.owner

import com.melledor.core.db.dao.CompanyDao
import com.melledor.core.db.dao.OwnerDao
import com.melledor.core.db.models.Company
import com.melledor.core.db.models.Owner
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.CompaniesUser
import com.melledor.core.models.FrameLinks
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.ParametersOwner
import com.melledor.core.models.Station
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.webservice.NO_CONTENT
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.owner.IOwnerService
import com.melledor.core.webservice.safeApiCall

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import okhttp3.ResponseBody

import retrofit2.Response

class OwnerRepository(
    internal val ownerClient: IOwnerService,
    private val ownerDao: OwnerDao,
    private val companyDao: CompanyDao
) {

    /**
     * This dispatcher is passed to every safeApiCall. The DAO lookups that run outside safeApiCall
     * execute in the caller's own coroutine context.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getOwnerImageWrapper(id: Int, photoChecksum : Long): ResultWrapper<ImageWrapper?> {
        // The checksum is part of the lookup key. A cached logo stored under an older checksum
        // therefore counts as a miss, and a fresh download follows.
        val logo = ownerDao.getOwner(id, photoChecksum)
        if (logo != null) {
            // A cache hit is reported as success with code 200, and no network request is made.
            return ResultWrapper.Success(
                200,
                ImageWrapper(logo.logo, logo.photoChecksum.toString())
            )
        } else {
            return safeApiCall(dispatcher) {
                val token = AppPreferenceManager().userToken
                val language = Locale.getDefault().language
                val imageWrapperApi =
                    ownerClient.getOwnerImageWrapper(token, language, id)

                var imageWrapper: ImageWrapper? = null

                // If the service returns no body, imageWrapper stays null. The result is then
                // still a success, but its data is null. The checksum is converted with toLong so
                // it matches the type the cache uses as its key.
                imageWrapperApi.body()?.let { imageWrapper = downloadImageFromS3(id,
                    it.logo,
                    it.photoChecksum.toLong()) }
                return@safeApiCall Response.success<ImageWrapper?>(imageWrapper)
            }
        }
    }

    /**
     * execute() runs the download synchronously on the current thread. The non-null assertion on
     * the body sits outside the try block, so an empty body throws to the caller instead of
     * returning null.
     */
    internal suspend fun downloadImageFromS3(id: Int, logo: String, photoChecksum: Long): ImageWrapper? {
        val downloadImage: ResponseBody? = ownerClient.getOwnerImageS3(
            logo
        ).execute().body()
        val bytes = downloadImage!!.bytes()

        var image: ImageWrapper? = null
        try {

            val jsonImage =
                BitmapUtil.convertImageToBase64(bytes)
            // When the Base64 conversion yields a blank string, nothing is cached and null is
            // returned.
            if (jsonImage.isBlank()) {
                return null
            }
            val owner = Owner(id, jsonImage, photoChecksum)
            // The row is stored before the wrapper is built. A later getOwnerImageWrapper call
            // with the same id and checksum then finds it in the cache.
            ownerDao.insertOwner(owner)
            image = ImageWrapper(jsonImage, photoChecksum.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return image
    }

    /**
     * This follows the same flow as downloadImageFromS3, but it writes a Company row through
     * companyDao. The checksum is stored as a string because getCompanyImage looks company rows up
     * by the checksum's string form.
     */
    internal suspend fun downloadImageCompanyFromS3(
        id: Int,
        logo: String,
        photoChecksum: Long
    ): ImageWrapper? {
        val downloadImage: ResponseBody? = ownerClient.getOwnerImageS3(
            logo
        ).execute().body()
        val bytes = downloadImage!!.bytes()

        var image: ImageWrapper? = null
        try {

            val jsonImage =
                BitmapUtil.convertImageToBase64(bytes)
            if (jsonImage.isBlank()) {
                return null
            }
            val owner = Company(id, jsonImage, photoChecksum.toString())
            companyDao.insertCompany(owner)
            image = ImageWrapper(jsonImage, photoChecksum.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return image
    }

    /**
     * Only the local cache is read here, by id alone, with no checksum check. A miss returns Error
     * with both fields null, and no download is attempted.
     */
    suspend fun getOwnerImageById(id: Long): ResultWrapper<ImageWrapper?> {
        var ownerImage = ownerDao.getOwnerById(id.toInt())
        if (ownerImage != null) {
            return ResultWrapper.Success(
                200,
                ImageWrapper(ownerImage.logo, ownerImage.photoChecksum.toString())
            )
        } else {
            return ResultWrapper.Error(null, null)
        }
    }

    //region Companies

    //Companies
    suspend fun getOwner(name: String): ResultWrapper<CompaniesUser?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            var response  = ownerClient.getOwner(token, language, name)
            // code Response 204 -> NoContent
            if(response.code() == NO_CONTENT){
                response = Response.success<CompaniesUser?>(null)
            }
            return@safeApiCall response
        }
    }

    suspend fun changeOwner(id: Int): ResultWrapper<Boolean?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            return@safeApiCall ownerClient.changeOwner(token, language, id)
        }
    }

    suspend fun acceptAppOwner(acceptance: Boolean, id: Int): ResultWrapper<Boolean?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            return@safeApiCall ownerClient.acceptAppOwner(token, language, id, acceptance)
        }
    }

    suspend fun getCompanies(): ResultWrapper<ArrayList<CompaniesUser>?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            return@safeApiCall ownerClient.getCompanies(token, language)
        }
    }

    suspend fun getInvitationsUser(): ResultWrapper<ArrayList<CompaniesUser>?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            return@safeApiCall ownerClient.getInvitations(token, language)
        }
    }

    suspend fun getCompanyImage(id: Long, photoChecksum : Long): ResultWrapper<ImageWrapper?> {
        // The company cache is keyed by the id and the checksum converted to a string, which
        // matches how downloadImageCompanyFromS3 stores rows.
        val company = companyDao.getCompany(id.toInt(), photoChecksum.toString())
        if (company != null) {
            return ResultWrapper.Success(
                200,
                ImageWrapper(company.logo, company.photoChecksum)
            )
        } else {
            return safeApiCall(dispatcher) {
                val token = AppPreferenceManager().userToken
                val language = Locale.getDefault().language
                val imageWrapperApi =
                    ownerClient.getCompanyImage(token, language, id)

                var imageWrapper: ImageWrapper? = null

                // The downloaded image is cached under the idOwner from the response, not the
                // requested id. For example, if a request for id 5 returns idOwner 7, the row is
                // stored as 7, and the next getCompanyImage(5, …) misses the cache again.
                imageWrapperApi.body()?.let { imageWrapper = downloadImageCompanyFromS3(it.idOwner.toInt(),
                    it.logo,
                    it.photoChecksum) }
                return@safeApiCall Response.success<ImageWrapper?>(imageWrapper)
            }
        }
    }

    /**
     * This skips the cache lookup and always calls the service. It still refreshes the company
     * cache through downloadImageCompanyFromS3.
     */
    suspend fun getCompanyImageOwnerId(id: Long): ResultWrapper<ImageWrapper?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            val imageWrapperApi =
                ownerClient.getCompanyImage(token, language, id)
            var imageWrapper: ImageWrapper? = null

            imageWrapperApi.body()?.let {
                imageWrapper = downloadImageCompanyFromS3(it.idOwner.toInt(),
                    it.logo,
                    it.photoChecksum)
            }
            return@safeApiCall Response.success<ImageWrapper?>(imageWrapper)
        }
    }

    suspend fun checkIfCodeIsValid(code: String): ResultWrapper<String?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            return@safeApiCall ownerClient.checkIfCodeIsValid(token, language, code)
        }
    }
    //endregion

    suspend fun getOwnerCompany(id: Long): ResultWrapper<com.melledor.core.models.Owner?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            return@safeApiCall ownerClient.getOwnerCompany(token, language, id)
        }
    }

    suspend fun getOwnerPinAvailable(id: Long): ResultWrapper<ParametersOwner?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            return@safeApiCall ownerClient.getOwnerPinAvailable(token, language, id)
        }
    }

    /**
     * Only the owner logo cache is cleared. Cached company images stay in companyDao.
     */
    suspend fun dropTable() {
        ownerDao.dropTable()
    }

    suspend fun getBranchOffice(branchId: Int): ResultWrapper<BranchOffice?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            return@safeApiCall ownerClient.getBranchOffice(token, language, branchId)
        }
    }

    suspend fun getStation(stationId: Int): ResultWrapper<Station?> {
        return safeApiCall(dispatcher) {
            val token = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            return@safeApiCall ownerClient.getStation(token, language, stationId)
        }
    }

    /**
     * Unlike the other service calls, this one sends no user token, only the language and the
     * owner id.
     */
    suspend fun getFrameLinks(ownerId: Int): ResultWrapper<FrameLinks?> {
        return safeApiCall(dispatcher) {
            val language = Locale.getDefault().language
            return@safeApiCall ownerClient.getFrameLinks(language, ownerId)
        }
    }

}
