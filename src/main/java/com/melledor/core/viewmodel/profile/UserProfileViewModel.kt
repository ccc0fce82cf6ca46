/*
 * Gives the UI account, profile and identity-document operations as LiveData streams. Most public
 * methods return a fresh liveData that emits Loading and then the repository's ResultWrapper. The
 * document flow has three steps. It asks the person repository for upload links for the given
 * UploadDates and keys them by image code. It uploads each caller file whose key has a link. It
 * then asks the repository to confirm. A failed link request or upload becomes Error(null, null).
 * The person field is filled only by loadPerson, and dropAppDatabase clears three local tables.
 */
package com.melledor.core.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.LinksUploadPhotos
import com.melledor.core.models.Person
import com.melledor.core.models.UploadDates
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.image.ImageRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.webservice.ResultWrapper
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserProfileViewModel(
    private val userRepository: UserRepository,
    private val personRepository: PersonRepository,
    private val imageRepository: ImageRepository,
    private val corporateNetworkRepository: CorporateNetworkRepository,
    private val placeRepository: PlaceRepository,
    private val ownerRepository: OwnerRepository
) : ViewModel() {

    /**
     * Holds the person fetched by the latest loadPerson call; it becomes null when that fetch is
     * not a Success, which replaces any earlier value.
     */
    val person = MutableLiveData<Person>()

    /**
     * User Methods
     * */

    fun changePin(oldPin: String, newPin: String) = liveData<ResultWrapper<Boolean>> {
        // Loading goes out first so observers can show progress while the suspend call runs; the
        // block starts only once the LiveData has an active observer.
        emit(ResultWrapper.Loading)
        emit(userRepository.changePin(oldPin, newPin))
    }

    fun changePinWithToken(token: String, newPin: String) = liveData<ResultWrapper<Boolean>> {
        emit(ResultWrapper.Loading)
        emit(userRepository.changePinWithToken(token, newPin))
    }

    fun changePassword(oldPassword: String, newPassword: String) =
        liveData<ResultWrapper<Boolean>> {
            emit(ResultWrapper.Loading)
            emit(userRepository.changePassword(oldPassword, newPassword))
        }

    fun changeEmailRequest(newEmail: String) = liveData<ResultWrapper<Int>> {
        emit(ResultWrapper.Loading)
        // The second argument chooses the kind of request; changePinRequest uses the same
        // repository call with a null email and "PIN".
        emit(userRepository.sendEmailRequest(newEmail, "MAIL"))
    }

    fun changePinRequest() = liveData<ResultWrapper<Int>> {
        emit(ResultWrapper.Loading)
        emit(userRepository.sendEmailRequest(null, "PIN"))
    }

    /**
     * Person Methods
     * */

    fun getPersonByUsername() = liveData<ResultWrapper<Person>> {
        emit(ResultWrapper.Loading)
        emit(personRepository.getPersonByUsername())
    }

    /**
     * Reduces the repository result to its value, so Loading and Error both become null and the
     * error detail is lost.
     */
    private suspend fun getPersonValue(): Person? {
        val response = personRepository.getPersonByUsername()
        return if (response is ResultWrapper.Success) response.value else null
    }

    fun loadPerson() = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed; the
        // returned Job lets the caller cancel the fetch.
        person.value = getPersonValue()
    }

    fun editMainInfoUser(person: Person) = liveData<ResultWrapper<String>> {
        emit(ResultWrapper.Loading)
        emit(userRepository.editMainInfoUser(person))
    }

    fun editPhoneNumber(phoneNumber: String) = liveData<ResultWrapper<String>> {
        emit(ResultWrapper.Loading)
        emit(userRepository.editPhoneNumber(phoneNumber))
    }

    /**
     * Documentation Methods
     * */

    private suspend fun getUrlHashMap(): HashMap<String, String>{
        // On Success, every code in IMAGE_CODE_LIST gets a key. For example, with links
        // [a/img_dni_front.jpg, b/img_dni_reverse.jpg], img_dni_front maps to the first link. Any
        // other result returns an empty map.
        val urlHashMap = HashMap<String, String>()
        val response = personRepository.getUploadImagesUrl()

        if (response is ResultWrapper.Success)
            IMAGE_CODE_LIST.forEach { imgCode ->
                // Only a single matching url is taken; none or several give "null"
                val urlFound = response.value?.singleOrNull { str -> str.contains(imgCode) }
                urlHashMap[imgCode] = urlFound.toString()
            }
        return urlHashMap
    }

    private suspend fun uploadImages(urlHashMap: HashMap<String, String>, fileHashMap: HashMap<String, File>): Boolean {
        // Loops over the caller's files rather than the links. A file whose key has no link gets a
        // null response, which is not an Error, so it is skipped and still counts as success.
        var responseBoolean = true
        fileHashMap.forEach { entry ->
            val url = urlHashMap[entry.key]

            val response = url?.let {
                imageRepository.uploadImage(it, entry.value)
            }

            // Uploads go on after a failure, so every file is tried. One Error anywhere makes the
            // result false; for example, outcomes Success, Error, Success give false.
            if (response is ResultWrapper.Error)
                responseBoolean = false
        }
        return responseBoolean
    }

    fun removeTokenFCM() = liveData<ResultWrapper<Boolean>> {
        emit(ResultWrapper.Loading)
        emit(personRepository.removeTokenFCM())
    }

    fun dropAppDatabase() = viewModelScope.launch {
        // The three tables are cleared one after another in the same coroutine; this method does
        // not wait for them to finish.
        corporateNetworkRepository.dropTable()
        ownerRepository.dropTable()
        placeRepository.dropTable()
    }

    fun checkIfImagesNeedUpdate() = liveData<ResultWrapper<LinksUploadPhotos>> {
        emit(ResultWrapper.Loading)
        emit(personRepository.checkImagesUser())
    }

    fun registerLicensesImage(fileHashMap: HashMap<String, File>, uploadDates: UploadDates) =
        liveData<ResultWrapper<String>> {
            emit(ResultWrapper.Loading)

            // A null map means the link request failed, and the elvis branch then emits an Error.
            // Confirmation runs only when no upload returned an Error.
            val urlHashMap = getUrlLicensesHashMap(uploadDates)
            urlHashMap?.let {
                if (uploadImages(it, fileHashMap)) emit(confirmDocumentationPhotos())
                else emit(ResultWrapper.Error(null, null))
            } ?: emit(ResultWrapper.Error(null, null))
        }

    fun updateDocumentation(fileHashMap: HashMap<String, File>, uploadDates: UploadDates) =
        liveData<ResultWrapper<String>> {
            emit(ResultWrapper.Loading)
            // Same flow as registerLicensesImage, but it uses the update link request and the
            // update confirmation endpoint.
            val urlHashMap = getUrlUpdatesHashMap(uploadDates)
            urlHashMap?.let {
                if (uploadImages(it, fileHashMap)) emit(confirmUpdateDocumentation())
                else emit(ResultWrapper.Error(null, null))
            } ?: emit(ResultWrapper.Error(null, null))
        }

    private suspend fun getUrlUpdatesHashMap(uploadDates: UploadDates): HashMap<String, String>? {
        // Only non-null link fields become entries, so a missing link leaves its key out and
        // uploadImages skips that file. A Success with a null value gives an empty map rather than
        // null, so no upload runs and confirmation still happens.
        val urlHashMap = HashMap<String, String>()
        val response = personRepository.getUploadUpdateLinks(uploadDates)
        return if (response is ResultWrapper.Success) {
            response.value?.let {
                it.faceSelfie?.let { faceSelfie -> urlHashMap[FACE_SELFIE] = faceSelfie }
                it.faceDniSelfie?.let { faceDniSelfie -> urlHashMap[FACE_DNI_SELFIE] = faceDniSelfie }
                it.imgDniFront?.let { imgDniFront -> urlHashMap[IMG_DNI_FRONT] = imgDniFront }
                it.imgDniReverse?.let { imgDniReverse -> urlHashMap[IMG_DNI_REVERSE] = imgDniReverse }
                it.imgDrivingLicense?.let { imgDrivingLicense -> urlHashMap[IMG_DRIVING_LICENSE_FRONT] = imgDrivingLicense }
                it.imgDrivingLicenseReverse?.let { imgDrivingLicenseReverse -> urlHashMap[IMG_DRIVING_LICENSE_REVERSE] = imgDrivingLicenseReverse }
            }
            urlHashMap
        } else null
    }

    private suspend fun getUrlLicensesHashMap(uploadDates: UploadDates): HashMap<String, String>? {
        // Builds the same six keys as getUrlUpdatesHashMap from the licenses link request, so both
        // flows need the caller's file map to use these key strings.
        val urlHashMap = HashMap<String, String>()
        val response = personRepository.getUploadLicensesLinks(uploadDates)
        return if (response is ResultWrapper.Success) {
            response.value?.let {
                it.faceSelfie?.let { faceSelfie -> urlHashMap[FACE_SELFIE] = faceSelfie }
                it.faceDniSelfie?.let { faceDniSelfie -> urlHashMap[FACE_DNI_SELFIE] = faceDniSelfie }
                it.imgDniFront?.let { imgDniFront -> urlHashMap[IMG_DNI_FRONT] = imgDniFront }
                it.imgDniReverse?.let { imgDniReverse -> urlHashMap[IMG_DNI_REVERSE] = imgDniReverse }
                it.imgDrivingLicense?.let { imgDrivingLicense -> urlHashMap[IMG_DRIVING_LICENSE_FRONT] = imgDrivingLicense }
                it.imgDrivingLicenseReverse?.let { imgDrivingLicenseReverse -> urlHashMap[IMG_DRIVING_LICENSE_REVERSE] = imgDrivingLicenseReverse }
            }
            urlHashMap
        } else null
    }

    private suspend fun confirmDocumentationPhotos(): ResultWrapper<String> {
        // Its result becomes the final emission of registerLicensesImage, so a confirmation
        // failure reaches the observer.
        return personRepository.confirmDocumentation()
    }

    private suspend fun confirmUpdateDocumentation(): ResultWrapper<String> {
        return personRepository.confirmUpdateDocumentation()
    }

    fun getOwnerLogo(idOwner: Long) = liveData<ResultWrapper<ImageWrapper?>> {
        emit(ResultWrapper.Loading)
        // Success may carry a null ImageWrapper, so observers must handle a missing image as well
        // as an Error.
        emit(ownerRepository.getCompanyImageOwnerId(idOwner))
    }

    companion object {
        /**
         * These strings are the keys shared by the link maps and the caller's file map; a file
         * under any other key is never uploaded.
         */
        private const val FACE_SELFIE = "face_selfie"
        private const val FACE_DNI_SELFIE = "face_dni_selfie"
        private const val IMG_DNI_FRONT = "img_dni_front"
        private const val IMG_DNI_REVERSE = "img_dni_reverse"
        private const val IMG_DRIVING_LICENSE_FRONT = "img_driving_license_front"
        private const val IMG_DRIVING_LICENSE_REVERSE = "img_driving_license_reverse"

        /**
         * getUrlHashMap also uses these codes as substrings to match inside each returned link.
         */
        private val IMAGE_CODE_LIST = listOf(
            FACE_SELFIE,
            FACE_DNI_SELFIE,
            IMG_DNI_FRONT,
            IMG_DNI_REVERSE,
            IMG_DRIVING_LICENSE_FRONT,
            IMG_DRIVING_LICENSE_REVERSE
        )

    }

}
