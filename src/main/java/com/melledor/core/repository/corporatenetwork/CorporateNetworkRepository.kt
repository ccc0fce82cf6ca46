/*
 * Serves corporate network data for the signed-in user, passing the stored user token and device
 * language to the service through safeApiCall on the IO dispatcher. Logo images are cached
 * locally, keyed by network id and photo checksum. getCorporateNetworkImageWrapper asks the DAO
 * first. Only on a miss does it call downloadImageFromS3, which fetches the bytes, converts them
 * to Base64, stores that string through the DAO and returns it. dropTable delegates to the DAO
 * without any network call.
 */
package com.melledor.core.repository.corporatenetwork

import com.melledor.core.db.dao.CorporateNetworkDao
import com.melledor.core.models.CorporateNetwork
import com.melledor.core.models.ImageWrapper
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.corporatenetwork.ICorporateNetworkService
import com.melledor.core.webservice.corporatenetwork.ResponseCorporateNetworkUser
import com.melledor.core.webservice.safeApiCall
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import java.util.ArrayList
import java.util.Locale

class CorporateNetworkRepository(
    private val corporateNetworkClient: ICorporateNetworkService,
    private val corporateNetworkDao: CorporateNetworkDao
) {

    private val dispatcher = Dispatchers.IO

    suspend fun hasCorporateNetworks(): ResultWrapper<Boolean> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val locale = Locale.getDefault().language
            corporateNetworkClient.hasCorporateNetworks(userToken, locale)
        }


    suspend fun getMyCorporateNetworks(): ResultWrapper<ArrayList<CorporateNetwork>?> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val locale = Locale.getDefault().language
            corporateNetworkClient.getMyCorporateNetworks(userToken, locale)
        }


    suspend fun changeCorporateNetworkUserState(
        corporateNetworkId: Int, userAccepted: Boolean
    ): ResultWrapper<ResponseCorporateNetworkUser> =

        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val locale = Locale.getDefault().language
            corporateNetworkClient.changeCorporateNetworkUserState(
                userToken, locale, corporateNetworkId, userAccepted
            )
        }






    private suspend fun downloadImageFromS3(id: Int, photoChecksum: String): ImageWrapper? {

        // Download failures propagate to the caller's safeApiCall
        val response = corporateNetworkClient.getCorporateNetworkImageS3(photoChecksum).execute().body()
        val bytes = response!!.bytes()

        // Only the conversion and the database insert are guarded here. Any exception from them is
        // printed, and the method falls through to return null.
        try {

            val convertImageToBase64 = BitmapUtil.convertImageToBase64(bytes)

            // A blank Base64 result counts as no image, so nothing is stored and null is returned.
            return if (convertImageToBase64.isNotBlank()) {

                // Insert image into database
                corporateNetworkDao.insertCorporateNetwork(
                    com.melledor.core.db.models.CorporateNetwork(
                        id = id,
                        logo = convertImageToBase64,
                        photoChecksum = photoChecksum
                    )
                )

                // The same Base64 string that was saved is returned, so a later lookup with this
                // id and checksum gets identical content from the DAO.
                ImageWrapper(
                    logo = convertImageToBase64,
                    photoChecksum = photoChecksum
                )
            } else null

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The cache key is the pair of id and photoChecksum. If the checksum changes for the same id,
     * the lookup misses the stored row and forces a new download.
     */
    suspend fun getCorporateNetworkImageWrapper(id: Int, photoChecksum: String): ResultWrapper<ImageWrapper> {

        // Get image from db first
        val cnLogoFromLocalDb =
            corporateNetworkDao.getCorporateNetwork(id, photoChecksum)

        if (cnLogoFromLocalDb != null) {
            // A cache hit reports code 200 without touching the network, so callers see the same
            // success shape as after a download.
            return ResultWrapper.Success(
                code = 200,
                value = ImageWrapper(
                    logo = cnLogoFromLocalDb.logo,
                    photoChecksum = cnLogoFromLocalDb.photoChecksum
                )
            )
        }

        // Get image from S3 as local db has not this image
        return safeApiCall(dispatcher) {
            // The download result, which may be null, is wrapped in a Retrofit success Response
            // inside safeApiCall, so exceptions thrown by the download are handled there as well.
            Response.success(
                downloadImageFromS3(id, photoChecksum)
            )
        }
    }

    suspend fun dropTable() {
        corporateNetworkDao.dropTable()
    }
}
