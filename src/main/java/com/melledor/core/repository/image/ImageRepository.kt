/*
 * Wraps a remote image-upload client and a local photo-survey DAO behind suspend methods that
 * report outcomes as ResultWrapper values. Uploads go through safeApiCall on the IO dispatcher,
 * and a bucket-owner-full-control argument is added depending on the build configuration string.
 * The other methods store, read and update photo-survey rows for a device. They copy database
 * entities into PhotoSurveyData and turn a missing row or a caught exception into
 * Error(BAD_REQUEST). The DAO calls are made on the caller's coroutine context, not on the
 * dispatcher field.
 */
package com.melledor.core.repository.image

import com.melledor.core.db.dao.PhotosSurveyDao
import com.melledor.core.db.models.PhotoSurvey
import com.melledor.core.models.PhotoSurveyData
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.BAD_REQUEST
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.image.IImageService
import com.melledor.core.webservice.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ImageRepository(
        private val imageClient: IImageService,
        private val photoSurveyDao: PhotosSurveyDao
        ) {
    /**
     * Used only by uploadImage; the database methods never switch to it.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun uploadImage(url: String, image: File): ResultWrapper<Unit> {
        return safeApiCall(dispatcher) {
            // The file becomes the request body labelled image/jpeg, whatever its actual content.
            val requestBody = image.asRequestBody("image/jpeg".toMediaTypeOrNull())
            // Only non-development builds send the bucket ACL
            if (AppPreferenceManager().buildConfig.contains("develop") ||
                    AppPreferenceManager().buildConfig.contains("demo") ||
                    AppPreferenceManager().buildConfig.contains("QADevelop")) {
                imageClient.uploadImage(url, requestBody)
            } else {
                imageClient.uploadImage(url, requestBody, "bucket-owner-full-control")
            }
        }
    }

    suspend fun setPhotoSurvey(
            deviceId: String,
            numPhotosStart: Int,
            numPhotosFinish: Int,
            name: String,
            path: String,
            type: Int,
            countExterior: Int,
            countDamage: Int,
            positionExterior: Int,
            positionDamage: Int
    ): ResultWrapper<Int> {
        try {
            // The first constructor argument is passed as null; the other values are stored
            // exactly as given.
            val action = PhotoSurvey(
                    null, deviceId, numPhotosStart, numPhotosFinish, name, path, type,
                    countExterior, countDamage, positionExterior, positionDamage
            )
            photoSurveyDao.insertPhotoSurvey(action)
            // The 1 is a fixed value, not a row id or count returned by the insert.
            return ResultWrapper.Success(200, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the insert threw; the exception is printed and not rethrown.
        return ResultWrapper.Error(BAD_REQUEST)
    }

    suspend fun getPhotoSurveyDataByIndexCleanliness(
        deviceId: String, type: Int, position: Int
    ): ResultWrapper<PhotoSurveyData> {
        val result = photoSurveyDao.getPhotoSurveyDataByIndexCleanliness(deviceId, type, position)
        // No matching row yields Error(BAD_REQUEST); exceptions from the DAO are not caught here
        // and propagate to the caller.
        if (result != null) {
            val data = PhotoSurveyData(
                    result.deviceId, result.numPhotosStart, result.numPhotosFinish,
                    result.name, result.url, result.type, result.countExterior,
                    result.countDamage, result.positionExterior, result.positionDamage
            )
            return ResultWrapper.Success(200, data)
        }
        return ResultWrapper.Error(BAD_REQUEST)
    }

    suspend fun getPhotoSurveyDataByIndexExterior(
            deviceId: String, type: Int, position: Int
    ): ResultWrapper<PhotoSurveyData> {
        // Same flow as the cleanliness lookup, differing only in the DAO query used.
        val result = photoSurveyDao.getPhotoSurveyDataByIndexExterior(deviceId, type, position)
        if (result != null) {
            val data = PhotoSurveyData(
                    result.deviceId, result.numPhotosStart, result.numPhotosFinish,
                    result.name, result.url, result.type, result.countExterior,
                    result.countDamage, result.positionExterior, result.positionDamage
            )
            return ResultWrapper.Success(200, data)
        }
        return ResultWrapper.Error(BAD_REQUEST)
    }

    suspend fun updateDamageCount(deviceId: String, countDamage: Int): ResultWrapper<Boolean> {
        // Existence check against type 2; only nullness matters, and it sits outside the try, so
        // its exceptions propagate.
        val count = photoSurveyDao.getPhotoSurveyData(deviceId, 2)
        if (count == null)
            return ResultWrapper.Error(BAD_REQUEST)
        try {
            // No type is passed to the update, only the device id.
            photoSurveyDao.updateCountDamage(deviceId, countDamage)
            return ResultWrapper.Success(200, true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ResultWrapper.Error(BAD_REQUEST)
    }

    suspend fun getDamageCount(deviceId: String): ResultWrapper<Int> {
        // Reads the damage count for type 2; null means no matching row.
        val count = photoSurveyDao.getCountDamage(deviceId, 2)
        if (count == null)
            return ResultWrapper.Error(BAD_REQUEST)
        try {
            // Writes the value just read back unchanged, e.g. a stored 3 is written as 3 and
            // returned as Success(200, 3).
            photoSurveyDao.updateCountDamage(deviceId, count)
            return ResultWrapper.Success(200, count)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ResultWrapper.Error(BAD_REQUEST)
    }

    suspend fun getExteriorCount(deviceId: String, type: Int): ResultWrapper<Int> {
        // Unlike getDamageCount, the type here comes from the caller.
        val count = photoSurveyDao.getCountExterior(deviceId, type)
        if (count == null)
            return ResultWrapper.Error(BAD_REQUEST)
        try {
            // As in getDamageCount, the value read is written back unchanged before it is
            // returned; a failed write returns Error(BAD_REQUEST) even though the read succeeded.
            photoSurveyDao.updateCountExterior(deviceId, count)
            return ResultWrapper.Success(200, count)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ResultWrapper.Error(BAD_REQUEST)
    }

    suspend fun dropTable() {
        // Delegates straight to the DAO with no error handling, so any exception reaches the
        // caller.
        return photoSurveyDao.dropTable()
    }
}
