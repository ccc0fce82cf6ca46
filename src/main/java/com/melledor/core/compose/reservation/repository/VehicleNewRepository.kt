/*
 * Wraps the vehicle reservation service for callers that expect a ResultWrapper. Each network call
 * reads the user token and device language when it runs and goes through safeApiCall on the IO
 * dispatcher. Owner and brand logos are checked first in their DAOs by identifier and checksum,
 * and fetched and stored only on a miss. An owner logo takes a second request, whose bytes are
 * turned into Base64 before storing. A vehicle survey can also be saved locally, with null fields
 * replaced by defaults.
 */
package com.melledor.core.compose.reservation.repository

import com.melledor.core.compose.reservation.service.IVehicleNewService
import com.melledor.core.db.dao.BrandDao
import com.melledor.core.db.dao.OwnerDao
import com.melledor.core.db.dao.VehicleSurveyDao
import com.melledor.core.db.models.Brand
import com.melledor.core.db.models.Owner
import com.melledor.core.db.models.VehicleSurvey as VehicleSurveyVS
import com.melledor.core.models.Damage
import com.melledor.core.models.GenericObject
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.models.VehicleMap
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.repository.extensions.toJSONString
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.safeApiCall
import com.melledor.core.webservice.travel.ResponseStartTravel
import com.melledor.core.webservice.vehicle.ResponseFreeFloatingVehicleReserved
import com.google.android.gms.maps.model.LatLng
import com.melledor.core.webservice.BAD_REQUEST
import com.melledor.core.webservice.NOT_FOUND

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import retrofit2.Response

/**
 * Only brandDao and vehicleNewService are internal; ownerDao and vehicleSurveyDao are used only
 * inside this class.
 */
