package com.melledor.core.repository.vehicle

import com.melledor.core.db.dao.VehicleDao
import com.melledor.core.db.dao.VehicleSurveyDao
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.GenericObject
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Station
import com.melledor.core.models.ValidationTask
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.models.VehicleMap
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.repository.extensions.toJSONString
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.utils.JsonUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.safeApiCall
import com.melledor.core.webservice.vehicle.IVehicleService
import com.melledor.core.webservice.vehicle.PagedListVehicles
import com.melledor.core.webservice.vehicle.ResponseFreeFloatingVehicleReserved
import com.google.android.gms.maps.model.LatLng
import com.melledor.core.webservice.BAD_REQUEST
import com.melledor.core.webservice.NOT_FOUND

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers

import retrofit2.Response

/**
 * This class encapsulates all operations of Vehicle.
 *
 * Depending on the action, it deals with Webservice (processing/received JSONObject and Files), and information storage/cache.
 */
class VehicleRepository(
    private val vehicleClient: IVehicleService,
    private val vehicleDao: VehicleDao,
    private val vehicleSurveyDao: VehicleSurveyDao
) {

    /**
     * Every safeApiCall in this class is given this dispatcher.
     */
    private val dispatcher = Dispatchers.IO

    suspend fun getVehicle(vehicleId: Int): ResultWrapper<Vehicle> = safeApiCall(dispatcher) {
        // Each request reads the token from a new AppPreferenceManager and sends the device's ISO
        // 639 language code, for example "en", so responses follow the current locale.
        vehicleClient.getVehicle(
            AppPreferenceManager().userToken,
            Locale.getDefault().language, vehicleId
        )
    }

    /**
     * Calls Webservice to get the vehicle reserved by the user.
     *
     * @return a ResultWrapper with the reserved vehicle information
     */
    suspend fun getReservedVehicle(): ResultWrapper<VehicleMap> = safeApiCall(dispatcher) {
        vehicleClient.getReservedVehicle(AppPreferenceManager().userToken, Locale.getDefault().language)
    }

    /**
     * Gets the vehicle photo, depending on the "checksum" of the photo.
     * If the database of the app does not contain the photo with the given "checksum":
     *      - downloads the new photo
     *      - returns the new photo in both Base64 and checksum
     *
     * @param id vehicle id
     * @param imageURL image URL in S3 from webservice
     * @return ResultWrapper with an ImageWrapper.
     */
    suspend fun getVehicleImageWrapper(id: Int, imageURL: String): ResultWrapper<ImageWrapper> {
        // The cached row must match both the id and the image URL, so a changed URL for the same
        // vehicle misses here and triggers a new download.
        vehicleDao.getVehicle(id, imageURL)?.let {
            val imageWrapper = ImageWrapper(it.logo, it.photoChecksum)
            // A cache hit never touches the network, and 200 is set here instead of coming from a
            // server response.
            return ResultWrapper.Success(200, imageWrapper)
        }
        // Wraps the download result in a Response so it goes through the same safeApiCall handling
        // as the network calls. A null ImageWrapper is passed through unchanged.
        return safeApiCall(dispatcher) {
            Response.success(
                downloadImageFromS3(
                    id = id,
                    photoChecksum = imageURL
                )
            )
        }
    }

    /**
     * Gets the vehicle photo from storage.
     * If the storage finds a photo associated with the given ID
     *      - returns a success ResultWrapper with ImageWrapper containing the base64 image data and its checksum
     * else:
     *      - returns an error ResultWrapper with code 400
     *
     * @param id vehicle id
     * @return ResultWrapper with an ImageWrapper.
     */
    suspend fun getVehicleImageFromDatabase(id: Int): ResultWrapper<ImageWrapper> {
        // The lookup uses only the id, so it returns whatever image was cached last for that
        // vehicle, whatever its URL.
        vehicleDao.getVehicleImage(id)?.let { vehicle ->
            val imageWrapper = ImageWrapper(
                vehicle.logo,
                vehicle.photoChecksum
            )
            return ResultWrapper.Success(
                code = 200,
                value = imageWrapper
            )
        } ?: run {
            // A missing image yields 400 with no message, while a missing survey yields 404 with a
            // translated message.
            return ResultWrapper.Error(BAD_REQUEST)
        }
    }

    /**
     * Gets the vehicle survey stored in the DB.
     * If the vehicleId is valid:
     *      - Returns a success ResultWrapper with the [VehicleSurvey] in the DB.
     * else:
     *      - Returns an error ResultWrapper with code 404 and a "vehicle not exists" message.
     *
     * @param id vehicle id
     * @return ResultWrapper with the [VehicleSurvey] in the DB or an error.
     */
    suspend fun getVehicleFromDatabase(id: Int): ResultWrapper<VehicleSurvey> {
        // The stored id is returned as vehicleId. Every other field is copied by name.
        vehicleSurveyDao.getVehicle(id)?.let { vehicleData ->
            val vehicleSurvey =
                VehicleSurvey(
                    vehicleId = vehicleData.id,
                    type = vehicleData.type,
                    name = vehicleData.name,
                    regNumber = vehicleData.regNumber,
                    supportPhone = vehicleData.supportPhone,
                    numPhotos = vehicleData.numPhotos,
                    fuelType = vehicleData.fuelType,
                    reserveType = vehicleData.reserveType,
                    lockIdRuptela = vehicleData.lockIdRuptela,
                    fuelMaxCapacity = vehicleData.fuelMaxCapacity,
                    deviceConnectionType = vehicleData.deviceConnectionType,
                    deviceUUID = vehicleData.deviceUUID,
                    deviceModelType = vehicleData.deviceModelType,
                    enableImmobilizer = vehicleData.enableImmobilizer
                )
            return ResultWrapper.Success(
                code = 200,
                value = vehicleSurvey
            )
        } ?: run {
            // The message is looked up by key through JsonUtil.getTranslationIfExists, so the text
            // follows the app's translations.
            return ResultWrapper.Error(
                NOT_FOUND,
                JsonUtil.getTranslationIfExists("error.vehicleNotExists")
            )
        }
    }

    /**
     * Sets the vehicle survey in the DB.
     *
     * @param vehicle vehicle survey.
     * @return ResultWrapper Success true, or an error ResultWrapper with code 400 if the insertion fails.
     */
    suspend fun setVehicleInDatabase(vehicle: VehicleSurvey): ResultWrapper<Boolean> {
        try {
            // Nulls are replaced with defaults before storage. A survey without vehicleId is
            // stored under id -1; missing strings become "", numPhotos and enableImmobilizer
            // become 0, and fuelMaxCapacity becomes 0.0. When read back, these defaults look like
            // real values.
            val vehicleSurvey =
                com.melledor.core.db.models.VehicleSurvey(
                    id = vehicle.vehicleId ?: -1,
                    type = vehicle.type.orEmpty(),
                    name = vehicle.name.orEmpty(),
                    regNumber = vehicle.regNumber.orEmpty(),
                    supportPhone = vehicle.supportPhone.orEmpty(),
                    numPhotos = vehicle.numPhotos ?: 0,
                    fuelType = vehicle.fuelType.orEmpty(),
                    reserveType = vehicle.reserveType.orEmpty(),
                    lockIdRuptela = vehicle.lockIdRuptela.orEmpty(),
                    fuelMaxCapacity = vehicle.fuelMaxCapacity ?: 0.0,
                    deviceConnectionType = vehicle.deviceConnectionType.orEmpty(),
                    deviceUUID = vehicle.deviceUUID.orEmpty(),
                    deviceModelType = vehicle.deviceModelType.orEmpty(),
                    enableImmobilizer = vehicle.enableImmobilizer ?: 0
                )

            vehicleSurveyDao.insertVehicle(
                vehicle = vehicleSurvey
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the mapping or the insert is reported only as 400, and the stack
            // trace is printed.
            return ResultWrapper.Error(BAD_REQUEST)
        }
        return ResultWrapper.Success(code = 200, value = true)
    }

    /**
     * Calls Webservice to get the image associated to photoChecksum.
     * If the request is successful:
     *      - Inserts the new photo into the DB
     *      - Returns the photo as Base64 String
     *
     * @param id vehicle id to get the vehicle image
     * @param photoChecksum image URL in S3 from webservice
     * @return an ImageWrapper with the image in Base64 and its checksum.
     */
    private suspend fun downloadImageFromS3(id: Int, photoChecksum: String): ImageWrapper? {
        // execute() is synchronous and blocks the calling thread. This statement sits outside the
        // try below, so a failed request or a null body propagates to the caller rather than
        // returning null.
        val body = vehicleClient.getVehicleImageFromS3(photoChecksum)
            .execute().body()!!.bytes()

        try {
            BitmapUtil.convertImageToBase64(body).let { image ->
                if (image.isNotBlank()) {
                    // The URL passed in as photoChecksum is stored as the checksum, so the next
                    // call with the same id and URL is answered from the DB lookup in
                    // getVehicleImageWrapper.
                    vehicleDao.insertVehicle(
                        com.melledor.core.db.models.Vehicle(
                            id,
                            image,
                            photoChecksum
                        )
                    )
                    return ImageWrapper(image, photoChecksum)
                } else return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Gets all vehicles in a distance radius of given by WS
     *
     * @param referencePoint the point which the vehicle is close to
     * @param realPoint the point where the user is located
     * @return ResultWrapper with the list of VehicleMap
     */
    suspend fun getVehiclesMap(
        referencePoint: LatLng,
        realPoint: LatLng,
        range: Double,
        dateStart: Long,
        dateFinish: Long
    ): ResultWrapper<List<VehicleMap>> =
        safeApiCall(dispatcher) {
            // Both points are serialized with toJSONString before sending. referencePoint is the
            // search centre and realPoint is the user's position.
            vehicleClient.getVehiclesMap(
                AppPreferenceManager().userToken,
                Locale.getDefault().language,
                referencePoint.toJSONString(), realPoint.toJSONString(), range, dateStart, dateFinish
            )
        }
    
    /**
     * Gets all vehicles in a distance radius of given by WS
     *
     * @return ResultWrapper with the list of VehicleMap
     */
    suspend fun getVehiclesInZone(
        latitude: Double,
        longitude: Double,
        range: Long?,
        dateStart: Long,
        dateFinish: Long
    ): ResultWrapper<List<VehicleMap>> = safeApiCall(dispatcher) {
        // A null range is passed through unchanged to the service.
        vehicleClient.getVehiclesInZone(
            AppPreferenceManager().userToken, Locale.getDefault().language,
            latitude, longitude, range, dateStart, dateFinish
        )
    }
    
    /**
     * Gets all parkings in the map, depending on the distance between the position sent and the real position of the user.
     *
     * @return ResultWrapper with the list of parkings near the user location.
     */
    suspend fun getParkings(
        latitude: Double,
        longitude: Double,
        range: Long?,
        dateStart: Long,
        dateFinish: Long
    ): ResultWrapper<List<Station>> = safeApiCall(dispatcher) {
        vehicleClient.getParkings(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            latitude,
            longitude,
            range,
            dateStart,
            dateFinish
        )
    }
    
    /**
     * Gets all branch offices in the map around the given position.
     *
     * @return ResultWrapper with the list of branch offices near the given location.
     */
    suspend fun getBranches(
        latitude: Double,
        longitude: Double,
        range: Long?,
        dateStart: Long,
        dateFinish: Long
    ): ResultWrapper<List<BranchOffice>> = safeApiCall(dispatcher) {
        vehicleClient.getBranches(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            latitude,
            longitude,
            range,
            dateStart,
            dateFinish
        )
    }
    
    /**
     * Returns one page of vehicles. branchId and parkingId may be null and are forwarded as they
     * are, together with pageNumber and pageSize.
     */
    suspend fun getFilterListBy(
        reserveType: String,
        dateStart: Long,
        dateFinish: Long,
        branchId: Int?,
        parkingId: Int?,
        latitude: Double,
        longitude: Double,
        pageNumber: Int,
        pageSize: Int
    ): ResultWrapper<PagedListVehicles> = safeApiCall(dispatcher) {
        vehicleClient.getFilterListBy(
            AppPreferenceManager().userToken,
            Locale.getDefault().language,
            reserveType,
            dateStart,
            dateFinish,
            branchId,
            parkingId,
            latitude,
            longitude,
            pageNumber,
            pageSize
        )
    }
    
    suspend fun getVehicleByQr(qr: String): ResultWrapper<Vehicle> = safeApiCall(dispatcher) {
        vehicleClient.getVehicleByQr(AppPreferenceManager().userToken, Locale.getDefault().language, qr)
    }
    
    suspend fun getVehicleImages(vehicleId: Int): ResultWrapper<ArrayList<String>> =
        safeApiCall(dispatcher) {
            vehicleClient.getVehicleImages(
                AppPreferenceManager().userToken,
                Locale.getDefault().language, vehicleId
            )
        }
    
    suspend fun checkUserCanUseVehicle(vehicleId: Int): ResultWrapper<Boolean> =
        safeApiCall(dispatcher) {
            vehicleClient.checkUserCanUseVehicle(
                AppPreferenceManager().userToken,
                Locale.getDefault().language, vehicleId
            )
        }
    
    /**
     * The reservation is made with the current user's token, and the response type carries the
     * reservation details.
     */
    suspend fun reserveFreeFloatingVehicle(vehicleId: Int): ResultWrapper<ResponseFreeFloatingVehicleReserved> =
        safeApiCall(dispatcher) {
            vehicleClient.reserveFreeFloatingVehicle(
                AppPreferenceManager().userToken,
                Locale.getDefault().language, vehicleId
            )
        }
    
    suspend fun cancelReserveFreeFloatingVehicle(vehicleId: Int): ResultWrapper<Boolean> =
        safeApiCall(dispatcher) {
            vehicleClient.cancelReserveFreeFloatingVehicle(
                AppPreferenceManager().userToken,
                Locale.getDefault().language, vehicleId
            )
        }
    
    /**
     * size and status are forwarded unchanged for the given rental.
     */
    suspend fun postCleanliness(
        status: String,
        size: Int,
        rentalId: Int
    ): ResultWrapper<ArrayList<String>> = safeApiCall(dispatcher) {
        vehicleClient.postCleanliness(
            AppPreferenceManager().userToken,
            Locale.getDefault().language, status, size, rentalId
        )
    }
    
    suspend fun getVehicleEquipment(vehicleId: Int): ResultWrapper<ArrayList<VehicleEquipment>> =
        safeApiCall(dispatcher) {
            vehicleClient.getVehicleEquipment(
                AppPreferenceManager().userToken,
                Locale.getDefault().language, vehicleId
            )
        }
    
    suspend fun getValidationList(vehicleId: Int): ResultWrapper<ArrayList<ValidationTask>> =
        safeApiCall(dispatcher) {
            vehicleClient.getValidationList(
                AppPreferenceManager().userToken,
                Locale.getDefault().language,
                vehicleId
            )
        }

    /**
     * A null dateStart or dateFinish is forwarded as is.
     */
    suspend fun getVehiclePenalizations(vehicleId: Int, dateStart: Long?, dateFinish: Long?): ResultWrapper<ArrayList<GenericObject>> =
        safeApiCall(dispatcher) {
            vehicleClient.getVehiclePenalizations(
                AppPreferenceManager().userToken,
                Locale.getDefault().language, vehicleId, dateStart, dateFinish
            )
        }

    /**
     * Drops the [VehicleSurvey] table from the DB storage.
     */
    suspend fun dropTable() {
        // Only the survey table is cleared. Images cached through vehicleDao are kept.
        vehicleSurveyDao.dropTable()
    }
}
