/*
 * Wraps PlaceRepository calls in LiveData. Each call builds a new liveData block, which runs once
 * it has an active observer and emits the repository's ResultWrapper.
 */
package com.melledor.core.viewmodel.place

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.melledor.core.models.Place
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.webservice.ResultWrapper
import java.util.ArrayList

class MyPlacesViewModel(private val placeRepository: PlaceRepository) : ViewModel() {

    //region Place

    fun getMyPlaces() : LiveData<ResultWrapper<ArrayList<Place>>> = liveData {
        // Loading is emitted first so observers can show progress while the suspending repository
        // call runs.
        emit(ResultWrapper.Loading)
        val result = placeRepository.getMyPlaces()
        emit(result)
    }

    fun removePlaceFromFavorites(placeId: Int) : LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)
        val result = placeRepository.removePlaceFromFavorites(placeId)
        emit(result)
    }

    fun addPlaceToFavorites(place: Place) : LiveData<ResultWrapper<Int>> = liveData {
        emit(ResultWrapper.Loading)
        val result = placeRepository.addPlaceToFavorites(place)
        emit(result)
    }

    /**
     * Unlike the other three calls, this one emits no Loading state, so observers receive only the
     * final result.
     */
    fun editPlace(place: Place) : LiveData<ResultWrapper<Boolean>>  = liveData {
        val result = placeRepository.editPlace(place)
        emit(result)
    }
    //endregion

}