class VehicleNewRepository @Inject constructor(
    internal val vehicleNewService: IVehicleNewService,
    internal val brandDao: BrandDao,
    private val ownerDao: OwnerDao,
    private val vehicleSurveyDao: VehicleSurveyDao
) {

    /**
     * Every safeApiCall here gets this dispatcher, so the blocking execute() in
     * downloadImageFromS3 also runs on IO threads.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getVehicle(vehicleId: Int): ResultWrapper<Vehicle> =
        safeApiCall(dispatcher ) {
            // The token and language are read on every call, not cached, so a new login or locale
            // change applies to the next request.
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            vehicleNewService.getVehicle(userToken, userLanguage, vehicleId)
        }

    suspend fun getOwnerImageWrapper(
        id: Int,
        photoChecksum: Long
    ): ResultWrapper<ImageWrapper> {

        // A locally stored logo with a matching checksum avoids the network call
        val owner = ownerDao.getOwner(id, photoChecksum)
        // The checksum is part of the lookup, so when the caller passes a different checksum this
        // path is skipped and the logo is fetched again.
        if (owner != null) {
            val result = ImageWrapper(owner.logo, owner.photoChecksum.toString())
            // The 200 status is set here for a local hit; no response exists on this path.
            return ResultWrapper.Success(200, result)
        }

        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            val response = vehicleNewService.getOwnerImageWrapper(userToken, userLanguage, id)
            // With no body, result stays null; the block returns Response.success either way, so
            // the caller gets the downloaded wrapper or a success holding null.
            val result = response.body()?.let {
                // The checksum from the response is converted to Long so the stored owner is keyed
                // the same way as the local lookup above.
                downloadImageFromS3(id, it.logo, it.photoChecksum.toLong())
            }
            Response.success(result)
        }
    }

    suspend fun getVehicleEquipment(vehicleId: Int): ResultWrapper<ArrayList<VehicleEquipment>> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            vehicleNewService.getVehicleEquipment(userToken, userLanguage, vehicleId)
        }

    suspend fun getVehicleImages(vehicleId: Int): ResultWrapper<ArrayList<String>> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            vehicleNewService.getVehicleImages(userToken, userLanguage, vehicleId)
        }

    suspend fun getReservedVehicle(): ResultWrapper<VehicleMap> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            // Unlike the other calls, this one passes named arguments, auth and idioma, and has no
            // vehicle id.
            vehicleNewService.getReservedVehicle(auth = userToken, idioma = userLanguage)
        }

    suspend fun checkUserCanUseVehicle(vehicleId: Int): ResultWrapper<Boolean> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            vehicleNewService.checkUserCanUseVehicle(userToken, userLanguage, vehicleId)
        }

    /**
     * This method does not use safeApiCall or the IO dispatcher, so the insert runs in the
     * caller's coroutine context.
     */
    suspend fun setVehicleInDatabase(vehicle: VehicleSurvey): ResultWrapper<Boolean> {
        return try {

            // Null fields become defaults: a survey with vehicleId null and numPhotos null is
            // stored with id -1 and numPhotos 0, and null strings become empty.
            val databaseVehicle = VehicleSurveyVS(
                id = vehicle.vehicleId ?: -1,
                type = vehicle.type ?: "",
                name = vehicle.name ?: "",
                regNumber = vehicle.regNumber ?: "",
                supportPhone = vehicle.supportPhone ?: "",
                numPhotos = vehicle.numPhotos ?: 0,
                fuelType = vehicle.fuelType ?: "",
                reserveType = vehicle.reserveType ?: "",
                lockIdRuptela = vehicle.lockIdRuptela ?: "",
                fuelMaxCapacity = vehicle.fuelMaxCapacity ?: 0.0,
                deviceConnectionType = vehicle.deviceConnectionType ?: "",
                deviceUUID = vehicle.deviceUUID ?: "",
                enableImmobilizer = vehicle.enableImmobilizer ?: 0,
                deviceModelType = vehicle.deviceModelType ?: ""
            )

            vehicleSurveyDao.insertVehicle(databaseVehicle)

            return ResultWrapper.Success(200, true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from building or inserting the entity is reported as BAD_REQUEST, with
            // its stack trace printed.
            ResultWrapper.Error(BAD_REQUEST)
        }
    }

    suspend fun startTravel(
        vehicleId: Int,
        vehicleQr: String?,
        point: LatLng?,
        pin: String?
    ): ResultWrapper<ResponseStartTravel> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            // The location is sent as a JSON string; a null point stays null and is passed through
            // that way.
            val pointString = point?.toJSONString()
            vehicleNewService.startTravel(userToken, userLanguage, vehicleId, vehicleQr, pointString, pin)
        }

    suspend fun getBrandImageWrapper(code: String, photoChecksum: Long): ResultWrapper<ImageWrapper> {

        // A locally stored logo with a matching checksum avoids the network call
        val brand = brandDao.getBrand(code, photoChecksum)
        if (brand != null) {
            val result = ImageWrapper(brand.logo, brand.photoChecksum.toString())
            return ResultWrapper.Success(200, result)
        }

        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            val response = vehicleNewService.getBrandImage(userToken, userLanguage, code)
            // Unlike the owner path, the brand logo in the response is stored as is, with no
            // second download, and the original response is returned unchanged.
            response.body()?.let {
                val brandToSave = Brand(code, it.logo, it.photoChecksum.toLong())
                brandDao.insertBrand(brandToSave)
            }
            response
        }
    }

    /**
     * Called only from inside the safeApiCall block of getOwnerImageWrapper.
     */
    private suspend fun downloadImageFromS3(
        id: Int,
        logo: String,
        photoChecksum: Long
    ): ImageWrapper? {

        // Call for the image
        val pictureCall = vehicleNewService.getOwnerImageS3(logo).execute()
        // The execute() call and this body read sit outside the try, so failures there reach the
        // caller's safeApiCall. Only failures in conversion or storage below are turned into null.
        val bytes = pictureCall.body()!!.bytes()
        try {
            val image: String = BitmapUtil.convertImageToBase64(bytes)
            // A blank Base64 result is not cached and yields null.
            if (image.isNotBlank()) {
                // The owner is stored with the checksum from the service, so a later call with
                // that checksum is answered from the DAO.
                ownerDao.insertOwner(Owner(id, image, photoChecksum))
                return ImageWrapper(image, photoChecksum.toString())
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Both dates are nullable here and passed through as given; the category variant below
     * requires both.
     */
    suspend fun getVehiclePenalizations(
        vehicleId: Int,
        dateStart: Long?,
        dateFinish: Long?
    ): ResultWrapper<java.util.ArrayList<GenericObject>> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            vehicleNewService.getVehiclePenalizations(userToken, userLanguage, vehicleId, dateStart, dateFinish)
        }

    suspend fun getCategoryPenalizations(
        categoryId: Int,
        dateStart: Long,
        dateFinish: Long
    ): ResultWrapper<java.util.ArrayList<GenericObject>> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            vehicleNewService.getCategoryPenalizations(userToken, userLanguage, categoryId, dateStart, dateFinish)
        }

    /**
     * Returns the service's reservation response unchanged; the cancel call below takes the same
     * vehicle id.
     */
    suspend fun reserveFreeFloatingVehicle(vehicleId: Int): ResultWrapper<ResponseFreeFloatingVehicleReserved> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            vehicleNewService.reserveFreeFloatingVehicle(userToken, userLanguage, vehicleId)
        }


    suspend fun cancelReserveFreeFloatingVehicle(vehicleId: Int): ResultWrapper<Boolean> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            vehicleNewService.cancelReserveFreeFloatingVehicle(userToken, userLanguage, vehicleId)
        }

    suspend fun getVehicleDamages(vehicleId: Int): ResultWrapper<java.util.ArrayList<Damage>> =
        safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            vehicleNewService.getVehicleDamages(userToken, userLanguage, vehicleId)
        }

    suspend fun getDamageImagesRental(damageId: Int): ResultWrapper<java.util.ArrayList<String>> {
        // An id of 0 ends here with NOT_FOUND and an empty message, and no request is made.
        if (damageId == 0) {
            return ResultWrapper.Error(NOT_FOUND, "")
        }
        return safeApiCall(dispatcher) {
            val userToken = AppPreferenceManager().userToken
            val userLanguage = Locale.getDefault().language
            val response = vehicleNewService.getDamageImages(userToken, userLanguage, damageId)
            // Only the body is kept and rewrapped as a success, so an error response, whose
            // Retrofit body() is null, reaches the caller as a success with null data.
            Response.success(response.body())
        }
    }
}
