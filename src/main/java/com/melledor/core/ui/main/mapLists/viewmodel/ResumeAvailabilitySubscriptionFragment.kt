/*
 * Shows a bottom sheet where the user picks a start branch and, optionally, a start date for an
 * availability subscription, with all state kept in a view model shared with the host activity.
 * onCreate resets that view model and seeds it from the arguments written by newInstance.
 * onViewCreated hosts a Compose screen with two callbacks. The detail callback launches an
 * activity result contract, and the result writes the chosen branch and timestamp back into the
 * view model. The create callback passes the current selection to
 * subscriptionAvailabilityListener, which must be assigned before the user taps create.
 */
package com.melledor.core.ui.main.mapLists.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.melledor.core.R
import com.melledor.core.compose.main.ui.AvailabilitySubscription
import com.melledor.core.compose.main.ui.CheckAvailabilitySubscription
import com.melledor.core.databinding.ResumeAvailabilitySubscriptionFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.mapLists.ResumeAvailabilitySubscription
import com.melledor.core.ui.theme.F2GTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.JvmStatic

class ResumeAvailabilitySubscriptionFragment: BottomSheetDialogFragment() {

    private lateinit var binding: ResumeAvailabilitySubscriptionFragmentBinding

    /**
     * Scoped to the host activity, so its values outlive this sheet; this is why onCreate clears
     * it before seeding.
     */
    private val availabilityVM: CheckAvailabilityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments exist; without them the previous selection stays in the view
        // model. Clearing first also resets the branch and date, which the bundle never carries.
        arguments?.apply {
            clearData()
            // getLong yields 0 when the key is absent, so a missing category becomes 0 rather than
            // null.
            availabilityVM.setCategoryId(getLong("categoryId"))
            availabilityVM.setName(getString("name") ?: "")
            // Defaults to true when the key is absent, the same default newInstance applies to a
            // null flag.
            availabilityVM.setNeedDates(getBoolean("isNeedDates", true))
        }
    }

    /**
     * Restores defaults: no category, an empty name, dates required, and no branch or date
     * selected.
     */
    private fun clearData() {
        availabilityVM.setCategoryId(null)
        availabilityVM.setName("")
        availabilityVM.setNeedDates(true)
        availabilityVM.setBranchStartSelected(null)
        availabilityVM.setDateStartSelected(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.resume_availability_subscription_fragment, container, false
        )
        // Ties LiveData observation in the binding to the view's lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resumeAvailabilitySubscriptionCompose.setContent {
            F2GTheme {
                // Before launching, onClickDetail stores the owner time zone so the contract input
                // carries it. The fifth argument is true only for a non-null, non-zero start
                // timestamp, so null and 0 both give false. The last is true only when isNeedDates
                // is exactly true, so null counts as false.
                ResumeAvailabilitySubscription(
                    vm = availabilityVM,
                    onClickDetail = { _ ->
                        availabilityVM.setTimeZoneOwner(AppPreferenceManager().ownerTimeZone)
                        availabilityContract.launch(
                            AvailabilitySubscription(
                                availabilityVM.categoryId.value,
                                availabilityVM.branchStart.value,
                                availabilityVM.timestampStart.value,
                                availabilityVM.timeZoneOwner.value,
                                availabilityVM.timestampStart.value != null && availabilityVM.timestampStart.value != 0L,
                                availabilityVM.isNeedDates.value == true
                            )
                        )
                    },
                    onGoToCreate = {
                        // Without dates, a start branch is required to create the subscription directly
                        if(availabilityVM.isNeedDates.value == false) {
                            // Only an explicit false for isNeedDates reaches this branch, and a
                            // null branch shows a warning dialog instead of calling the listener.
                            if(availabilityVM.branchStart.value != null) {
                                // A missing start timestamp is sent as 0.
                                subscriptionAvailabilityListener.onCreateSubscription(DateAndBranchSubscriptionSelected(
                                    availabilityVM.timestampStart.value ?: 0,
                                    availabilityVM.branchStart.value
                                ))
                            } else {
                                val builder = MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                                    .setTitle(" ")
                                    .setIcon(R.drawable.exclamationmark_triangle_fill)
                                // The message and button are set through members brought into
                                // scope by MaterialDialog.
                                with(MaterialDialog) {
                                    builder.message(localized("mustCompleteAllFields"))
                                    builder.positiveButton(localized("mobile.common.ok"))
                                }
                                builder.create()
                                    .show()
                            }

                        } else {
                            // Reached when isNeedDates is true or null; the listener is called
                            // even with a null branch or a 0 timestamp.
                            subscriptionAvailabilityListener.onCheckSubscriptionAvailability(DateAndBranchSubscriptionSelected(
                                availabilityVM.timestampStart.value ?: 0,
                                availabilityVM.branchStart.value
                            ))
                        }
                    }
                )
            }
        }
    }

    /**
     * Registered in a property initializer, which runs during construction, before the fragment
     * starts. An unsuccessful result leaves the current selection unchanged.
     */
    private val availabilityContract = registerForActivityResult(CheckAvailabilitySubscription.Contract()) { result ->
        if (result.success) {
            availabilityVM.setBranchStartSelected(result.branch)
            availabilityVM.setDateStartSelected(result.timestamp)
        }
    }

    companion object {
        /**
         * Exposes the factory as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(categoryId: Long, name: String?, isNeedDates: Boolean?): ResumeAvailabilitySubscriptionFragment {
            return ResumeAvailabilitySubscriptionFragment().apply {
                arguments = Bundle().apply {
                    putLong("categoryId", categoryId)
                    putString("name", name)
                    // A null flag is stored as true, so dates are required by default.
                    putBoolean("isNeedDates", isNeedDates ?: true)
                }
            }
        }
    }

    /**
     * onCheckSubscriptionAvailability serves the flow that needs dates; onCreateSubscription
     * serves the dateless flow once a branch is chosen.
     */
    interface CheckSubscriptionAvailabilityListener {
        fun onCheckSubscriptionAvailability(datesAndBranches: DateAndBranchSubscriptionSelected)

        fun onCreateSubscription(datesAndBranches: DateAndBranchSubscriptionSelected)
    }

    /**
     * If this is not assigned before either create path runs, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionAvailabilityListener: CheckSubscriptionAvailabilityListener
}
