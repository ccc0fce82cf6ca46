/*
 * Shows the user's reservations and subscriptions as a Compose screen inside a view-binding
 * layout, and opens a detail activity when an item is tapped. All three view models are scoped to
 * the hosting activity, so their state is shared with the activity's other screens. Loading starts
 * when the view is created and runs again on every resume. The user location falls back to a fixed
 * point when none is known.
 */
package com.melledor.core.ui.reservation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melledor.core.compose.reservation.ui.ReservesAndSubscriptions
import com.melledor.core.compose.reservation.ui.ReservesAndSubscriptionsCallbacks
import com.melledor.core.compose.reservation.viewmodel.ReservesViewModel
import com.melledor.core.compose.reservation.viewmodel.SubscriptionsViewModel
import com.melledor.core.compose.subscriptions.ui.SubscriptionCreatedActivity
import com.melledor.core.databinding.ReservesAndSubscriptionsFragmentBinding
import com.melledor.core.utils.MapsUtil
import com.melledor.core.utils.compose.Fli2goAppTheme
import com.melledor.core.viewmodel.main.MainAppViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ReservesAndSubscriptionsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws.
     */
    private var _binding: ReservesAndSubscriptionsFragmentBinding? = null
    internal val reservesViewModel: ReservesViewModel by activityViewModel()
    internal val subscriptionsViewModel: SubscriptionsViewModel by activityViewModel()
    private val mainAppViewModel: MainAppViewModel by activityViewModel()

    private val binding: ReservesAndSubscriptionsFragmentBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReservesAndSubscriptionsFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid keeping the old
        // view hierarchy alive.
        _binding = null
    }

    /**
     * Reloads each time the screen returns to the foreground, for example after a detail activity
     * closes. On first display this also runs after onViewCreated, so both loads are requested
     * twice.
     */
    override fun onResume() {
        super.onResume()
        reservesViewModel.getReservations()
        subscriptionsViewModel.getSubscriptionsOfUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reservesViewModel.getReservations()
        subscriptionsViewModel.getSubscriptionsOfUser()
        // The location is read once, at view creation. Later changes to userLatLng are not passed
        // on.
        subscriptionsViewModel.setUserLocation(mainAppViewModel.userLatLng.value ?: MapsUtil.latLngMadrid)

        binding.reservesAndSubscriptionsCompose.setContent {
            Fli2goAppTheme {
                ReservesAndSubscriptions(
                    reservesViewModel = reservesViewModel,
                    subscriptionsViewModel = subscriptionsViewModel,
                    reservesAndSubscriptionsCallbacks = ReservesAndSubscriptionsCallbacks(
                        onReserveDetail = { reservationId, vehicleId ->
                            Intent(
                                requireContext(),
                                ReserveDetailActivity::class.java
                            ).apply {
                                // These extra keys must match the ones ReserveDetailActivity
                                // reads.
                                putExtra("reservationId", reservationId)
                                putExtra("vehicleId", vehicleId)
                            }.also(::startActivity)
                        },
                        onSubscriptionDetail = { subscriptionId ->
                            Intent(
                                requireContext(),
                                SubscriptionCreatedActivity::class.java
                            ).apply {
                                // Set to true for every tap on a subscription item.
                                putExtra("isSubscriptionCreated", true)
                                putExtra("id", subscriptionId)
                            }.also(::startActivity)
                        }
                    )
                )
            }
        }
    }
}
