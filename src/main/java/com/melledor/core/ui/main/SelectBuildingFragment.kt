/*
 * Shows the detail panel for whichever branch office or station is selected in the activity-scoped
 * MainViewModel. The isBranchOffice flag decides which record to request, and the panel follows
 * each request result: loaders while it is Loading, the filled-in data on Success, and a generic
 * alert with "no information" texts on Error or on a null value. Once a record arrives, the
 * fragment fills in the title, the address with a Google Maps link, the walking distance and time,
 * schedule cards that open a dialog, and a Compose button that opens the instructions. A
 * MapVehiclesFragment child is attached once below the panel, and closing clears the selection in
 * the shared view model.
 */
package com.melledor.core.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.compose.animation.AnimatedVisibility
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.melledor.core.R
import com.melledor.core.databinding.BranchInfoFragmentBinding
import com.melledor.core.databinding.ComponentScheduleDayDialogBinding
import com.melledor.core.databinding.ComponentScheduleDialogBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Schedule
import com.melledor.core.models.Station
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.DescriptionBranch
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.view
import com.melledor.core.ui.main.mapLists.MapVehiclesFragment
import com.melledor.core.ui.travel.WebHtmlActivity
import com.melledor.core.utils.DateUtil
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.MapsUtil
import com.melledor.core.utils.MetricUtil
import com.melledor.core.utils.compose.Fli2goAppTheme
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.maps.model.DirectionsResult
import com.google.maps.model.TravelMode
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SelectBuildingFragment : Fragment() {
    /**
     * Starts false, so the first tap on arrowDown fades sectionBuilding out and hides it. Each tap
     * then flips the flag, so the next tap takes the other branch.
     */
    private var isVisibleInfoBuilding: Boolean = false
    private lateinit var binding: BranchInfoFragmentBinding
    /**
     * Scoped to the host activity, so the selection, the branch-office flag and the user position
     * are shared with the activity's other screens. Writing to these fields is the only way this
     * panel closes itself.
     */
    private val mainViewModel: MainViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.branch_info_fragment,
            container,
            false,
        )
        // Ties binding observers to the view lifecycle rather than the fragment, so they stop when
        // the view is destroyed while the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    /**
     * The click listeners are set before getInformation starts observing, so the buttons already
     * work while the first result is loading.
     */
    private fun setInitConfiguration() {
        setToolbar()
        setBackPressed()
        getInformation()
    }

    private fun setBackPressed() {
        binding.goBack.setOnClickListener {
            setUnselectMarkerAndHideFragment()
        }
    }

    private fun setToolbar() {
        binding.arrowDown.setOnClickListener {
            if (isVisibleInfoBuilding) {
                val fadeIn = AlphaAnimation(0f, 1f)
                fadeIn.duration = 500
                binding.sectionBuilding.startAnimation(fadeIn)
                binding.sectionBuilding.visibility = View.VISIBLE
                binding.arrowDown.setImageResource(R.drawable.collapse_screen)
            } else {
                val fadeOut = AlphaAnimation(1f, 0f)
                fadeOut.duration = 500
                binding.sectionBuilding.startAnimation(fadeOut)
                binding.sectionBuilding.visibility = View.GONE
                binding.arrowDown.setImageResource(R.drawable.expand_screen)
            }
            isVisibleInfoBuilding = !isVisibleInfoBuilding
        }
    }

    /**
     * Nulls both selections and sets showSelectBuilding to false. The fragment does not remove
     * itself here; hiding the panel depends on whatever observes showSelectBuilding.
     */
    private fun setUnselectMarkerAndHideFragment() {
        mainViewModel.branchOfficeSelected.value = null
        mainViewModel.parkingSelected.value = null
        mainViewModel.showSelectBuilding.value = false
    }

    /**
     * The type picks the title: -1 gives the general schedule, 0 the pick-up schedule, and any
     * other value (1 in the callers here) the return schedule.
     */
    private fun setScheduleDialog(scheduleList: ArrayList<Schedule>, type: Int) {
        // This local binding for the dialog shadows the fragment's binding field inside this
        // method.
        val binding = ComponentScheduleDialogBinding.inflate(layoutInflater)

        binding.title.text =
            when (type) {
                -1 -> localized("common.schedule")
                0 -> localized("common.pickUpSchedule")
                else -> localized("common.returnBackSchedule")
            }
        binding.messageAvailability.text = localized("scheduleWithPossibleChanges")

        // Rows are filled only when there are exactly seven entries. With any other count,
        // including an empty list, only the Monday row's label shows "no information" and the
        // other rows keep their layout defaults.
        if (scheduleList.size == 7) {
            // Days are found by numberDayOfWeek, not by position in the list, so the order of
            // entries does not matter. A day with no match gets -1 and its row stays unfilled.
            val monday = getIndexSchedule(1, scheduleList)
            if (monday > -1) {
                setScheduleDay(scheduleList[monday], binding.monday, localized("common.monday"))
            }
            val tuesday = getIndexSchedule(2, scheduleList)

            if (tuesday > -1) {
                setScheduleDay(scheduleList[tuesday], binding.tuesday, localized("common.tuesday"))
            }
            val wednesday = getIndexSchedule(3, scheduleList)

            if (wednesday > -1) {
                setScheduleDay(
                    scheduleList[wednesday],
                    binding.wednesday,
                    localized("common.wednesday"),
                )
            }
            val thursday = getIndexSchedule(4, scheduleList)

            if (thursday > -1) {
                setScheduleDay(
                    scheduleList[thursday],
                    binding.thursday,
                    localized("common.thursday"),
                )
            }
            val friday = getIndexSchedule(5, scheduleList)

            if (friday > -1) {
                setScheduleDay(scheduleList[friday], binding.friday, localized("common.friday"))
            }
            val saturday = getIndexSchedule(6, scheduleList)

            if (saturday > -1) {
                setScheduleDay(
                    scheduleList[saturday],
                    binding.saturday,
                    localized("common.saturday"),
                )
            }
            // Sunday is looked up with number 0 even though it is shown last, after Saturday (6).
            val sunday = getIndexSchedule(0, scheduleList)

            if (sunday > -1) {
                setScheduleDay(scheduleList[sunday], binding.sunday, localized("common.sunday"))
            }
        } else {
            binding.monday.day.text = localized("common.noInformation")
        }

        // The single-space title keeps the builder's title area present, while the visible heading
        // comes from the custom view's own title.
        val builder =
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked,
            ).setTitle(" ")

        builder.view(binding.root)

        val dialog = builder.create()

        binding.close.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * indexOfFirst returns -1 when no entry matches. An entry whose day is null never matches.
     */
    private fun getIndexSchedule(
        day: Int,
        scheduleList: ArrayList<Schedule>,
    ): Int =
        scheduleList.indexOfFirst {
            it.day?.numberDayOfWeek == day
        }

    private fun setScheduleDay(
        schedule: Schedule,
        day: ComponentScheduleDayDialogBinding,
        dayTitle: String,
    ) {
        day.day.text = "$dayTitle: "
        // closed is nullable, so only an explicit true marks the day closed; null is treated as
        // open.
        if (schedule.closed == true) {
            day.dayClosed.visibility = View.VISIBLE
            day.dayFirstRange.visibility = View.GONE
            day.daySecondRange.visibility = View.GONE
            day.dayClosed.text = localized("common.closed")
        } else {
            if (schedule.open24h == true) {
                day.dayClosed.visibility = View.GONE
                day.dayFirstRange.text = "24h"
                day.daySecondRange.visibility = View.GONE
            } else {
                // Each range appears only when both of its ends are non-null. dropLast(3) removes
                // the last three characters, so a value such as 09:00:00 is shown as 09:00.
                if (schedule.openTime != null && schedule.closeTime != null) {
                    day.dayFirstRange.visibility = View.VISIBLE
                    day.dayFirstRange.text =
                        "${schedule.openTime.dropLast(3)} - ${schedule.closeTime.dropLast(3)}"
                }
                // The second range starts with a space and the localized "and", so it reads as a
                // continuation of the first range, for example " and 16:00 - 20:00".
                if (schedule.openTimeAdditional != null && schedule.closeTimeAdditional != null) {
                    day.daySecondRange.visibility = View.VISIBLE
                    day.daySecondRange.text =
                        " ${localized("common.and")} ${
                            schedule.openTimeAdditional.dropLast(3)
                        } - ${
                            schedule.closeTimeAdditional.dropLast(3)
                        }"
                }
            }
        }

        // Sunday is the last row, so it has no divider below it
        if (schedule.day?.numberDayOfWeek == 0) {
            day.divider.visibility = View.GONE
        }
    }

    private fun getInformation() {
        // Each change of the flag starts a fresh request and a new observer on the returned
        // LiveData.
        mainViewModel.isBranchOffice.observe(viewLifecycleOwner) {
            if (it) {
                // is branchOffice
                getBranchOffice()
            } else {
                // is Station
                getStation()
            }
        }
        // When the view is recreated, the child fragment manager restores the existing child, so
        // the null check avoids adding a second MapVehiclesFragment to the same container.
        if (childFragmentManager.findFragmentById(R.id.building_filtered_list) == null) {
            val mapVehiclesFragment = MapVehiclesFragment()
            childFragmentManager.beginTransaction().apply {
                add(R.id.building_filtered_list, mapVehiclesFragment)
                commit()
            }
        }
    }

    private fun getBranchOffice() {
        // With no branch office selected, id 0 is requested, and the result still goes through the
        // same Loading, Success and Error handling.
        mainViewModel.getBranchOffice(mainViewModel.branchOfficeSelected.value?.id ?: 0)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ResultWrapper.Loading -> {
                        showLoaders()
                    }

                    is ResultWrapper.Success -> {
                        setGetBranchOfficeSuccess(result)
                    }

                    is ResultWrapper.Error -> {
                        setGetDataError()
                    }
                }
            }
    }

    /**
     * Loaders are hidden before the null check, so a Success without a value still ends in the "no
     * information" state together with a generic alert.
     */
    private fun setGetBranchOfficeSuccess(result: ResultWrapper.Success<BranchOffice>) {
        hideLoaders()
        result.value?.let {
            setBranchOffice(result.value)
        } ?: run {
            FeedbackUtil.createErrorAlert(requireContext(), "errors.generic", isShowing = true)
            setNoInformationData()
        }
    }

    /**
     * Fills the main text fields with the localized "no information" string and labels the start
     * schedule card the same way.
     */
    private fun setNoInformationData() {
        binding.descriptionBranch.text = localized("common.noInformation")
        binding.place.text = localized("common.noInformation")
        binding.distanceAndTime.text = localized("common.noInformation")
        binding.scheduleStart.textSchedule.text =
            "${localized("common.schedule")}:${localized("common.noInformation")}"
    }

    /**
     * Swaps each content block for its loader and puts a loading text in the title until a result
     * arrives.
     */
    private fun showLoaders() {
        binding.loaderDescriptionBranch.visibility = View.VISIBLE
        binding.loaderPlaceAndDistanceBranch.visibility = View.VISIBLE
        binding.loaderSchedulesBranch.visibility = View.VISIBLE
        binding.descriptionBranch.visibility = View.GONE
        binding.placeComponent.visibility = View.GONE
        binding.distanceAndTimeComponent.visibility = View.GONE
        binding.scheduleStart.root.visibility = View.GONE
        binding.scheduleFinish.root.visibility = View.GONE
        binding.actionBarTitle.text = localized("common.loadingContent")
    }

    /**
     * Reverses showLoaders, but the description stays hidden and scheduleFinish is left alone.
     * setBranchOfficeSchedule decides whether the return-schedule card is shown.
     */
    private fun hideLoaders() {
        binding.loaderDescriptionBranch.visibility = View.GONE
        binding.loaderPlaceAndDistanceBranch.visibility = View.GONE
        binding.loaderSchedulesBranch.visibility = View.GONE
        binding.descriptionBranch.visibility = View.GONE
        binding.placeComponent.visibility = View.VISIBLE
        binding.distanceAndTimeComponent.visibility = View.VISIBLE
        binding.scheduleStart.root.visibility = View.VISIBLE
        binding.buildingFilteredList.visibility = View.VISIBLE
    }

    private fun setBranchOffice(branchOffice: BranchOffice?) {
        // A null branch office leaves the title empty, because name resolves to null.
        binding.actionBarTitle.text = branchOffice?.name
        binding.descriptionBranch.visibility = View.GONE
        setBranchOfficeSchedule(branchOffice)

        // A build-time flag. When it is off, the address and the distance rows with their icons
        // are removed.
        if (AppBuildConfiguration.SHOW_ADDRESS_IN_BRANCH_LIST) {
            binding.place.text = branchOffice?.positionStr
            // Missing coordinates fall back to 0.0, 0.0, and a route is still requested for that
            // point.
            setDataDirectionsResult(
                branchOffice?.latitude ?: 0.0,
                branchOffice?.longitude ?: 0.0,
            )
            // daddr sets the destination, and setPackage restricts the intent to the Google Maps
            // app.
            binding.placeComponent.setOnClickListener {
                val gmmIntentUri =
                    Uri.parse(
                        "http://maps.google.com/maps?daddr=${branchOffice?.latitude},${branchOffice?.longitude}",
                    )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
            }
        } else {
            binding.placeComponent.visibility = View.GONE
            binding.placeImage.visibility = View.GONE
            binding.distanceAndTimeImage.visibility = View.GONE
            binding.distanceAndTimeComponent.visibility = View.GONE
        }

        // The instructions button is animated in only when the branch office has non-blank text.
        // Tapping it opens WebHtmlActivity with a title, the text as the message, and the "map"
        // tag.
        binding.clickInstructions.setContent {
            Fli2goAppTheme {
                AnimatedVisibility(
                    visible = !branchOffice?.text.isNullOrBlank(),
                ) {
                    DescriptionBranch(
                        onClick = {
                            startActivity(
                                Intent(requireContext(), WebHtmlActivity::class.java).apply {
                                    putExtra(
                                        "title",
                                        "${localized("instructionsOf")} ${branchOffice?.name}",
                                    )
                                    putExtra("message", branchOffice?.text)
                                    putExtra("tag", "map")
                                },
                            )
                        },
                    )
                }
            }
        }
    }

    private fun setBranchOfficeSchedule(branchOffice: BranchOffice?) {
        // A non-empty return schedule splits the cards into pick-up and return. Otherwise one
        // general card is shown and the return card is hidden.
        if (!branchOffice?.scheduleBranchOfficeBack.isNullOrEmpty()) {
            binding.scheduleStart.textSchedule.text = "${localized("common.pickUpSchedule")}:"
            binding.scheduleFinish.textSchedule.text = "${localized("common.returnBackSchedule")}:"
            binding.scheduleFinish.root.visibility = View.VISIBLE
        } else {
            binding.scheduleStart.textSchedule.text = "${localized("common.schedule")}:"
            binding.scheduleFinish.root.visibility = View.GONE
        }
        binding.scheduleStart.cardSchedule.setOnClickListener {
            // The dialog type follows the same test as the labels: 0 when a return schedule
            // exists, else -1. A null list becomes empty, so the dialog shows "no information".
            setScheduleDialog(
                branchOffice?.scheduleBranchOffice ?: arrayListOf(),
                if (!branchOffice?.scheduleBranchOfficeBack.isNullOrEmpty()) 0 else -1,
            )
        }
        binding.scheduleFinish.cardSchedule.setOnClickListener {
            setScheduleDialog(
                branchOffice?.scheduleBranchOfficeBack ?: arrayListOf(),
                1,
            )
        }
    }

    private fun getStation() {
        // Same flow as getBranchOffice, but keyed on the selected parking id, with 0 used when
        // nothing is selected.
        mainViewModel.getStation(mainViewModel.parkingSelected.value?.id ?: 0)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ResultWrapper.Loading -> {
                        showLoaders()
                    }

                    is ResultWrapper.Success -> {
                        setGetStationSuccess(result)
                    }

                    is ResultWrapper.Error -> {
                        setGetDataError()
                    }
                }
            }
    }

    private fun setGetStationSuccess(result: ResultWrapper.Success<Station>) {
        hideLoaders()
        result.value?.let {
            setStation(result.value)
        } ?: run {
            FeedbackUtil.createErrorAlert(requireContext(), "errors.generic", isShowing = true)
            setNoInformationData()
        }
    }

    /**
     * Stations have no schedules, so both schedule cards are hidden even after hideLoaders shows
     * the start card.
     */
    private fun setStation(station: Station?) {
        binding.actionBarTitle.text = station?.name
        binding.descriptionBranch.text = station?.text
        binding.descriptionBranch.visibility = View.GONE
        binding.scheduleFinish.root.visibility = View.GONE
        binding.scheduleStart.root.visibility = View.GONE

        if (AppBuildConfiguration.SHOW_ADDRESS_IN_BRANCH_LIST) {
            binding.place.text = station?.positionStr
            setDataDirectionsResult(station?.latitude ?: 0.0, station?.longitude ?: 0.0)
            binding.placeComponent.setOnClickListener {
                val gmmIntentUri =
                    Uri.parse(
                        "http://maps.google.com/maps?daddr=${station?.latitude},${station?.longitude}",
                    )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
            }
        } else {
            binding.placeComponent.visibility = View.GONE
            binding.placeImage.visibility = View.GONE
            binding.distanceAndTimeImage.visibility = View.GONE
            binding.distanceAndTimeComponent.visibility = View.GONE
        }

        binding.clickInstructions.setContent {
            Fli2goAppTheme {
                // Visibility here only checks that the text is non-null, so a blank text still
                // shows the button.
                AnimatedVisibility(
                    visible = station?.text != null,
                ) {
                    DescriptionBranch(
                        onClick = {
                            startActivity(
                                Intent(requireContext(), WebHtmlActivity::class.java).apply {
                                    putExtra(
                                        "title",
                                        "${localized("instructionsOf")} ${station?.name}",
                                    )
                                    putExtra("message", station?.text)
                                    putExtra("tag", "map")
                                },
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Asks for a walking route from the user's last known position, or MapsUtil.latLngMadrid when
     * that is unknown, to the given point. A null result or one with no routes shows "no
     * information".
     */
    private fun setDataDirectionsResult(
        latitude: Double,
        longitude: Double,
    ) {
        val result =
            MapsUtil.getDirectionsResult(
                requireContext(),
                mainViewModel.userLatLng.value ?: MapsUtil.latLngMadrid,
                LatLng(latitude, longitude),
                TravelMode.WALKING,
            )
        if (result != null && !result.routes.isNullOrEmpty()) {
            setDistanceAndTime(result)
        } else {
            binding.distanceAndTime.text = localized("common.noInformation")
        }
    }

    private fun setDistanceAndTime(result: DirectionsResult) {
        // Only the first route and its first leg are read.
        val routes = result.routes[0]
        val totalDistance = routes?.legs?.get(0)?.distance?.inMeters
        val totalDuration = routes?.legs?.get(0)?.duration?.inSeconds
        var distanceText = ""
        var durationText = ""
        totalDistance?.let {
            // The distance arrives in meters and is passed in kilometers: for example, 1500 m
            // becomes 1.5. A null return from MetricUtil leaves the text empty.
            distanceText =
                MetricUtil.changeUnitSymbol(
                    it / 1000.0,
                    AppPreferenceManager().userUnits,
                ) ?: ""
        }
        totalDuration?.let {
            // The duration arrives in seconds but the formatter takes milliseconds: for example,
            // 90 s becomes 90000.
            durationText = DateUtil.getFormattedTimeFromMillisExtendedTranslation(it * 1000) ?: ""
        }
        // The two parts are joined with a middle dot, for example "1.5 km · 2 min". A missing
        // distance or duration leaves its side empty, but the dot still shows.
        binding.distanceAndTime.text = "$distanceText \u00b7 $durationText"
    }

    /**
     * Shared by both record types. The alert is shown, then the content is revealed with "no
     * information" texts in place of the data.
     */
    private fun setGetDataError() {
        FeedbackUtil.createErrorAlert(requireContext(), "errors.generic", isShowing = true)
        hideLoaders()
        setNoInformationData()
    }
}
