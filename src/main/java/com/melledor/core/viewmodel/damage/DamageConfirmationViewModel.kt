/*
 * Registers a damage report, uploads its photos to presigned URLs and then confirms the upload,
 * reporting progress as LiveData. The public registerDamage emits Loading and then calls the
 * private helpers in a fixed order: register the damage, request one URL per image, upload each
 * file to its URL, then confirm using the new damage id. The helpers report failure by throwing
 * DamageConfirmationException, which the public method turns into an Error result carrying the
 * exception message.
 */
package com.melledor.core.viewmodel.damage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.Damage
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.webservice.ResultWrapper
import java.io.File

class DamageConfirmationViewModel(private val damageRepository: DamageRepository,
    private val imageRepository: ImageRepository) :
    ViewModel() {
        /**
         * Emits Loading and then one final value: the confirmation result or an Error. Images are
         * uploaded only after registration succeeds, and a null damage id is detected only after
         * the uploads have run.
         */
        fun registerDamage(insExt: String,
            codDamage: Int,
            imageList: List<File>,
            vehicleId: Int?,
            isFromInitialSurvey: Boolean?): LiveData<ResultWrapper<String>> =
            liveData {
                emit(ResultWrapper.Loading)
                try {
                    val registerDamage = registerDamage(insExt, codDamage, vehicleId, isFromInitialSurvey)
                    if (launchUploadDamageImages(imageList)) {
                        val damageId = registerDamage?.id
                        if (damageId != null) {
                            emit(confirmUploadImages(damageId))
                        } else {
                            emit(ResultWrapper.Error(null, null))
                        }
                    } else
                        emit(ResultWrapper.Error(null, null))
                } catch (damageConfirmationException: DamageConfirmationException) {
                    // Only DamageConfirmationException is caught here; other exceptions from the
                    // repositories are not handled by this block.
                    emit(ResultWrapper.Error(null, damageConfirmationException.message))
                }
        }

        class DamageConfirmationException(message: String?) : Exception(message)

        @Throws(DamageConfirmationException::class)
        private suspend fun registerDamage(insExt: String,
            codDamage: Int,
            vehicleId: Int?,
            isFromInitialSurvey: Boolean?): Damage? {
            val wrapper = damageRepository.registerDamage(insExt,
                    codDamage,
                    vehicleId,
                    isFromInitialSurvey)
            /**
             * Success yields the Damage, which may be null. Error rethrows with the repository's
             * error text, and Loading or any other case throws with no message.
             */
            return when (wrapper) {
                is ResultWrapper.Success -> {
                    (wrapper.value)
                }
                is ResultWrapper.Error -> {
                    throw DamageConfirmationException(wrapper.error)
                }
                else -> throw DamageConfirmationException(null)
            }
        }

        @Throws(DamageConfirmationException::class)
        private suspend fun launchUploadDamageImages(imageList: List<File>): Boolean {
            // Requests as many presigned URLs as there are files; for example, three images lead
            // to a request for three URLs.
            val wrapper = damageRepository.getImageUploadPreassignedUrl(imageList.size)
            return when (wrapper) {
                is ResultWrapper.Success -> {
                    val imageUrlList = wrapper.value
                    // A null or empty URL list counts as failure, so an empty imageList also fails
                    // here when the reply is empty.
                    if (!imageUrlList.isNullOrEmpty()) {
                        return uploadImages(imageList, imageUrlList)
                    }
                    throw DamageConfirmationException(null)
                }
                is ResultWrapper.Error -> {
                    throw DamageConfirmationException(wrapper.error)
                }
                else -> throw DamageConfirmationException(null)
            }
        }

        @Throws(DamageConfirmationException::class)
        private suspend fun uploadImages(imageList: List<File>, imageUrlList: ArrayList<String>): Boolean {
            // URLs are paired with files by index, so the counts must match; three files with two
            // URLs throws before any upload.
            if (imageList.size != imageUrlList.size)
                throw DamageConfirmationException(null)
            // Every upload is attempted even after one fails, because the flag only records that
            // an Error occurred and the exception is raised after the loop.
            var error = false
            imageList.forEachIndexed { index, file ->
                val result = imageRepository.uploadImage(imageUrlList[index], file)
                if (result is ResultWrapper.Error)
                    error = true
            }
            return if (error) {
                throw DamageConfirmationException(null)
            } else {
                true
            }
        }

        /**
         * Passes the repository result through unchanged, so its Success or Error is the last
         * value emitted.
         */
        private suspend fun confirmUploadImages(id: Int): ResultWrapper<String> =
            damageRepository.confirmDamageUploadImages(id)

}
