/*
 * Hosts a Compose availability screen for one vehicle. The user picks pick-up and return slots
 * through CheckAvailabilityActivity, and the fragment then checks whether the vehicle can be
 * reserved for that range. Vehicle details go from the fragment arguments into
 * CheckAvailabilityViewModel in onCreate, and the screen reports events back through
 * AvailabilityTypeSelected and AvailabilityCheckRequested. Slot results return through an
 * activity-result contract and are stored as start or finish data. The reservation check observes
 * LiveData from MainViewModel: loading shows a progress dialog, success opens
 * CreateReserveActivity, and errors show dialogs that may write dates back into MainViewModel.
 */
package com.melledor.core.compose.main.ui.availability

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.melledor.core.R
import com.melledor.core.compose.main.ui.CheckAvailabilityActivity
import com.melledor.core.compose.main.ui.CheckAvailabilityResult
import com.melledor.core.compose.reservation.ui.CreateReserveActivity
import com.melledor.core.databinding.AvailabilityFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.ReservationAvailability
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.mapLists.viewmodel.CheckAvailabilityViewModel
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melledor.core.webservice.NOT_ACCEPTABLE
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class AvailabilityFragment: Hilt_AvailabilityFragment() {

    private val availabilityVM: CheckAvailabilityViewModel by viewModels()
    private val mainVM: MainViewModel by viewModel()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AvailabilityFragmentBinding

    /**
     * Registered while the fragment is being constructed, because the Activity Result API needs
     * registration before the fragment starts. An unsuccessful result tells the view model to
     * cancel instead of storing any slot data.
     */
    private val availabilityContract =
        registerForActivityResult(CheckAvailabilityActivity.Contract()) { result ->
            if (result.success) this.setCheckAvailability(result)
            else availabilityVM.setCancelCheckAvailability()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.availability_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to 0 for the id and to an empty string for the texts.
        val vhID = arguments?.getInt("vehicleId")?:0
        val vhMdl = arguments?.getString("model")?:""
        val vhReg = arguments?.getString("regNumber")?:""
        // The id is kept as a Long in the view model and converted back to Int when the
        // availability check runs.
        availabilityVM.setVehicleId((arguments?.getInt("vehicleId")?:0).toLong())
        availabilityVM.setVehicleReserveDetail(vhID, vhReg, vhMdl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each callback object keeps a reference to this fragment, so events from the Compose
        // screen are routed back to its internal methods.
        binding.availabilityCompose.setContent {
            F2GTheme {
                AvailabilityScreen(
                    availabilityVM,
                    AvailabilityTypeSelected(this@AvailabilityFragment),
                    AvailabilityCheckRequested(this@AvailabilityFragment)
                )
            }
        }
    }

    internal fun onCheckAvailabilityPickUp(type: String) {
        // The saved owner time zone is filled in only when the current value is blank. A null
        // value makes the check evaluate to null rather than true, so it is left unchanged.
        if (availabilityVM.timeZoneOwner.value?.isBlank() == true) {
            availabilityVM.setTimeZoneOwner(AppPreferenceManager().getOwnerTimeZone())
        }
        val checkAvailabilityData = availabilityVM.getCheckAvailabilityData(type)
        availabilityContract.launch(checkAvailabilityData)
    }

    internal fun onCheckAvailabilityDevolution(type: String) {
        if (availabilityVM.timeZoneOwner.value?.isBlank() == true) {
            availabilityVM.setTimeZoneOwner(AppPreferenceManager().getOwnerTimeZone())
        }
        // A return slot needs a pick-up slot first. A null or 0 start timestamp shows the "no
        // pick-up selected" alert instead of opening the picker.
        if (availabilityVM.timestampStart.value == null || availabilityVM.timestampStart.value == 0L) {
            availabilityVM.setIsVisibleAlertNoPickUpSelected(true)
        } else {
            val checkAvailabilityData = availabilityVM.getCheckAvailabilityData(type)
            availabilityContract.launch(checkAvailabilityData)
        }
    }

    private fun setCheckAvailability(data: CheckAvailabilityResult) {
        // isBranchFinishSelected decides whether the result fills the return side or the pick-up
        // side, and checkReviewingDates then re-evaluates the pair.
        if (availabilityVM.isBranchFinishSelected.value == true) {
            availabilityVM.setFinishAvailabilityData(data) {}
        } else {
            availabilityVM.setStartAvailabilityData(data) {}
        }
        availabilityVM.checkReviewingDates()
    }

    /**
     * Every call creates a new progress dialog and a new observer. The observer is bound to
     * viewLifecycleOwner, so it stops when the view is destroyed. An unset vehicle id is sent as
     * 0, and the timestamps may be sent as null.
     */
    internal fun checkVehicleSelectedScheduledReserveAvailability() {
        val progressDialogFragment = ProgressDialogFragment.newInstance()
        mainVM.checkVehicleAvailability(
            availabilityVM.vehicleId.value?.toInt()?:0,
            availabilityVM.timestampStart.value,
            availabilityVM.timestampFinish.value,
            AppPreferenceManager().getOwnerTimeZone()
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> progressDialogFragment.showNotCancelable(
                    childFragmentManager,
                    "VehicleList"
                )

                is ResultWrapper.Success -> setVehicleReserveAvailabilitySuccess(
                    progressDialogFragment,
                    result,
                    availabilityVM.vehicleId.value?.toInt()?:0,
                    availabilityVM.timestampStart.value,
                    availabilityVM.timestampFinish.value
                )
                is ResultWrapper.Error -> setVehicleReserveAvailabilityError(
                    progressDialogFragment,
                    result,
                    availabilityVM.timestampStart.value,
                    availabilityVM.timestampFinish.value
                )
            }
        }
    }

    internal fun setVehicleReserveAvailabilitySuccess(
        progressDialogFragment: ProgressDialogFragment,
        result: ResultWrapper.Success<ReservationAvailability>,
        vehicleId: Int?,
        dateStart: Long?,
        dateFinish: Long?
    ) {
        // Each value in ReservationPriceInfo is passed by position except the named ones. The
        // owner from preferences is supplied twice, as ownerId and as idOwner. The price info and
        // the availability result travel to CreateReserveActivity under the extras keys
        // "reservationPriceInfo" and "reservationAvailability".
        progressDialogFragment.dismiss()
        val data = result.value
        val intent = Intent(requireContext(), CreateReserveActivity::class.java)
        intent.putExtra(
            "reservationPriceInfo",
            ReservationPriceInfo(
                vehicleId,
                ownerId = AppPreferenceManager().getOwner(),
                dateStart = dateStart,
                dateFinish = dateFinish,
                -1,
                AppPreferenceManager().getOwnerTimeZone(),
                false,
                null,
                false,
                false,
                -1,
                -1,
                -1,
                idOwner = AppPreferenceManager().getOwner(),
            )
        )
        intent.putExtra("reservationAvailability", data)

        startActivity(intent)
    }

    internal fun setVehicleReserveAvailabilityError(
        progressDialogFragment: ProgressDialogFragment?,
        result: ResultWrapper.Error,
        dateStart: Long?,
        dateFinish: Long?
    ) {
        progressDialogFragment?.dismiss()
        // A NOT_ACCEPTABLE code means the vehicle is unavailable for the range and gets its own
        // dialog. Every other error code gets the generic error dialog.
        when (result.code) {
            NOT_ACCEPTABLE -> {
                showNotAvailableVehicleDialog(dateStart, dateFinish)
            }
            else -> with(MaterialDialog) {
                val builder = MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                // When the error carries no message, the localized generic error text is shown
                // instead.
                builder.message(result.error ?: "errors.generic".localized())
                builder.positiveButton("mobile.common.ok".localized().uppercase()) {
                    // Pressing OK resets the MainViewModel dates to 0, except when the date range
                    // is already visible.
                    if (availabilityVM.isVisibleDateRange.value != true) {
                        mainVM.dateStart.value = 0
                        mainVM.dateFinish.value = 0
                    }
                }
                builder.create()
                    .show()
            }
        }
    }

    private fun showNotAvailableVehicleDialog(dateStart: Long?, dateFinish: Long?) {
        val vehicleNotAvailableBq = "mobile.commonErrors.vehicleNotAvailableBq".localized()
        with(MaterialDialog) {
            val builder = MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_triangle_fill)
            builder.message(vehicleNotAvailableBq)
            // Pressing "yes" copies the rejected start and finish into MainViewModel and shows the
            // date range. The "no" button is given no action.
            builder.positiveButton("common.yes".localized()) {
                mainVM.dateStart.value = dateStart
                mainVM.dateFinish.value = dateFinish
                availabilityVM.setVisibleDateRange(true)
            }
            builder.negativeButton("common.no".localized())
            builder.create()
                .show()
        }
    }

    companion object {
        /**
         * Only vehicleId and model are put into the arguments. onCreate reads them back, and it
         * also looks for "regNumber".
         */
        @JvmStatic
        fun newInstance(vehicleId: Int, model: String): AvailabilityFragment {
            val fragment = AvailabilityFragment()
            val args = Bundle()
            args.putInt("vehicleId", vehicleId)
            args.putString("model", model)
            fragment.arguments = args
            return fragment
        }
    }
}
