/*
 * Turns each in-travel backend operation into a suspend call that returns a ResultWrapper, so
 * callers do not handle tokens, locale or threading. Every method wraps its inTravelService call
 * in safeApiCall on the IO dispatcher. All calls except the image upload read the access token
 * from a new AppPreferenceManager and send the device language. The class holds no mutable state,
 * so the methods can be called in any order. The one exception is the upload path: fetch upload
 * URLs by count, then send each file with uploadImage.
 */
package com.melledor.core.compose.travel.repository

import com.melledor.core.compose.travel.service.IInTravelService
import com.melledor.core.models.Payment
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Promotion
import com.melledor.core.models.TravelPhotos
import com.melledor.core.models.ValidationTask
import com.melledor.core.models.Vehicle
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.safeApiCall
import com.melledor.core.webservice.travel.ResponseFinishTravel
import com.melledor.core.webservice.travel.ResponseUserInTravel
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt or Dagger supplies the service and shares one instance per component; the only fields are
 * the injected service and the dispatcher.
 */
@Singleton
class InTravelRepository @Inject constructor(
	private val inTravelService: IInTravelService
)
{

	// Dispatcher
	private val dispatcher = Dispatchers.IO

	// ---- inTravel flow

	suspend fun getUserInTravel(): ResultWrapper<ResponseUserInTravel> = safeApiCall(dispatcher) {
		// The token and language are read again on each call, so a changed login or locale takes
		// effect on the next request without rebuilding the repository.
		inTravelService.getUserInTravel(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language
		)
	}

	/**
	 * Get fuel
	 */
	suspend fun getFuel(): ResultWrapper<Int> = safeApiCall(dispatcher) {
		// The service's result is passed through unchanged as an Int.
		inTravelService.getFuel(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language
		)
	}

	/**
	 * Get vehicle data
	 * @param vehicleId Int
	 */
	suspend fun getVehicle(vehicleId: Int?): ResultWrapper<Vehicle> = safeApiCall(dispatcher) {
		// A null vehicleId is forwarded as is; the service decides how to treat it.
		inTravelService.getVehicle(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language,
			vehicleId = vehicleId
		)
	}

	/**
	 * Get survey photos
	 * @param travelId Int
	 */
	suspend fun getPhotosSurvey(travelId: Int?): ResultWrapper<TravelPhotos> = safeApiCall(dispatcher) {
		// The travel id is passed to the service under its vehicleId argument.
		inTravelService.getPhotosSurvey(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language,
			vehicleId = travelId
		)
	}

	/**
	 * Get image upload urls
	 * @param size Int
	 */
	suspend fun getImageUploadPreassignedUrl(
		size: Int,
	): ResultWrapper<ArrayList<String>> = safeApiCall(dispatcher) {
		// The size argument is the number of upload URLs requested, for example 4 to get a list of
		// four URLs.
		inTravelService.getImageUploadPreassignedUrl(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language,
			size = size
		)
	}

	/**
	 * Upload single image
	 * @param url String
	 * @param image File
	 */
	suspend fun uploadImage(
		url: String,
		image: File,
	): ResultWrapper<Unit> = safeApiCall(dispatcher) {
		// The file is always sent as image/jpeg, whatever its real content or extension.
		val requestFile = image.asRequestBody("image/jpeg".toMediaTypeOrNull())
		// Development and demo builds upload without the explicit ACL
		if(AppPreferenceManager().getBuildConfig().contains("develop") ||
			AppPreferenceManager().getBuildConfig().contains("demo") ||
			AppPreferenceManager().getBuildConfig().contains("QADevelop")
		) {
			// This call sends neither the access token nor the language, only the raw file body to
			// the given URL.
			inTravelService.uploadImage(
				url = url,
				body = requestFile
			)
		} else {
			// The value is the storage-side canned ACL that gives the bucket owner full control of
			// the uploaded object.
			inTravelService.uploadImage(
				url = url,
				body = requestFile,
				header = "bucket-owner-full-control"
			)
		}
	}

	/**
	 * Confirm exterior photos on start
	 */
	suspend fun confirmExteriorPhotosOnStart(): ResultWrapper<Boolean> = safeApiCall(dispatcher) {
		// Takes no arguments; the server identifies the user from the token.
		inTravelService.confirmExteriorPhotosOnStart(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language
		)
	}

	/**
	 * Open vehicle
	 */
	suspend fun openVehicle(): ResultWrapper<Boolean> = safeApiCall(dispatcher) {
		// The Boolean result comes straight from the service.
		inTravelService.openVehicle(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language
		)
	}

	/**
	 * Close vehicle
	 */
	suspend fun closeVehicle(): ResultWrapper<Boolean> = safeApiCall(dispatcher) {
		// This is the counterpart of openVehicle and sends the same headers.
		inTravelService.closeVehicle(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language,
		)
	}




	// In travel extras

	/**
	 * Get validation list
	 * @param vehicleId Int
	 */
	suspend fun getValidationList(vehicleId: Int): ResultWrapper<ArrayList<ValidationTask>> = safeApiCall(dispatcher) {
		// Unlike getVehicle, vehicleId here is non-null.
		inTravelService.getValidationList(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language,
			vehicleId = vehicleId
		)
	}

	/**
	 * Get travel extra cost
	 */
	suspend fun getExtraCosts(): ResultWrapper<ArrayList<Payment>> = safeApiCall(dispatcher) {
		// Returns the list of extra-cost Payment entries exactly as the service gives them.
		inTravelService.getExtraCosts(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language
		)
	}

	/**
	 * Get user payment methods
	 * @param ownerId Int?
	 */
	suspend fun getUserPaymentMethods(ownerId: Int?): ResultWrapper<List<PaymentMethod?>> = safeApiCall(dispatcher) {
		// The user id comes from stored preferences, not from the caller, while ownerId may be
		// null.
		inTravelService.getUserPaymentMethods(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language,
			userId = AppPreferenceManager().getUserId(),
			ownerId = ownerId
		)
	}

	/**
	 * Get user owner promotions
	 * @param ownerId Int
	 */
	suspend fun getUserOwnerPromotions(ownerId: Int): ResultWrapper<ArrayList<Promotion>> = safeApiCall(dispatcher) {
		// ownerId is widened to Long because the service expects that type.
		inTravelService.getUserOwnerPromotions(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language,
			ownerId = ownerId.toLong()
		)
	}

	/**
	 * Stop travel
	 * @param vehicleId Int?
	 * @param comment String?
	 * @return ResultWrapper<ResponseFinishTravel>
	 */
	suspend fun stopTravel(vehicleId: Int?, comment: String?, rating: Int?, registeredFuel: Int?): ResultWrapper<ResponseFinishTravel> = safeApiCall(dispatcher) {
		// Currency is fixed to EUR, and a null comment is sent as an empty string while the other
		// nullable values are passed through.
		inTravelService.stopTravel(
			accessToken = AppPreferenceManager().getUserToken(),
			language = Locale.getDefault().language,
			currency = "EUR",
			userId = AppPreferenceManager().getUserId(),
			vehicleId = vehicleId,
			registeredFuel = registeredFuel,
			rating = rating,
			comment = comment ?: ""
		)
	}
}
