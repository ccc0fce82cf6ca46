/*
 * Drives the registration flow for a ViewModel, where each public method returns a new LiveData
 * that usually emits Loading and then one repository result. The two image flows run in a fixed
 * order: request upload URLs, build a map from image code to URL, upload each caller file under
 * the same key, and only then confirm with the server. Callers must key their file maps with the
 * code constants below, or those files are never uploaded. The email and token fields are mutable
 * state for callers to set and read.
 */
package com.melledor.core.viewmodel.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.Country
import com.melledor.core.models.ParametersOwner
import com.melledor.core.models.Person
import com.melledor.core.models.RegisterUserAddress
import com.melledor.core.models.RegisterUserStep1
import com.melledor.core.models.Token
import com.melledor.core.models.UploadDates
import com.melledor.core.repository.auth.AuthRepository
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.webservice.ResultWrapper
import java.io.File

/**
 * All network work goes through the six injected repositories, and the only state this class holds
 * is the two public fields.
 */
class RegisterViewModel(private val personRepository: PersonRepository,
                        private val imageRepository: ImageRepository,
                        private val authRepository: AuthRepository,
                        private val userRepository: UserRepository,
                        private val placeRepository: PlaceRepository,
                        private val ownerRepository: OwnerRepository
) : ViewModel() {

    companion object {
        private const val FACE_SELFIE = "face_selfie"
        private const val FACE_DNI_SELFIE = "face_dni_selfie"
        private const val IMG_DNI_FRONT = "img_dni_front"
        private const val IMG_DNI_REVERSE = "img_dni_reverse"

        private const val IMG_DRIVING_LICENSE_FRONT = "img_driving_license_front"
        private const val IMG_DRIVING_LICENSE_REVERSE = "img_driving_license_reverse"

        /**
         * The order of this list does not matter, because each code is matched on its own against
         * the returned URLs.
         */
        private val IMAGE_CODE_LIST = listOf(
                FACE_SELFIE,
                FACE_DNI_SELFIE,
                IMG_DNI_FRONT,
                IMG_DNI_REVERSE,
                IMG_DRIVING_LICENSE_FRONT,
                IMG_DRIVING_LICENSE_REVERSE,
        )
    }

    var email: String? = null
    var token: String? = null

    /**
     * Any failure emits Error(null, null) and returns at once, so the life test is confirmed only
     * after links were fetched and no upload returned Error.
     */
    fun registerSelfieimage(fileHashMap : HashMap<String, File>): LiveData<ResultWrapper<String>> = liveData{
        emit(ResultWrapper.Loading)

        val urlHashMap = getUrlSelfieHashMap()
        if(urlHashMap == null){
            emit(ResultWrapper.Error(null, null))
            return@liveData
        }
        // For example, a map holding face_selfie and an unrelated key uploads only the face_selfie
        // file, since the other key has no URL.
        val uploadPhotosSuccess = uploadImages(urlHashMap, fileHashMap)
        if(!uploadPhotosSuccess){
            emit(ResultWrapper.Error(null, null))
            return@liveData
        }
        val lifeTest = confirmLifeTest()
        emit(lifeTest)
    }

    /**
     * The same flow as the selfie upload, except that uploadDates is sent with the link request
     * and success ends in a documentation confirmation.
     */
    fun registerLicensesImage(fileHashMap : HashMap<String, File>,
                              uploadDates: UploadDates) : LiveData<ResultWrapper<String>> = liveData{
        emit(ResultWrapper.Loading)

        val urlHashMap = getUrlLicensesHashMap(uploadDates)
        if(urlHashMap == null){
            emit(ResultWrapper.Error(null, null))
            return@liveData
        }
        val uploadPhotosSuccess = uploadImages(urlHashMap, fileHashMap)
        if(!uploadPhotosSuccess){
            emit(ResultWrapper.Error(null, null))
            return@liveData
        }
        val confirmDocumentation = confirmDocumentationPhotos()
        emit(confirmDocumentation)
    }

    /**
     * singleOrNull returns null when no URL or more than one URL contains the code, so that code
     * is left out of the map. A null result list also leaves the map empty.
     */
    private suspend fun getUrlHashMap(): HashMap<String, String>? {
        val urlHashMap = HashMap<String,String>()
        val result = personRepository.getUploadImagesUrl()
        when(result) {
            is ResultWrapper.Success -> {
                // Only a URL that uniquely matches the image code is taken
                IMAGE_CODE_LIST.forEach { code ->
                    result.value?.singleOrNull { it.contains(code) }?.let { url ->
                        urlHashMap[code] = url
                    }
                }
            }
            else -> return null
        }
        return urlHashMap
    }

    private suspend fun getUrlSelfieHashMap(): HashMap<String, String>? {
        val urlHashMap = HashMap<String,String>()
        val result = personRepository.getUploadLinks()
        when(result) {
            is ResultWrapper.Success -> {
                // If the value or its field is null, toString() yields the text "null", and that
                // text is stored as the URL for the key.
                urlHashMap[FACE_SELFIE] = result.value?.faceSelfie.toString()
                urlHashMap[FACE_DNI_SELFIE] = result.value?.faceDniSelfie.toString()
            }
            else -> return null
        }
        return urlHashMap
    }

    private suspend fun getUrlLicensesHashMap(uploadDates: UploadDates): HashMap<String, String>? {
        val urlHashMap = HashMap<String,String>()
        val result = personRepository.getUploadLicensesLinks(uploadDates)
        when(result) {
            is ResultWrapper.Success -> {
                // Both ID sides are always put in the map, but the driving licence sides are added
                // only when the server returned them.
                urlHashMap[IMG_DNI_FRONT] = result.value?.imgDniFront.toString()
                urlHashMap[IMG_DNI_REVERSE] = result.value?.imgDniReverse.toString()
                // When a licence URL is absent, uploadImages finds no entry for a licence file and
                // skips it without counting it as a failure.
                if (result.value?.imgDrivingLicense != null) urlHashMap[IMG_DRIVING_LICENSE_FRONT] = result.value?.imgDrivingLicense.toString()
                if(result.value?.imgDrivingLicenseReverse != null) urlHashMap[IMG_DRIVING_LICENSE_REVERSE] = result.value?.imgDrivingLicenseReverse.toString()
            }
            else -> return null
        }
        return urlHashMap
    }

    /**
     * A thin wrapper, so the selfie flow ends with the repository's own result, which may itself
     * be an Error.
     */
    private suspend fun confirmLifeTest() : ResultWrapper<String>{

        return personRepository.confirmTestLife()
    }

    private suspend fun confirmDocumentationPhotos() : ResultWrapper<String>{
        return personRepository.confirmDocumentation()
    }

    /**
     * Confirms the documentation without uploading anything, unlike registerLicensesImage, which
     * confirms only after a batch with no failed upload.
     */
    fun confirmDocumentation(): LiveData<ResultWrapper<String>> = liveData{
        emit(ResultWrapper.Loading)

        emit(personRepository.confirmDocumentation())
    }

    /**
     * Passes the dates through unchanged, and only the ID expiry date is required.
     */
    private suspend fun registerLicenseDates(expirationNIFDate: Long,
                                     expeditionLicenseDateB: Long?,
                                     expirationLicenseDate: Long?,
                                     expeditionLicenseDateA: Long?,
                                     licenseTypeA: String?): ResultWrapper<Boolean>{

        return personRepository.registerLicenseDates(expirationNIFDate,
                expeditionLicenseDateB,
                expirationLicenseDate,
                expeditionLicenseDateA,
                licenseTypeA)
    }

    private suspend fun uploadImages(urlHashMap : HashMap<String, String>, fileHashMap : HashMap<String, File>) : Boolean{
        var uploadPhotosSuccess = true
        // Files without an upload URL are skipped; any failed upload marks the whole batch as failed
        for ((k,v) in fileHashMap) {
            // A missing URL makes result null, and null is not an Error, so the flag stays true.
            val result = urlHashMap[k]?.let { imageRepository.uploadImage(it, v) }
            if (result is ResultWrapper.Error) uploadPhotosSuccess = false
        }
        return uploadPhotosSuccess
    }

    /**
     * The returned Token is only emitted and is not stored in the token field.
     */
    fun login(language: String, username: String, password: String): LiveData<ResultWrapper<Token>> = liveData {
        emit(ResultWrapper.Loading)

        emit(authRepository.login(language, username, password))
    }

    fun saveTokenFCM(token: String): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)

        emit(personRepository.saveTokenFCM(token))
    }

    fun generatePin(pin: String): LiveData<ResultWrapper<String>> = liveData {
        emit(ResultWrapper.Loading)

        emit(personRepository.generatePin(pin))
    }

    fun validateToken(token: String): LiveData<ResultWrapper<Int>> = liveData {
        emit(ResultWrapper.Loading)

        emit(personRepository.validateToken(token))
    }

    /**
     * No Loading is emitted first, so observers receive only the repository result. Both arguments
     * are fixed here.
     */
    fun sendEmailRequest(): LiveData<ResultWrapper<Int>> = liveData {
        emit(userRepository.sendEmailRequest(null, "FIR"))
    }

    fun firstRegister(language: String, person: RegisterUserStep1): LiveData<ResultWrapper<String>> = liveData {
        emit(ResultWrapper.Loading)

        emit(userRepository.firstRegister(language, person))
    }

    fun getPersonByUsername(): LiveData<ResultWrapper<Person>> = liveData {
        emit(ResultWrapper.Loading)

        emit(personRepository.getPersonByUsername())
    }

    /**
     * Emits Loading first, then the repository's result for the submitted address.
     */
    fun setRegisterUserAddress(address: RegisterUserAddress): LiveData<ResultWrapper<String>> = liveData {
        emit(ResultWrapper.Loading)
        emit(personRepository.setRegisterUserAddress(address))
    }

    fun getCountries(): LiveData<ResultWrapper<ArrayList<Country>>> = liveData {
        emit(ResultWrapper.Loading)
        emit(placeRepository.getCountries())
    }

    /**
     * Like sendEmailRequest, this skips Loading, and the emitted ParametersOwner may be null.
     */
    fun getOwnerPinAvailable(id: Long): LiveData<ResultWrapper<ParametersOwner?>> = liveData {
        emit(ownerRepository.getOwnerPinAvailable(id))
    }
}
