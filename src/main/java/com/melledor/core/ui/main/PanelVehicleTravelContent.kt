package com.melledor.core.ui.main

import androidx.compose.runtime.Composable
import com.melledor.core.compose.components.travel.PanelTravelCallbacks
import com.melledor.core.compose.components.travel.PanelVehicleTravel

/**
 * @param fragment With the fragment we create each PanelVehicleTravel that we want to
 * apply to our Compose components
 */
@Composable
fun PanelVehicleTravelContent(fragment : TravelMapFragment)
{
    PanelVehicleTravel(fragment.panelVehicleVM,
        PanelTravelCallbacks {
            // The panel callback only forwards to the fragment to show the key unlock device info.
            fragment.showKeyUnlockDeviceInfo()
        })
}
