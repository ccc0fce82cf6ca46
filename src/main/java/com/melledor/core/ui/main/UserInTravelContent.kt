/*
 * Shows a themed outline button whose label depends on the subscription flag. Tapping it sets
 * showTravelDetail to true and then notifies callbackFinishTravel, if one is set.
 */
package com.melledor.core.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.buttons.ErrorOutlineButton
import com.melledor.core.ui.theme.F2GTheme

@Composable
fun UserInTravelContent(fragment : TravelMapFragment)
{
    // The state starts as false until the LiveData emits, so the first frame shows the
    // non-subscription label.
    val isSubscription = fragment.mainVM.isSubscription.observeAsState(false)

    F2GTheme {
        ErrorOutlineButton(
            text = localized(if(isSubscription.value) "finalizeSubscription" else "issueActions.FIN"),
            onClick = {
                fragment.mainAppVM.showTravelDetail.value = true
                fragment.callbackFinishTravel?.showTravelDetail()
            }
        )
    }
}
