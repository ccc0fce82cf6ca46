/*
 * Builds the in-travel action panel by giving ActionsInTravel the fragment's panel view model and
 * five callbacks, matched to ActionsInTravelCallbacks by position. The first cancels the
 * fragment's timer and opens DamagesActivity for the current travel vehicle; the other four hand
 * off to fragment methods.
 */
package com.melledor.core.ui.main

import android.content.Intent
import androidx.compose.runtime.Composable
import com.melledor.core.compose.components.travel.ActionsInTravelCallbacks
import com.melledor.core.compose.components.travel.ActionsInTravel
import com.melledor.core.compose.damages.DamagesActivity
import java.io.Serializable

/**
 * @param fragment With the fragment we create each ActionsInTravel that we want to apply to our compose components
 */
@Composable
fun ActionsInTravelContent(fragment : TravelMapFragment)
{
    ActionsInTravel(fragment.panelVehicleVM,
        ActionsInTravelCallbacks(
            {
                fragment.timer.cancel()
                // The timer is cancelled even when no travel vehicle is present, in which case no
                // activity is launched.
                fragment.mainAppVM.travelVehicle.value?.let {
                    val intent = Intent(fragment.requireContext(), DamagesActivity::class.java)
                    intent.putExtra("vehicleId", it.id)
                    intent.putExtra("regNumber", it.regNumber)
                    // The cast to Serializable? makes Kotlin pick the Serializable overload of
                    // putExtra, so the model can be stored in the intent.
                    intent.putExtra("model", it.model as Serializable?)
                    // The type code is null when either the model or its type is null.
                    intent.putExtra("type", it.model?.type?.code)
                    fragment.startActivity(intent)
                }
            },
            {
                fragment.openVehicleByNetwork()
            },
            {
                fragment.closeVehicleByNetwork()
            },
            {
                fragment.goToBluetoothActivity()
            },
            {
                fragment.supportButtonClick()
            }))
}
