package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.db.models.PlaceSearch
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.Damage
import com.melledor.core.models.Person
import com.melledor.core.models.Reservation
import com.melledor.core.models.Station
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleMap
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.repository.corporatenetwork.CorporateNetworkRepository
import com.melledor.core.repository.damage.DamageRepository
import com.melledor.core.repository.maps.MapsRepository
import com.melledor.core.repository.owner.OwnerRepository
import com.melledor.core.repository.payment.PaymentRepository
import com.melledor.core.repository.person.PersonRepository
import com.melledor.core.repository.place.PlaceRepository
import com.melledor.core.repository.rental.RentalRepository
import com.melledor.core.repository.reservation.ReservationRepository
import com.melledor.core.repository.travel.TravelRepository
import com.melledor.core.repository.user.UserRepository
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.ui.main.MarkerClusterItem
import com.melledor.core.utils.MetricUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseUserInTravel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/**
 * Holds the map screen state. Coroutines started in viewModelScope are cancelled when the
 * ViewModel is cleared, so a pending zone load never posts into a dead screen.
 */
class MainViewModel(
    private val vehicleRepository: VehicleRepository,
    private val placeRepository: PlaceRepository,
    private val mapsRepository: MapsRepository,
    private val travelRepository: TravelRepository,
    private val reservationRepository: ReservationRepository,
    private val corporateNetworkRepository: CorporateNetworkRepository,
    private val userRepository: UserRepository,
    private val personRepository: PersonRepository,
    private val ownerRepository: OwnerRepository,
    private val rentalRepository: RentalRepository,
    private val paymentRepository: PaymentRepository,
    private val categoryRepository: CategoryRepository,
    private val damageRepository: DamageRepository,
) : ViewModel() {

    val vehicleMapList = MutableLiveData<ArrayList<VehicleMap>?>()
    val parkingList = MutableLiveData<ArrayList<Station>>()
    val branchOfficeList = MutableLiveData<ArrayList<BranchOffice>>()
    val markersList = MutableLiveData<ArrayList<MarkerClusterItem>>()
    private val internalDamages = MutableLiveData<ArrayList<Damage>>()
    private val externalDamages = MutableLiveData<ArrayList<Damage>>()
    private val countDamages = MutableLiveData<Int>()

    var isInBranch = false

    internal var vehicleList: ArrayList<Vehicle> = arrayListOf()
    val userInTravel = MutableLiveData<ResponseUserInTravel>()
    private val travelVehicle = MutableLiveData<Vehicle>()
    val reservation = MutableLiveData<Reservation>()
    val userLatLng = MutableLiveData<LatLng>()
    val person = MutableLiveData<Person>()
    var dateStart = MutableLiveData<Long>()
    var dateFinish = MutableLiveData<Long>()
    var isFromList = MutableLiveData<Boolean>()
    var reloadCategories = MutableLiveData<Boolean>()
    var vehicleReservedId = MutableLiveData<Int>()
    var vehicleReserved = MutableLiveData<VehicleMap>()
    var showSelectBuilding = MutableLiveData<Boolean>()
    var branchOfficeSelected = MutableLiveData<BranchOffice>()
    var parkingSelected = MutableLiveData<Station>()
    var isBranchOffice = MutableLiveData<Boolean>()
    private var isVisibleCheckAv = MutableLiveData<Boolean>()
    var vehicleCheckAv = MutableLiveData<Long>()

    private var _isVisibleDetailSubscriptionTravel = MutableLiveData<Boolean>()
    /**
     * This is a read-only view; it changes only through setVisibleDetailSubscriptionTravel.
     */
    val isVisibleDetailSubscriptionTravel: LiveData<Boolean> = _isVisibleDetailSubscriptionTravel

    private var _isSubscription = MutableLiveData<Boolean>()
    val isSubscription: LiveData<Boolean> = _isSubscription

    /**
     * The history flow is collected only while this LiveData has active observers.
     */
    val placesHistory: LiveData<List<PlaceSearch>> = placeRepository.getPlacesHistory().asLiveData()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setVisibleDetailSubscriptionTravel(isVisible: Boolean) {
        _isVisibleDetailSubscriptionTravel.value = isVisible
    }

    fun setIsSubscription(isSubscription: Boolean) {
        _isSubscription.value = isSubscription
    }

    // Loads the vehicles in the zone and fills in owner logo, main image and distance to the user
    fun getVehiclesMap(
        latitude: Double,
        longitude: Double,
        range: Long?,
        dateStart: Long,
        dateFinish: Long
    ) = viewModelScope.launch {
        when (val response = vehicleRepository.getVehiclesInZone(
            latitude,
            longitude,
            range,
            dateStart,
            dateFinish
        )) {
            is ResultWrapper.Success -> {
                if (response.value != null) {
                    // The entries are changed in place and the same instances are returned, so the
                    // published list holds the repository's objects, not copies.
                    vehicleMapList.value = ArrayList(response.value.map { vehicleMap ->
                        val imageWrapperOwner =
                            getOwnerImageWrapper(
                                vehicleMap.ownerId,
                                vehicleMap.ownerPhotoChecksum
                            )
                        // When no owner image wrapper is found, the logo is set to null rather
                        // than keeping an earlier value.
                        vehicleMap.ownerLogo = imageWrapperOwner?.logo

                        val imageWrapperVehicle =
                            getVehicleImageWrapper(vehicleMap.id, vehicleMap.mainImageUrl)
                        vehicleMap.mainImage64 = imageWrapperVehicle?.logo
                        // Distance uses userLatLng at the moment the response arrives. It may be
                        // null if no location has been posted yet, and it is not recomputed when
                        // the location changes later.
                        vehicleMap.distance = MetricUtil.distanceBetween(
                            userLatLng.value, LatLng(
                                vehicleMap.lastPositionLat,
                                vehicleMap.lastPositionLng
                            )
                        )
                        return@map vehicleMap
                    })
                } else {
                    // A null success body is treated as an empty zone, so this method never posts
                    // null despite the nullable type.
                    vehicleMapList.value = ArrayList()
                }
            }
            is ResultWrapper.Error -> {
                // An error also publishes an empty list, so observers cannot tell a failed load
                // from a zone with no vehicles. Any previous results are cleared either way.
                vehicleMapList.value = ArrayList()
            }
        }
    }
}
