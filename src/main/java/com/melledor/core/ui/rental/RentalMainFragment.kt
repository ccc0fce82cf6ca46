/*
 * Shows the details of one rental held by an activity-scoped RentalDetailViewModel: status, start
 * and end dates with fuel levels, distance, duration, subscription terms, rate pack, a location
 * map and, for USC reservations, the contracted extras and additional services. All of it is
 * driven by one observer of the view model's rental LiveData, started in onViewCreated. Each
 * emission stores the rental in the rental field, and the set* helpers then read that field and
 * write into the view binding. USC rentals start a second request whose LiveData is kept so a
 * newer request can detach the older observer. The binding and that reference exist only between
 * onCreateView and onDestroyView.
 */
package com.melledor.core.ui.rental

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.databinding.RentalMainFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Code
import com.melledor.core.models.CurrencyF2G
import com.melledor.core.models.Extra
import com.melledor.core.models.LuggageAttribute
import com.melledor.core.models.MultiLanguageText
import com.melledor.core.models.PriceModality
import com.melledor.core.models.Rental
import com.melledor.core.models.VehicleFuel
import com.melledor.core.models.VehiclePosition
import com.melledor.core.models.VehicleTypeUtil
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.category.AdditionalServiceReservationAdapter
import com.melledor.core.ui.category.ExtraAdapter
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.DateUtil
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.MapsUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.rental.RentalDetailViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.MessageFormat
import java.util.TimeZone

class RentalMainFragment: Fragment() {
    
    /**
     * Scoped to the hosting activity through Koin, so this fragment shares one
     * RentalDetailViewModel instance with the activity and any sibling fragments that ask for it
     * the same way.
     */
    private val rentalViewModel: RentalDetailViewModel by activityViewModel()
    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, so no view object is kept after the view is destroyed.
     */
    private var _binding: RentalMainFragmentBinding? = null
    /**
     * Throws if read while _binding is null, so binding must only be touched from onCreateView
     * onward and from observers tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!
    
    /**
     * Latest rental from the view model, set at the start of each emission; most helpers below
     * read this field instead of taking the rental as a parameter.
     */
    var rental : Rental? = null

