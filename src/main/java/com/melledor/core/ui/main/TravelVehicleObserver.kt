package com.melledor.core.ui.main

import androidx.lifecycle.Observer
import com.melledor.core.models.Vehicle
import com.melledor.core.webservice.ResultWrapper

/**
 * Invoked when travel vehicle changed.
 * It updates the textView of the total distance travelled with the vehicle.
 */
class TravelVehicleObserver(private val fragment : TravelMapFragment) : Observer<ResultWrapper<Vehicle?>>
{
    override fun onChanged(value: ResultWrapper<Vehicle?>)
    {
        // Non-Success results leave the text view unchanged; a successful null vehicle passes a
        // null distance.
        if(value is ResultWrapper.Success<Vehicle?>)
            fragment.setTravelledDistanceTextView(value.value?.travelKm)
    }
}
