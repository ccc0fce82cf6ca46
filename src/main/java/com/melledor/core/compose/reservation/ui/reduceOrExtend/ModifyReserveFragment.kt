/*
 * Shows a bottom sheet where the user changes the start and finish dates of an existing
 * reservation, either extending it or reducing it. newInstance puts the reservation's ids, dates
 * and mode into the arguments, and onCreate copies them into ModifyReserveViewModel. The Compose
 * sheet observes the view model's current and original dates. A detail tap launches the extend or
 * reduce activity through a registered result contract, and a successful result writes the new
 * dates back into the view model. Paying opens PayReduceOrExtendFragment, whose dismissal closes
 * this sheet and forwards the outcome to the listener set with setOnReduceOrExtendDismiss.
 */
package com.melledor.core.compose.reservation.ui.reduceOrExtend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.melledor.core.R
import com.melledor.core.compose.reservation.ui.extend.ExtendReserveActivity
import com.melledor.core.compose.reservation.ui.extend.ModifyReserveData
import com.melledor.core.compose.reservation.ui.extend.PayReduceOrExtendFragment
import com.melledor.core.compose.reservation.ui.reduce.ReduceReserveActivity
import com.melledor.core.compose.reservation.ui.reduce.ReduceReserveData
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel
import com.melledor.core.databinding.ModifyReserveFragmentBinding
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.theme.F2GTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone

@AndroidEntryPoint
class ModifyReserveFragment : Hilt_ModifyReserveFragment(), PayReduceOrExtendFragment.OnReduceOrExtendDismissListener {
    /**
     * The host implements this to learn that the pay flow ended; the error flag and message are
     * passed on unchanged from PayReduceOrExtendFragment.
     */
    interface OnModifyDismissListener {
        fun onModifyDismiss(isError: Boolean, message: String)
    }
    private lateinit var binding: ModifyReserveFragmentBinding
    private val modifyReserveVM: ModifyReserveViewModel by viewModels()
    /**
     * This is lateinit, so if setOnReduceOrExtendDismiss is never called, onReduceOrExtendDismiss
     * throws UninitializedPropertyAccessException when it reads this.
     */
    private lateinit var callbackOnReduceOrExtend : OnModifyDismissListener
    fun setOnReduceOrExtendDismiss(callback: OnModifyDismissListener) {
        callbackOnReduceOrExtend = callback
    }
    /**
     * Opens the sheet fully expanded and skips the collapsed state so all content shows at once.
     * If the dialog or container is missing, the safe calls make this a no-op. Assigning
     * layoutParams back to itself makes the view request a layout, so the WRAP_CONTENT height set
     * inside the block takes effect.
     */
    override fun onStart() {
        super.onStart()
        (dialog?.findViewById<View>(R.id.container_bottom_sheet)?.also {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })?.also { it.layoutParams = it.layoutParams }
    }

