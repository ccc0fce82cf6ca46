/*
 * Wraps remote place calls and local place-search history behind one repository. Each remote
 * method builds a fresh AppPreferenceManager, reads the user token, takes the device language and
 * passes both to IPlaceService inside safeApiCall on the IO dispatcher, getting a ResultWrapper
 * back. History goes straight to PlaceSearchDao, and reads share one Flow made at construction.
 */
package com.melledor.core.repository.place

import com.melledor.core.db.dao.PlaceSearchDao
import com.melledor.core.db.models.PlaceSearch
import com.melledor.core.models.Country
import com.melledor.core.models.Place
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.place.IPlaceService
import com.melledor.core.webservice.safeApiCall
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class PlaceRepository(private val placeClient: IPlaceService,
                      private val placeSearchDao: PlaceSearchDao
) {

	/**
	 * Handed to every safeApiCall below, so the service calls run on Dispatchers.IO.
	 */
	private val dispatcher: CoroutineDispatcher = Dispatchers.IO

	/**
	 * Obtained once when the repository is built; getPlacesHistory hands out this same Flow rather
	 * than asking the DAO again.
	 */
	private val placesHistory: Flow<List<PlaceSearch>> = placeSearchDao.getPlacesHistory()

	suspend fun getMyPlaces(): ResultWrapper<ArrayList<Place>> =
		safeApiCall(dispatcher) {
			val userToken = AppPreferenceManager().getUserToken()
			// Of the remote calls, only getMyPlaces also sends the user id.
			val userId = AppPreferenceManager().getUserId()
			// Read on each call, so a locale change applies to the next request; for en_US this
			// gives "en".
			var locale = Locale.getDefault().language
			placeClient.getMyPlaces(userToken, locale, userId)
		}

	suspend fun editPlace(place: Place): ResultWrapper<Boolean> =
		safeApiCall(dispatcher) {
			var odsAppPreference = AppPreferenceManager()
			val userToken = odsAppPreference.getUserToken()
			var locale = Locale.getDefault().language
			placeClient.editPlace(userToken, locale, place)
		}

	suspend fun removePlaceFromFavorites(placeId: Int): ResultWrapper<Boolean> =
		safeApiCall(dispatcher) {
			var odsAppPreference = AppPreferenceManager()
			val userToken = odsAppPreference.getUserToken()
			var locale = Locale.getDefault().language
			placeClient.removePlaceFromFavorites(userToken, locale, placeId)
		}

	suspend fun addPlaceToFavorites(place: Place): ResultWrapper<Int> =
		safeApiCall(dispatcher) {
			var odsAppPreference = AppPreferenceManager()
			val userToken = odsAppPreference.getUserToken()
			var locale = Locale.getDefault().language
			placeClient.addPlaceToFavorites(userToken, locale, place)
		}

	suspend fun getCountries(): ResultWrapper<ArrayList<Country>> =
		safeApiCall(dispatcher) {
			var odsAppPreference = AppPreferenceManager()
			val userToken = odsAppPreference.getUserToken()
			var locale = Locale.getDefault().language
			placeClient.getCountries(userToken, locale)
		}



	/**
	 * Not wrapped in safeApiCall, so any exception from the DAO reaches the caller.
	 */
	suspend fun insertPlaceSearchIntoHistory(placeSearch: PlaceSearch){
		placeSearchDao.insert(placeSearch)
	}

	fun getPlacesHistory(): Flow<List<PlaceSearch>> = placesHistory

	/**
	 * Like the insert, this calls the DAO directly, with no safeApiCall or dispatcher switch.
	 */
	suspend fun dropTable(){
		placeSearchDao.dropTable()
	}
}
