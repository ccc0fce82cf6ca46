package com.melledor.core.repository.brand

import com.melledor.core.db.dao.BrandDao
import com.melledor.core.db.models.Brand
import com.melledor.core.models.ImageWrapper
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.brand.IBrandService
import com.melledor.core.webservice.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.Locale

/**
 * This class belongs to the repositories of the biz and represents the repository for the brand
 * images used by the app.
 *
 * @see [com.melledor.core.models.ImageWrapper]
 */
class BrandRepository(private val brandClient: IBrandService, private val brandDao: BrandDao) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Fetches the image of a brand identified by its code.
     * A locally stored brand with the same code and photo checksum is returned directly; otherwise the
     * image is fetched from the server and stored locally.
     *
     * @param code The string representing the user's brand code
     * @param photoChecksum The long representing the user's brand photo checksum
     * @return Returns either a success with an [ImageWrapper] as a value, or an error
     */
    suspend fun getBrandImageWrapper(code: String, photoChecksum: Long): ResultWrapper<ImageWrapper> {
        // A cache hit needs both the code and the checksum to match, so a changed checksum forces
        // a fresh download.
        brandDao.getBrand(code, photoChecksum)?.let {
            // Cached hits report status 200, giving callers the same shape as a network success.
            return ResultWrapper.Success(200, ImageWrapper(it.logo, it.photoChecksum.toString()))
        }

        return safeApiCall(dispatcher) {
            // The token is read on each call rather than kept, so a refreshed token is picked up.
            val authToken = AppPreferenceManager().userToken
            val language = Locale.getDefault().language
            val response = brandClient.getBrandImage(authToken, language, code)
            // Only a non-null body is cached. The checksum is stored as a Long so later lookups by
            // code and checksum can match it.
            response.body()?.let { brandDao.insertBrand(Brand(code, it.logo, it.photoChecksum.toLong())) }
            response
        }
    }

    /**
     * Empties the brand table.
     */
    suspend fun dropTable() {
        brandDao.dropTable()
    }
}