    companion object {
        private const val RESERVATION_ID = "reservationId"
        private const val VEHICLE_ID = "vehicleId"
        private const val CATEGORY_ID = "categoryId"
        private const val RENTAL_ID = "rentalId"
        private const val BRANCH_START_ID = "branchStartId"
        private const val BRANCH_FINISH_ID = "branchFinishId"
        private const val DATE_START = "dateStart"
        private const val DATE_FINISH = "dateFinish"
        private const val IS_EXTEND = "isExtend"

        @JvmStatic
        fun newInstance(modifyReserve: ModifyReserveContract) =
            ModifyReserveFragment().apply {
                // Null fields get sentinels so that every key always holds a value: -1 for ids and
                // 0 for dates. For example, a null vehicleId is stored as -1L.
                arguments = Bundle().apply {
                    putInt(RESERVATION_ID, modifyReserve.reservationId ?: -1)
                    putLong(VEHICLE_ID, modifyReserve.vehicleId ?: -1L)
                    putLong(CATEGORY_ID, modifyReserve.categoryId ?: -1L)
                    putLong(RENTAL_ID, modifyReserve.rentalId ?: -1L)
                    putLong(BRANCH_START_ID, modifyReserve.branchStartId ?: -1L)
                    putLong(BRANCH_FINISH_ID, modifyReserve.branchFinishId ?: -1L)
                    putLong(DATE_START, modifyReserve.dateStart ?: 0L)
                    putLong(DATE_FINISH, modifyReserve.dateFinish ?: 0L)
                    putBoolean(IS_EXTEND, modifyReserve.isExtendReserve)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments exist; a fragment not built through newInstance leaves the view
        // model untouched. Bundle getters return 0 or false for absent keys.
        arguments?.let {
            modifyReserveVM.setReservationId(it.getInt(RESERVATION_ID))
            modifyReserveVM.setVehicleId(it.getLong(VEHICLE_ID))
            modifyReserveVM.setCategoryId(it.getLong(CATEGORY_ID))
            modifyReserveVM.setRentalId(it.getLong(RENTAL_ID))
            modifyReserveVM.setBranchStartId(it.getLong(BRANCH_START_ID))
            modifyReserveVM.setBranchFinishId(it.getLong(BRANCH_FINISH_ID))
            modifyReserveVM.setDateStart(it.getLong(DATE_START))
            modifyReserveVM.setDateFinish(it.getLong(DATE_FINISH))
            modifyReserveVM.setIsExtendReserve(it.getBoolean(IS_EXTEND))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.modify_reserve_fragment, container, false)
        // Ties data binding observers to the view's lifecycle rather than the fragment's, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.modifyReserveCompose.setContent {
            F2GTheme {
                // Each observeAsState recomposes the sheet when its LiveData changes; the value is
                // null until the first emission.
                val dateStart by modifyReserveVM.dateStart.observeAsState()
                val dateFinish by modifyReserveVM.dateFinish.observeAsState()
                val dateStartOriginal by modifyReserveVM.originalDateStart.observeAsState()
                val dateFinishOriginal by modifyReserveVM.originalDateFinish.observeAsState()
                // Pick-up is unavailable when dateStart is earlier than the current epoch millis;
                // a null start counts as 0, which is always earlier, so it disables pick-up. The
                // extend or reduce action is enabled only once either date differs from its
                // original. In onClickDetail, a null isExtendReserve takes the reduce path. In
                // onPay, a null reservationId becomes 0 and a null mode defaults to extend.
                ModifyReserveBottomSheet(
                    dateStart = dateStart,
                    dateFinish = dateFinish,
                    isPickUpAvailable = !((dateStart ?: 0L) < Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone)).timeInMillis),
                    isEnabledExtendOrReduce = dateStart != dateStartOriginal || dateFinish != dateFinishOriginal,
                    onDismiss = { dismiss() },
                    onClickDetail = { type ->
                                if (modifyReserveVM.isExtendReserve.value == true) extendReserve(type)
                                else reduceReserve(type)
                    },
                    onPay = {
                        PayReduceOrExtendFragment.newInstance(
                            reservationId = modifyReserveVM.reservationId.value ?: 0,
                            owner = AppPreferenceManager().owner,
                            dateStart = modifyReserveVM.dateStart.value ?: 0L,
                            dateFinish = modifyReserveVM.dateFinish.value ?: 0L,
                            ownerTimeZone = AppPreferenceManager().ownerTimeZone,
                            isExtendReserve = modifyReserveVM.isExtendReserve.value ?: true
                        )
                            .apply {
                                // Registers this fragment so that the pay sheet's dismissal
                                // reaches onReduceOrExtendDismiss.
                                setOnReduceOrExtendDismiss(this@ModifyReserveFragment)
                            }
                            .show(parentFragmentManager, "ExtrasAndAdditionalServices")
                    }
                )
            }
        }
    }

    /**
     * Fixes the mode to extend, then sends the current view model values to the extend activity.
     * Long ids are narrowed with toInt, so -1L arrives as -1. Only the type "PIC" sets
     * isFromPickUp; any other string means it is false.
     */
    private fun extendReserve(type: String) {
        modifyReserveVM.setIsExtendReserve(true)
        checkExtensionContract.launch(
            ModifyReserveData(
                categoryId = modifyReserveVM.categoryId.value?.toInt(),
                vehicleId = modifyReserveVM.vehicleId.value?.toInt(),
                rentalId = modifyReserveVM.rentalId.value?.toInt(),
                branchStartId = modifyReserveVM.branchStartId.value?.toInt(),
                branchFinishId = modifyReserveVM.branchFinishId.value?.toInt(),
                dateStart = modifyReserveVM.dateStart.value,
                dateFinish = modifyReserveVM.dateFinish.value,
                isFromPickUp = type == "PIC",
                isReviewingDates = false
            )
        )
    }

    /**
     * Mirrors extendReserve for reduction: it sets the mode to reduce and passes isExtendReserve
     * false explicitly in the request.
     */
    private fun reduceReserve(type: String) {
        modifyReserveVM.setIsExtendReserve(false)
        checkReductionContract.launch(
            ReduceReserveData(
                categoryId = modifyReserveVM.categoryId.value?.toInt(),
                vehicleId = modifyReserveVM.vehicleId.value?.toInt(),
                rentalId = modifyReserveVM.rentalId.value?.toInt(),
                branchStartId = modifyReserveVM.branchStartId.value?.toInt(),
                branchFinishId = modifyReserveVM.branchFinishId.value?.toInt(),
                dateStart = modifyReserveVM.dateStart.value,
                dateFinish = modifyReserveVM.dateFinish.value,
                isFromPickUp = type == "PIC",
                isExtendReserve = false,
                isReviewingDates = false
            )
        )
    }


    /**
     * The Activity Result API needs registration before the fragment is started, so this is a
     * property initializer. On success, each returned date replaces the current one. A null
     * returned date keeps the current value, or 0 if that is also null. A failed result leaves
     * both dates unchanged, so the action button stays in its current state.
     */
    private val checkExtensionContract =
        registerForActivityResult(ExtendReserveActivity.Contract()) { result ->
            if (result.success) {
                modifyReserveVM.setDateStart(result.dateStart ?: (modifyReserveVM.dateStart.value ?: 0L))
                modifyReserveVM.setDateFinish(result.dateFinish ?: (modifyReserveVM.dateFinish.value ?: 0L))
            }
        }

    /**
     * Same handling as the extension result: successful dates overwrite the view model's dates,
     * null ones fall back to the current value, and failures change nothing.
     */
    private val checkReductionContract =
        registerForActivityResult(ReduceReserveActivity.Contract()) { result ->
            if (result.success) {
                modifyReserveVM.setDateStart(result.dateStart ?: (modifyReserveVM.dateStart.value ?: 0L))
                modifyReserveVM.setDateFinish(result.dateFinish ?: (modifyReserveVM.dateFinish.value ?: 0L))
            }
        }

    /**
     * Closes this sheet first, then reports the pay sheet's outcome to the host listener.
     */
    override fun onReduceOrExtendDismiss(isError: Boolean, message: String) {
        dismiss()
        callbackOnReduceOrExtend.onModifyDismiss(isError, message)
    }
}