    /**
     * The LiveData currently observed for extras and additional services, kept only so its
     * observer can be removed when a later USC emission starts a new request.
     */
    private var extrasLiveData: LiveData<*>? = null
    
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
                             ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = RentalMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are cleared together so neither the old view nor the old extras source
        // outlives the view.
        extrasLiveData = null
        _binding = null
    }

    /**
     * Single entry point for setup once the view exists; currently it only starts observing the
     * rental.
     */
    private fun setInitConfiguration() {
        setRental()
    }

    private fun setRental() {
        // Observation starts in onViewCreated and is tied to the view lifecycle, so each new view
        // gets the current value and binding is non-null inside this block.
        rentalViewModel.rental.observe(viewLifecycleOwner) { rental ->
            this.rental = rental
            setTravelStatus()
            setTravelData()
            setDistanceTravelled()
            setDuration()
            setSubscription(rental)
            // The Compose content is replaced on every emission, and RentalRateInfoContent reads
            // the rental field assigned above.
            binding.rateInfo.setContent {
                RentalRateInfoContent()
            }
            // A missing position becomes (0.0, 0.0), which setMap treats as no location and leaves
            // the map untouched.
            val vPos = if(rental.vehiclePosition != null) {
                rental.vehiclePosition
            }
            else {
                VehiclePosition(
                        0.0,
                        0.0,
                        ""
                )
            }
            setMap(vPos)
            // Extras and additional services are only loaded for "USC" reservations
            if(rental.vehicleReserveType == "USC") {
                // Each emitted USC rental replaces the previous observer.
                getExtrasAdditionalServicesCategory(rental.id)
            }
        }
    }

    /**
     * Both subscription rows are filled only when a subscription exists; without one, the rows and
     * their dividers are hidden. Their visibility is not reset to visible here when a subscription
     * appears.
     */
    private fun setSubscription(rental: Rental) {
        if(rental.subscription != null) {
            setPermanenceSubscription()
            setKmSubscription()
        } else{
            binding.travelPermanence.root.visibility = View.GONE
            binding.dividerPermanence.divider.visibility = View.GONE

            binding.travelKmIncluded.root.visibility = View.GONE
            binding.dividerKmIncluded.divider.visibility = View.GONE
        }
    }

    /**
     * The title is always set. CAN, RNS and SUC show the status image, and every other state,
     * including a null rental, hides it.
     */
    private fun setTravelStatus() {
        binding.statusTravel.statusTravelTitle.text = "rentalStatus".localized()
        when (rental?.rentalState) {
            "CAN",
            "RNS",
            "SUC" -> {
                binding.statusTravel.statusTravelImage.visibility = View.VISIBLE
                // Within the three flagged states, CAN and RNS get the cancelled text and only SUC
                // gets the subscription text.
                binding.statusTravel.statusTravelValue.text =
                        if(rental?.rentalState != "SUC")
                            "common.cancelledRental".localized()
                        else "subscriptionCanTitle".localized()
            }
            else -> {
                binding.statusTravel.statusTravelImage.visibility = View.GONE
                // The value is a fixed escaped character sequence followed by the localized
                // no-problems text.
                binding.statusTravel.statusTravelValue.text = "\uD83E\uDD19\uD83C\uDFFC ${"noProblemsTravel".localized()}"
            }
        }
    }
    
    private fun setTravelData() {
        // The localized prefix is joined directly with the id, so a rental with id 42 shows the
        // prefix followed by 42; the id falls back to 0 when the rental is null.
        binding.travelDataTitle.text = "common.rentalNumberInformation".localized() + "${rental?.id ?: 0}"

        setTravelDataStart()
        setTravelDataEnd()
    }
    
    /**
     * Fills the pickup half of the travel card: the fuel gauge for the take level, the start date
     * and the time-zone line.
     */
    private fun setTravelDataStart(){
        // The fuel level is hidden for the "WPT" fuel type
        if(rental?.petrol != "WPT") {
            // The same take level picks both the gauge drawable and, two lines down, the text
            // color, so the two always fall in the same band.
            binding.travelDataStart.travelFuel.imageBackground.setImageResource(setFuelPercentageBackgroundImage(rental?.fuelTakeLevel ?: 0))
            binding.travelDataStart.travelFuel.fuelValue.text = "${rental?.fuelTakeLevel}%"
            binding.travelDataStart.travelFuel.fuelValue.setTextColor(ContextCompat.getColor(requireContext(),setColorToFuel(rental?.fuelTakeLevel ?: 0)))
        } else {
            binding.travelDataStart.travelFuel.root.visibility = View.GONE
        }
    
        binding.travelDataStart.travelDataImage.setImageResource(R.drawable.calendar_start)
        binding.travelDataStart.dateTitle.text = "common.startRental".localized()
        binding.travelDataStart.dateText.text = setDate(rental?.vehicleTakeDate ?: 0L)
        // The fuel icon comes from VehicleFuel built with the petrol code, using WPT when the code
        // is null; the description argument is empty.
        binding.travelDataStart.travelFuel.imageFuel.setImageResource(VehicleFuel(rental?.petrol ?: "WPT", "").imageResource)
        // The time-zone id from setTimeZone is inserted into the localized pattern with
        // MessageFormat.
        binding.travelDataStart.timeZoneText.text = MessageFormat.format("timeZoneRental".localized(), setTimeZone())
    }

    /**
     * Mirrors setTravelDataStart for the return side, using the return fuel level and return date.
     */
    private fun setTravelDataEnd(){
        if(rental?.petrol != "WPT") {
            binding.travelDataEnd.travelFuel.imageBackground.setImageResource(setFuelPercentageBackgroundImage(rental?.fuelReturnLevel ?: 0))
            binding.travelDataEnd.travelFuel.fuelValue.text = "${rental?.fuelReturnLevel}%"
            binding.travelDataEnd.travelFuel.fuelValue.setTextColor(ContextCompat.getColor(requireContext(),setColorToFuel(rental?.fuelReturnLevel ?: 0)))
        } else {
            binding.travelDataEnd.travelFuel.root.visibility = View.GONE
        }
        binding.travelDataEnd.travelDataImage.setImageResource(R.drawable.calendar_end)
        binding.travelDataEnd.dateTitle.text = "common.finishRental".localized()
        binding.travelDataEnd.dateText.text = setDate(rental?.vehicleReturnDate ?: 0L)
        binding.travelDataEnd.travelFuel.imageFuel.setImageResource(VehicleFuel(rental?.petrol ?: "WPT", "").imageResource)
        binding.travelDataEnd.timeZoneText.text = MessageFormat.format("timeZoneRental".localized(), setTimeZone())
    }
    
    /**
     * Only positive timestamps are formatted; 0, which is also what a null date becomes above,
     * shows the no-information text. Formatting uses the same zone as the time-zone line.
     */
    private fun setDate(date: Long): String =
            if(date > 0L) {
                CalendarUtil.getFullDateTextZone(date, setTimeZone())
            }
            else {
                "common.noInformation".localized()
            }
    
    /**
     * Uses the rental's own zone id when present; otherwise it uses the device default zone id.
     */
    private fun setTimeZone() = rental?.timeZone ?: TimeZone.getDefault().id
    
    /**
     * The when branches are checked top to bottom, so a value on a shared boundary takes the first
     * match: 13 lands in 1..13. Values from 76 to 99 share one drawable, and anything above 100 or
     * below 0 falls to the full drawable.
     */
    private fun setFuelPercentageBackgroundImage(fuel: Int): Int {
        return when(fuel) {
            // Only an exact 0 gets the empty gauge; for example, 1 already selects the first
            // partial drawable.
            0 -> R.drawable.zero_percent
            in 1..13 -> R.drawable.twelve_and_five_percent
            in 13..25 -> R.drawable.twenty_five_percent
            in 26..37 -> R.drawable.thirty_seven_and_five_percent
            in 38..50 -> R.drawable.fifty_percent
            in 51..62 -> R.drawable.sixty_two_and_five_percent
            in 63..75 -> R.drawable.seventy_five_percent
            in 76..88 -> R.drawable.eighty_seven_and_five_percent
            in 89..99 -> R.drawable.eighty_seven_and_five_percent
            100 -> R.drawable.hundred_percent
            else -> R.drawable.hundred_percent
        }
    }
    /**
     * Uses the same bands as setFuelPercentageBackgroundImage and returns a color resource id,
     * which callers resolve with ContextCompat.getColor.
     */
    private fun setColorToFuel(fuel: Int): Int {
        return when(fuel){
            0 -> R.color.zeroPercent
            in 1..13 -> R.color.twelveAndFivePercent
            in 13..25 -> R.color.twentyFivePercent
            in 26..37 -> R.color.thirtySevenAndFivePercent
            in 38..50 -> R.color.fiftyPercent
            in 51..62 -> R.color.sixtyTwoAndFivePercent
            in 63..75 -> R.color.seventyFivePercent
            in 76..88 -> R.color.eightySevenAndFivePercent
            in 89..99 -> R.color.eightySevenAndFivePercent
            100 -> R.color.hundredPercent
            else -> R.color.hundredPercent
        }
    }

    /**
     * The vehicle image is picked from the model's type code through VehicleTypeUtil. A null
     * distance value is shown as 0.0 through StyleUtil formatting.
     */
    private fun setDistanceTravelled(){
        binding.travelDistance.imageVehicle.setImageResource(VehicleTypeUtil.getImageResourceRunning(rental?.vehicleModel?.type?.code))
        binding.travelDistance.kmValue.text = StyleUtil.formatDoubleToString(rental?.traveledDistance?.value ?: 0.0)
        binding.travelDistance.kmDescription.text = setUnitDistance()
    }

    /**
     * The number above is formatted as given, and only its label depends on the user's unit
     * preference. KMS selects the km label, and any other value selects miles.
     */
    private fun setUnitDistance(): String {
        return if(AppPreferenceManager().userUnits == "KMS") {
            "rental.traveledKm".localized()
        } else {
            "mobile.booking.bookingMiles".localized()
        }
    }

    /**
     * Reuses the distance-row layout for duration: the number view is hidden, and the formatted
     * time goes into the description view.
     */
    private fun setDuration() {
        binding.travelTime.kmValue.visibility = View.GONE
        binding.travelTime.imageVehicle.setImageResource(R.drawable.clock)

        binding.travelTime.kmDescription.text = DateUtil.getFormattedTimeFromMillis(
                rental?.let {
                    // The duration is return minus take in milliseconds; for example, a take of
                    // 1000 and a return of 3601000 give 3600000. The value is null when there is
                    // no rental.
                    it.vehicleReturnDate - it.vehicleTakeDate
                }
        )
    }

    /**
     * A null or zero permanence hides the number. The description is still set, and for 0 it reads
     * as without permanence.
     */
    private fun setPermanenceSubscription() {
        val permanence = rental?.subscription?.subscriptionPermanence?.duration
        if (permanence == null || permanence == 0) {
            binding.travelPermanence.kmValue.visibility = View.GONE
        } else {
            // For example, a 12-month permanence shows 12 here, and setValuePermanenceSubscription
            // supplies the unit text.
            binding.travelPermanence.kmValue.text = "$permanence"
            binding.travelPermanence.kmValue.visibility = View.VISIBLE
        }
        binding.travelPermanence.kmDescription.text = setValuePermanenceSubscription(permanence ?: 0)
        binding.travelPermanence.imageVehicle.setImageResource(R.drawable.ic_calendar_clock_24dp)
    }
    
    /**
     * Singular and plural are chosen by count: 0 gives the no-permanence text, 1 gives the
     * lowercased month word, and any other value keeps the localized numberMonths text from index
     * 9 onward.
     */
    private fun setValuePermanenceSubscription(permanence: Int): String{
        return when(permanence){
            0 -> "withoutPermanence".localized()
            1 -> "common.month".localized().lowercase()
            else -> "numberMonths".localized().substring(9)
        }
    }
    
    /**
     * Shows the included km of the subscription's km plan, or 0 when any link in that chain is
     * null.
     */
    private fun setKmSubscription() {
        binding.travelKmIncluded.kmValue.visibility = View.VISIBLE
        binding.travelKmIncluded.kmDescription.text = "rental.includedKm".localized()
        binding.travelKmIncluded.imageVehicle.setImageResource(R.drawable.ic_cruise_velocity_ccl_24dp)
        binding.travelKmIncluded.kmValue.text = rental?.subscription?.subscriptionKM?.kmIncluded?.toString() ?: "0"
    }
    
    /**
     * Fetches the extras and additional services for one rental id. It detaches the previous
     * request's observer first, so a slower older response cannot overwrite the lists for the
     * newer rental.
     */
    private fun getExtrasAdditionalServicesCategory(rentalid: Int) {
        extrasLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = rentalViewModel.getExtrasAdditionalServicesCategory(rentalid)
        extrasLiveData = liveData
        liveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    // A success with a null value changes nothing. Otherwise the layout's category
                    // variable is set, and two fresh lists are built and bound.
                    result.value?.let { response ->
                        binding.category = true
                        // Each list is built fresh per response, so repeated emissions replace the
                        // adapter contents instead of appending to them.
                        val listAdditionalServiceContracted: ArrayList<AdditionalService> = ArrayList()
                        val listExtrasContracted: ArrayList<Extra> = ArrayList()
                        setAdditionalServicesContractedByUser(response, listAdditionalServiceContracted, response.luggages)
                        checkAdditionalServicesReservation(listAdditionalServiceContracted)
                        setExtrasContractedByUser(response, listExtrasContracted)
                        checkExtrasConntracted(listExtrasContracted)
                    }
                }
                is ResultWrapper.Error -> {
                    // The error dialog is shown with the error text, or with an empty message when
                    // there is none. Loading is ignored.
                    FeedbackUtil.showErrorDialogWithMessage(result, result.error ?: "", requireContext())
                }
                is ResultWrapper.Loading -> {

                }
            }
        }
    }

    /**
     * Swaps between the empty message and the list, making exactly one of them visible. The
     * section title is set in both branches.
     */
    private fun checkAdditionalServicesReservation(listAdditionalServiceContracted: ArrayList<AdditionalService>) {
        if (listAdditionalServiceContracted.isEmpty()) {
            binding.noAdditionalServices.visibility = View.VISIBLE
            binding.noAdditionalServices.text = "common.noAdditionalServicesContracted".localized()
            binding.recyclerViewAdditionalServicesReservation.visibility = View.GONE
            binding.reservationAdditionalServices.text = "common.additionalServices".localized()
        } else {
            binding.reservationAdditionalServices.text = "common.additionalServices".localized()
            // A new vertical layout manager and adapter are attached on every non-empty result.
            binding.recyclerViewAdditionalServicesReservation.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.recyclerViewAdditionalServicesReservation.adapter = AdditionalServiceReservationAdapter(listAdditionalServiceContracted)
            binding.noAdditionalServices.visibility = View.GONE
            binding.recyclerViewAdditionalServicesReservation.visibility = View.VISIBLE
        }
    }
    
    /**
     * Fills the list in a fixed order: drivers first, then luggage, then home delivery and pickup.
     * That is the order in which the adapter shows them.
     */
    private fun setAdditionalServicesContractedByUser(
            response: ResponseExtrasAdditionalServices,
            listAdditionalServiceContracted: ArrayList<AdditionalService>,
            luggages: LuggageAttribute?
                                                     ) {
        // The caller passes response.luggages as luggages, so the luggage check and the value
        // added refer to the same object.
        setDriversContracted(response, listAdditionalServiceContracted)
        setLuggageContracted(response, listAdditionalServiceContracted, luggages)
        setDeliveryAndPickUpContracted(response, listAdditionalServiceContracted)
    }
    
    private fun setDriversContracted(
            response: ResponseExtrasAdditionalServices,
            listAdditionalServiceContracted: ArrayList<AdditionalService>
                                    ) {
        // Each extra driver becomes one entry typed ADD, carrying the name, surnames, document
        // number and document validity.
        if(!response.drivers?.extras.isNullOrEmpty()) {
            for (drivers in response.drivers?.extras ?: emptyList()) {
                listAdditionalServiceContracted.add(
                        AdditionalService(
                                name = drivers.onlyName,
                                surnames = drivers.surnames,
                                nif = drivers.dni,
                                nifValidityDateLong = drivers.nifValidityDateLong,
                                type = Code("ADD")
                                          )
                                                 )
            }
        }
    }
    
    private fun setLuggageContracted(
            response: ResponseExtrasAdditionalServices,
            listAdditionalServiceContracted: ArrayList<AdditionalService>,
            luggages: LuggageAttribute?
                                    ) {
        // At most one luggage entry, typed LUS, is added, and only when a package count is
        // present.
        if(response.luggages?.number != null) {
            listAdditionalServiceContracted.add(
                    AdditionalService(
                            numberPackages = luggages?.number,
                            type = Code("LUS")
                                     )
                                               )
        }
    }
    
    private fun setDeliveryAndPickUpContracted(
            response: ResponseExtrasAdditionalServices,
            listAdditionalServiceContracted: ArrayList<AdditionalService>
                                              ) {
        // Delivery and pickup are each added only for a non-blank address, typed HOD and HOP
        // respectively; only the delivery entry is marked as contracted.
        if(!response.homeDelivery?.deliveryAddress.isNullOrBlank()) {
            listAdditionalServiceContracted.add(
                    AdditionalService(
                            deliveryAddress = response.homeDelivery?.deliveryAddress.orEmpty(),
                            type = Code("HOD"),
                            isContracted = true
                                     )
                                               )
        }
        
        if(!response.homePickUp?.pickUpAddress.isNullOrBlank()) {
            listAdditionalServiceContracted.add(
                    AdditionalService(
                            pickUpAddress = response.homePickUp?.pickUpAddress.orEmpty(),
                            type = Code("HOP")
                                     )
                                               )
        }
    }
    
    /**
     * Turns each reserved extra into a read-only Extra marked as contracted, for ExtraAdapter in
     * read-category mode.
     */
    private fun setExtrasContractedByUser(
            response: ResponseExtrasAdditionalServices,
            listExtrasContracted: ArrayList<Extra>
                                         ) {
        if(!response.extras?.extras.isNullOrEmpty()) {
            for (extra in response.extras?.extras ?: emptyList()) {
                val logo: String? = extra.logo
                val name: String? = extra.name
                val price: Double? = extra.price.value
                val type: PriceModality =
                        PriceModality(
                                code = if (extra.priceModalityText?.isNotBlank() == true) "NOTPRU" else "PRU",
                                text = extra.priceModalityText ?: "",
                                name = MultiLanguageText(
                                        en = "",
                                        es = "",
                                        pt = "",
                                        it = "",
                                        ca = "",
                                        fr = "",
                                        id = 0
                                                                     )
                                     )
                // Only the currency code comes from the response; a missing code becomes empty,
                // and the symbol is always empty.
                val currency: CurrencyF2G = CurrencyF2G( code = extra.price.currency ?: "", symbol = "")
                listExtrasContracted.add(
                        Extra(
                                img = logo,
                                name = name,
                                price = price,
                                priceModality = type,
                                isContracted = true,
                                currency = currency
                                )
                                        )
            }
        }
    }

    /**
     * Chooses between the empty state and the list, like checkAdditionalServicesReservation does
     * for services.
     */
    private fun checkExtrasConntracted(listExtrasContracted: ArrayList<Extra>) {
        if (listExtrasContracted.isEmpty()) {
            setNoExtrasContracted()
        } else {
            setExtrasContracted(listExtrasContracted)
        }
    }

    private fun setNoExtrasContracted() {
        binding.noExtras.visibility = View.VISIBLE
        binding.recyclerViewExtrasReservation.visibility = View.GONE
        binding.noExtras.text = "common.noExtrasContracted".localized()
        binding.reservationExtras.text = "common.contractedExtras".localized()
    }

    /**
     * Explicitly makes the section title and list visible, so a later non-empty result restores
     * them.
     */
    private fun setExtrasContracted(listExtrasContracted: ArrayList<Extra>){
        binding.noExtras.visibility = View.GONE
        binding.reservationExtras.visibility = View.VISIBLE
        binding.reservationExtras.text = "common.contractedExtras".localized()
        binding.recyclerViewExtrasReservation.visibility = View.VISIBLE
        binding.recyclerViewExtrasReservation.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerViewExtrasReservation.adapter   = ExtraAdapter(listExtrasContracted, ExtraAdapter.TYPE_READ_CATEGORY)
    }

    /**
     * The map is shown and configured only when at least one coordinate is nonzero. At (0.0, 0.0)
     * nothing in this method changes any view.
     */
    private fun setMap(vPos: VehiclePosition){
        if (vPos.lat != 0.0 || vPos.lng != 0.0) {
            binding.mapTitle.visibility = View.VISIBLE
            binding.dividerMapTop.divider.visibility = View.VISIBLE
            binding.dividerMapBottom.divider.visibility = View.VISIBLE
            binding.map.visibility = View.VISIBLE
            binding.mapTitle.text = "common.map".localized()
            // Requires the layout to hold a SupportMapFragment with the id map among this
            // fragment's children; the cast fails otherwise.
            val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            // The callback fires once the map is ready, possibly after later rental emissions.
            // Each callback clears the map and adds its own marker.
            mapFragment.getMapAsync{
                // The marker and camera use the vPos captured by this call, not the current rental
                // field.
                vPos.let { vPos ->
                    val latLng = LatLng(vPos.lat, vPos.lng)
                    it.clear()
                    it.addMarker(
                            MarkerOptions()
                                    .position(latLng)
                                    .icon(getMarkerIcon(R.drawable.ic_checkout))
                                )
                    // Centers the camera on the vehicle at a fixed zoom of 16 without animation.
                    it.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                    latLng,
                                    16f
                                                             )
                                 )
                }
                // Toolbar, scrolling, zoom and rotation are all disabled, so the map acts as a
                // fixed preview, and taps are handled by the listeners below.
                it.uiSettings.isMapToolbarEnabled = false
                it.uiSettings.isScrollGesturesEnabled = false
                it.uiSettings.isZoomControlsEnabled = false
                it.uiSettings.isZoomGesturesEnabled = false
                it.uiSettings.isRotateGesturesEnabled = false
                
                // A tap anywhere on the map opens the external maps view at the tapped point, not
                // at the vehicle.
                it.setOnMapClickListener { position->
                    MapsUtil.startMapsActivity(requireContext(), position)
                }
                // A marker tap opens the maps view at the marker's position.
                it.setOnMarkerClickListener {position->
                    MapsUtil.startMapsActivity(requireContext(), position.position)
                    // Returning true consumes the marker click, so the map's default marker
                    // behavior does not run.
                    true
                }
            }
        }
    }
    
    /**
     * The rate (pack) the rental was made with: its name, then the included km, free cancellation
     * and fuel policy when the pack has them. Nothing is shown for a rental without a pack.
     */
    @Composable
    private fun RentalRateInfoContent() {
        // Returns before emitting anything when the rental or its pack is null.
        val packRate = rental?.packRate ?: return
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Body1Bold(
                modifier = Modifier.fillMaxWidth(),
                text = packRate.name,
                textAlign = TextAlign.Start
            )
            // With a positive value the formatted number is joined with the included-km label, for
            // example 150 followed by that label. A value of 0 or below shows unlimited km, and a
            // null value adds no line.
            packRate.includedKm?.let {
                Body2(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (it > 0.0) StyleUtil.formatDoubleToString(it) + "rental.includedKm".localized() else "unlimitedKm".localized(),
                    textAlign = TextAlign.Start
                )
            }
            // The pack's fuel text is shown as given, with no localization, whenever it is
            // non-blank.
            if (packRate.freeCancellation == true) {
                Body2(
                    modifier = Modifier.fillMaxWidth(),
                    text = "freeCancellation".localized(),
                    textAlign = TextAlign.Start
                )
            }
            if (!packRate.fuel.isNullOrBlank()) {
                Body2(
                    modifier = Modifier.fillMaxWidth(),
                    text = packRate.fuel ?: "",
                    textAlign = TextAlign.Start
                )
            }
        }
    }

    /**
     * Converts a drawable resource into a map marker icon through BitmapUtil, using this
     * fragment's context.
     */
    private fun getMarkerIcon(id: Int): BitmapDescriptor? =
            BitmapUtil.bitmapDescriptorFromVector(requireContext(), id)
}
