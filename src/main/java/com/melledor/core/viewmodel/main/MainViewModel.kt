/*
 * Holds the main screen's state for vehicles, branches, parkings, the trip in progress and vehicle
 * damages, and passes UI requests on to the repositories. Some methods launch in viewModelScope
 * and write results into the MutableLiveData fields the UI observes. Others return a new liveData
 * builder that usually emits Loading and then the repository result. Image lookups for vehicles
 * and owners turn any failure into null, so a list load carries on when a single image fails.
 * getUserTravel sets userInTravel before starting the vehicle and reservation lookups that read
 * it, and getRentalPdfDownloadUrl also reads that field.
 */
@file:Suppress("UNCHECKED_CAST")

package com.melledor.core.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.db.models.PlaceSearch
import com.melledor.core.extensions.localized
import com.melledor.core.models.ApiKeyUser
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.CategoryAvailability
import com.melledor.core.models.Damage
import com.melledor.core.models.ImageWrapper
import com.melledor.core.models.Owner
import com.melledor.core.models.Person
import com.melledor.core.models.Reservation
import com.melledor.core.models.ReservationAvailability
import com.melledor.core.models.Station
import com.melledor.core.models.UserSettings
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
import com.melledor.core.webservice.reservation.ResponseReservationExtension
import com.melledor.core.webservice.travel.ResponseUserInTravel
import com.melledor.core.webservice.vehicle.PagedListVehicles
import com.google.android.gms.maps.model.LatLng
import com.melledor.core.webservice.BAD_REQUEST
import com.melledor.core.webservice.NOT_FOUND
import com.melledor.core.webservice.NO_CONTENT
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes thirteen repositories through the constructor and builds none of them itself, so each can
 * be swapped for a test double.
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

    /**
     * Written by getVehiclesMap. A completed Success or Error always leaves a non-null list here,
     * and any other result leaves the previous value in place.
     */
    val vehicleMapList = MutableLiveData<ArrayList<VehicleMap>?>()
    val parkingList = MutableLiveData<ArrayList<Station>>()
    val branchOfficeList = MutableLiveData<ArrayList<BranchOffice>>()
    val markersList = MutableLiveData<ArrayList<MarkerClusterItem>>()
    /**
     * Damages whose type is INS, published by getVehicleDamages.
     */
    val internalDamages = MutableLiveData<ArrayList<Damage>>()
    /**
     * Damages whose type is EXT, published by getVehicleDamages.
     */
    val externalDamages = MutableLiveData<ArrayList<Damage>>()
    /**
     * Reset to 0 at the start of each getVehicleDamages call and then raised by one for every
     * damage returned, so observers can see counts such as 1, 2 and 3 on the way to the total.
     */
    val countDamages = MutableLiveData(0)

    var isInBranch = false

    internal var vehicleList: ArrayList<Vehicle> = arrayListOf()
    /**
     * Written by getUserTravel and setUserInTravel. getTravelVehicle, getTravelReservation and
     * getRentalPdfDownloadUrl read it, so its value decides what those methods fetch.
     */
    val userInTravel = MutableLiveData<ResponseUserInTravel?>()
    /**
     * Written only by getTravelVehicle with the vehicle of the current trip, or null when that
     * lookup fails.
     */
    private val travelVehicle = MutableLiveData<Vehicle?>()
    /**
     * Filled by getTravelReservation with the reservation of the current trip.
     */
    val reservation = MutableLiveData<Reservation>()
    /**
     * getVehiclesMap reads the current value when it works out each distance, so set this before
     * loading vehicles. If it is unset, null is passed straight to MetricUtil.distanceBetween.
     */
    val userLatLng = MutableLiveData<LatLng>()
    /**
     * Updated only when getPerson gets a Success. A failed request keeps the earlier person.
     */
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
    /**
     * Private, and written only through setVisibleCheckAvailability.
     */
    private var isVisibleCheckAv = MutableLiveData(false)
    var vehicleCheckAv = MutableLiveData<Long>()

    /**
     * The mutable backing field stays private, and the read-only view below is what observers get.
     * Only setVisibleDetailSubscriptionTravel changes it.
     */
    private var _isVisibleDetailSubscriptionTravel = MutableLiveData<Boolean>()
    val isVisibleDetailSubscriptionTravel: LiveData<Boolean> = _isVisibleDetailSubscriptionTravel

    /**
     * The same backing pattern, changed only through setIsSubscription.
     */
    private var _isSubscription = MutableLiveData<Boolean>()
    val isSubscription: LiveData<Boolean> = _isSubscription

    /**
     * The repository's history Flow is turned into LiveData with asLiveData, so it is collected
     * only while the LiveData has active observers.
     */
    val placesHistory: LiveData<List<PlaceSearch>> = placeRepository.getPlacesHistory().asLiveData()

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
        // Each vehicle triggers two image requests, one for the owner and one for the vehicle, run
        // one after another inside the map. The list is published only after all of them finish.
        // For example, 10 vehicles make 20 sequential image calls before vehicleMapList changes.
        when (val response = vehicleRepository.getVehiclesInZone(
            latitude,
            longitude,
            range,
            dateStart,
            dateFinish
        )) {
            is ResultWrapper.Success -> {
                // A Success with no body is treated like an error and publishes an empty list, so
                // observers still get a value.
                if (response.value != null) {
                    // map changes each VehicleMap in place and returns the same object, and the
                    // results are wrapped in a new ArrayList.
                    vehicleMapList.value = ArrayList(response.value.map { vehicleMap ->
                        val imageWrapperOwner =
                            getOwnerImageWrapper(
                                vehicleMap.ownerId,
                                vehicleMap.ownerPhotoChecksum
                            )
                        // Stays null when the owner image lookup fails, because
                        // getOwnerImageWrapper hides the error.
                        vehicleMap.ownerLogo = imageWrapperOwner?.logo

                        val imageWrapperVehicle =
                            getVehicleImageWrapper(vehicleMap.id, vehicleMap.mainImageUrl)
                        vehicleMap.mainImage64 = imageWrapperVehicle?.logo
                        // Straight-line distance from the user's last known position to the
                        // vehicle's last reported position.
                        vehicleMap.distance = MetricUtil.distanceBetween(
                            userLatLng.value, LatLng(
                                vehicleMap.lastPositionLat,
                                vehicleMap.lastPositionLng
                            )
                        )
                        return@map vehicleMap
                    })
                } else {
                    vehicleMapList.value = ArrayList()
                }
            }
            is ResultWrapper.Error -> {
                // A failed request clears the map list. Results other than Success and Error fall
                // into the empty branch and leave the previous list.
                vehicleMapList.value = ArrayList()
            }
            else -> {}
        }
    }

    /**
     * Follows the same rules as getVehiclesMap but needs no work per item: a null body or an Error
     * publishes an empty branchOfficeList.
     */
    fun getBranches(
        latitude: Double,
        longitude: Double,
        range: Long?,
        dateStart: Long,
        dateFinish: Long
    ) = viewModelScope.launch {
        var resultWrapper = vehicleRepository.getBranches(latitude, longitude, range, dateStart, dateFinish)
        when (resultWrapper) {
            is ResultWrapper.Success -> {
                if( resultWrapper.value != null){
                    branchOfficeList.value = ArrayList(resultWrapper.value)
                }
                else{
                    branchOfficeList.value = ArrayList()
                }
            }
            is ResultWrapper.Error -> {
                branchOfficeList.value = ArrayList()
            }
            else -> {}
        }
    }

    /**
     * The parking version of getBranches. A null body or an Error gives an empty parkingList.
     */
    fun getParkings(
        latitude: Double,
        longitude: Double,
        range: Long?,
        dateStart: Long,
        dateFinish: Long
    ) = viewModelScope.launch {
        var resultWrapper = vehicleRepository.getParkings(latitude, longitude, range, dateStart, dateFinish)
        when (resultWrapper) {
            is ResultWrapper.Success -> {
                if( resultWrapper.value != null){
                    parkingList.value = ArrayList(resultWrapper.value)
                }
                else{
                    parkingList.value = ArrayList()
                }
            }
            is ResultWrapper.Error -> {
                parkingList.value = ArrayList()
            }
            else -> {}
        }
    }

    /**
     * The builder runs when the LiveData is first observed, emits Loading, and then emits the
     * enriched result from getVehiclesToUser.
     */
    fun getVehicles(
        referencePoint: LatLng,
        realPoint: LatLng,
        range: Double,
        dateStart: Long,
        dateFinish: Long
    ): LiveData<ResultWrapper<List<VehicleMap>>> {
        return liveData {
            emit(ResultWrapper.Loading)
            emit(getVehiclesToUser(referencePoint, realPoint, range, dateStart, dateFinish))
        }
    }

    /**
     * Turns every repository outcome into a plain Success or Error. An empty list becomes Success
     * with NO_CONTENT, a non-empty list becomes Success with 200, and a missing body, an Error or
     * any other result all become Error NOT_FOUND with the generic localized message.
     */
    private suspend fun getVehiclesToUser(
        referencePoint: LatLng,
        realPoint: LatLng,
        range: Double,
        dateStart: Long,
        dateFinish: Long
    ): ResultWrapper<List<VehicleMap>> {
        val resultWrapper = vehicleRepository.getVehiclesMap(referencePoint, realPoint, range, dateStart, dateFinish)
        return when (resultWrapper) {
            is ResultWrapper.Success -> {
                resultWrapper.value?.let{ listVehiclesMap ->

                    val vehiclesList = ArrayList<VehicleMap>(listVehiclesMap.size)
                    // Vehicle images are fetched one at a time. A failed image leaves mainImage64
                    // null, and the vehicle stays in the list.
                    listVehiclesMap.forEach { vehicleMap ->

                        val vehicleId = vehicleMap.id
                        val vehicleImageURL = vehicleMap.mainImageUrl
                        val imageWrapper = getVehicleImageWrapper(vehicleId, vehicleImageURL)

                        vehicleMap.mainImage64 = imageWrapper?.logo

                        vehiclesList.add(vehicleMap)
                    }

                    // The status code tells callers whether the list is empty. For example, 0
                    // vehicles gives Success(NO_CONTENT, []) and 3 vehicles gives Success(200,
                    // list of 3).
                    return if(vehiclesList.isNotEmpty()){
                        ResultWrapper.Success(200, vehiclesList)
                    }else{
                        ResultWrapper.Success(NO_CONTENT, vehiclesList)
                    }

                } ?: ResultWrapper.Error(NOT_FOUND, localized("errors.generic"))
            }
            is ResultWrapper.Error -> {
                ResultWrapper.Error(NOT_FOUND, localized("errors.generic"))
            }
            else ->{
                ResultWrapper.Error(NOT_FOUND, localized("errors.generic"))
            }
        }
    }

    /**
     * A paged query. pageNumber and pageSize go to the repository unchanged, and observers get
     * Loading followed by the page from getFilterListBy.
     */
    fun getVehiclesFilteredBy(
        reserveType: String,
        dateStart: Long,
        dateFinish: Long,
        branchId: Int?,
        parkingId: Int?,
        latitude: Double,
        longitude: Double,
        pageNumber: Int,
        pageSize: Int
    ): LiveData<ResultWrapper<PagedListVehicles>> {
        return liveData {
            emit(ResultWrapper.Loading)
            emit(getFilterListBy(
                reserveType,
                dateStart,
                dateFinish,
                branchId,
                parkingId,
                latitude,
                longitude,
                pageNumber,
                pageSize))
        }
    }

    /**
     * Maps results to these codes: a page with a null body gives BAD_REQUEST, a repository Error
     * gives NOT_FOUND, and any other result gives 402. Each of these carries the generic localized
     * message.
     */
    private suspend fun getFilterListBy(
        reserveType: String,
        dateStart: Long,
        dateFinish: Long,
        branchId: Int?,
        parkingId: Int?,
        latitude: Double,
        longitude: Double,
        pageNumber: Int,
        pageSize: Int): ResultWrapper<PagedListVehicles> {
        val result = vehicleRepository.getFilterListBy(
            reserveType,
            dateStart,
            dateFinish,
            branchId,
            parkingId,
            latitude,
            longitude,
            pageNumber,
            pageSize
        )

        return when (result) {
            is ResultWrapper.Success -> {
                result.value?.let {
                    // Each entry is changed in place and returned, so newList holds the same
                    // objects as content.
                    val newList = it.content?.map { listMap ->

                        // Vehicles carry their image in mainImageUrl, other entries in img
                        if(listMap.typeObject == "VEH") {
                            // A missing id becomes 0 and a missing URL becomes an empty string
                            // before the image lookup. Both kinds of entry go through
                            // getVehicleImageWrapper.
                            val id = listMap.id?.toInt()?:0
                            val logo = listMap.mainImageUrl?:""
                            listMap.mainImage64 = getVehicleImageWrapper(id, logo)?.logo
                        } else {
                            val id = listMap.id?.toInt()?:0
                            val logo = listMap.img?:""
                            listMap.mainImage64 = getVehicleImageWrapper(id, logo)?.logo
                        }

                        listMap
                    }
                    // newList is a separate list built before the clear, so clearing content and
                    // then adding newList back keeps the same entries. When content is null,
                    // newList is also null and nothing changes.
                    it.content?.clear()
                    it.content?.addAll(newList?: arrayListOf())
                    when {
                        // NO_CONTENT is returned only when the page has content and it is empty. A
                        // page whose content is null is reported as 200.
                        newList?.isEmpty() == true ->
                            ResultWrapper.Success(NO_CONTENT, it)
                        else -> ResultWrapper.Success(200, it)
                    }
                }?: ResultWrapper.Error(code = BAD_REQUEST, error = localized("errors.generic"))
            }
            is ResultWrapper.Error -> ResultWrapper.Error(code = NOT_FOUND, error = localized("errors.generic"))
            else -> ResultWrapper.Error(code = 402, error = localized("errors.generic"))
        }
    }

    /**
     * Emits the repository result directly, with no Loading before it.
     */
    fun getReservedVehicle(): LiveData<ResultWrapper<VehicleMap>> = liveData { emit(vehicleRepository.getReservedVehicle()) }

    fun getVehicle(vehicleId: Int): LiveData<Vehicle?> = liveData {
        val vehicleWrapper = getVehiclePrivate(vehicleId)
        emit(vehicleWrapper)
    }

    /**
     * The success value is cast to Vehicle?, and any non-Success result gives null, so callers
     * cannot tell a failure from a missing vehicle.
     */
    internal suspend fun getVehiclePrivate(vehicleId: Int): Vehicle? = when(val request = vehicleRepository.getVehicle(vehicleId)) {
        is ResultWrapper.Success<*> -> request.value as Vehicle?
        else -> null
    }

    fun getVehicleImages(vehicleId: Int): LiveData<ResultWrapper<ArrayList<String>>> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(vehicleRepository.getVehicleImages(vehicleId))
        }

    /**
     * A null id returns null without calling the repository, and any non-Success result also gives
     * null.
     */
    private suspend fun getReservation(reservationId: Int?): Reservation? =
        reservationId?.let {
            when (val request = reservationRepository.getReservation(reservationId)) {
                is ResultWrapper.Success<*> -> request.value as Reservation?
                else -> null
            }
        }

    // Vehicles
    fun getVehiclesByIds(
        list: ArrayList<Int>,
        position: LatLng?
    ) = liveData {
        // Hands this liveData scope to a three-argument getVehiclesByIds, so that function decides
        // what gets emitted.
        getVehiclesByIds(list, position, this)
    }
    fun addVehiclesByIds(
        list: ArrayList<Int>,
        position: LatLng?
    ) = liveData {
        // Uses the same scope hand-off as getVehiclesByIds, going to the three-argument
        // addVehiclesByIds.
        addVehiclesByIds(list, position, this)
    }
    fun getVehicleEquipment(vehicleId: Int) = liveData {
        emit(ResultWrapper.Loading)
        emit(vehicleRepository.getVehicleEquipment(vehicleId))
    }

    // Places
    fun getMyPlaces() = liveData {
        emit(ResultWrapper.Loading)
        emit(placeRepository.getMyPlaces())
    }

    // Maps
    fun getLocalGasStations(latLng: LatLng) = liveData {
        // Emits only the repository result, with no Loading first.
        emit(mapsRepository.getLocalGasStations(latLng))
    }

    // Travel

    fun getUserTravel() = viewModelScope.launch {
        // A Success stores the trip. An Error with a code clears it. An Error without a code, or
        // any other result, returns with no change, so the previous trip stays.
        travelRepository.getUserInTravel().run {
            when {
                this is ResultWrapper.Success -> {
                    userInTravel.value = this.value!!
                    // Both lookups start as separate coroutines after userInTravel is set, because
                    // each one reads userInTravel.value. They run independently and can finish in
                    // either order.
                    getTravelVehicle()
                    getTravelReservation()
                }
                this is ResultWrapper.Error && this.code != null -> userInTravel.value = null
                else -> return@launch
            }
        }
    }

    /**
     * Reads the trip when the coroutine runs. With no trip set, reservation is left as it was.
     */
    private fun getTravelReservation() = viewModelScope.launch {
        userInTravel.value?.let {
            reservation.value = getReservation(it.reservationId)
        }
    }

    /**
     * With no trip set, travelVehicle is left as it was. A failed lookup sets it to null.
     */
    private fun getTravelVehicle() = viewModelScope.launch {
        userInTravel.value?.let {
            travelVehicle.value = getVehiclePrivate(it.vehicleId)
        }
    }

    /**
     * A new request on each read: the user's trip (or subscription) in progress.
     */
    val userInTravel2: LiveData<ResultWrapper<ResponseUserInTravel?>>
        get() = liveData {
            emit(ResultWrapper.Loading)
            emit(travelRepository.getUserInTravel())
        }

    /**
     * Replaces the trip without making a request, which changes what getRentalPdfDownloadUrl will
     * ask for.
     */
    fun setUserInTravel(userInTravel: ResponseUserInTravel?) {
        this.userInTravel.value = userInTravel
    }

    // Each check method returns a new liveData whose block starts when it is first observed, so every
    // call makes a fresh repository request.
    // Methods
    fun checkVehicleAvailability(
        vehicleId: Int?,
        dateStart: Long?,
        dateFinish: Long?,
        timeZone: String
    ): LiveData<ResultWrapper<ReservationAvailability>> = liveData {
        emit(ResultWrapper.Loading)
        // The id and dates may be null and are passed to the repository as they are.
        val result = reservationRepository.checkVehicleAvailability(vehicleId, dateStart, dateFinish, timeZone)
        emit(result)
    }

    fun checkCategoryAvailability(
        categoryId: Long?,
        categoryAvailability: CategoryAvailability
    ): LiveData<ResultWrapper<ReservationAvailability>> = liveData {
        emit(ResultWrapper.Loading)
        val result = categoryRepository.checkCategoryAvailability(categoryId, categoryAvailability)
        emit(result)
    }

    fun checkSubscriptionAvailability(
        categoryId: Int,
        categoryAvailability: CategoryAvailability
    ): LiveData<ResultWrapper<Boolean>> = liveData {
        emit(ResultWrapper.Loading)
        val result = categoryRepository.checkSubscriptionAvailability(categoryId, categoryAvailability)
        emit(result)
    }

    /**
     * No Loading is emitted, so observers see only the final result.
     */
    fun getVehicleByQr(qr: String): LiveData<ResultWrapper<Vehicle>> = liveData {
        val result = vehicleRepository.getVehicleByQr(qr)
        emit(result)
    }

    /**
     * The repository result is cast unchecked to ResultWrapper<ImageWrapper>, which is what the
     * file-level suppression covers.
     */
    fun getOwnerLogo(idOwner: Long): LiveData<ResultWrapper<ImageWrapper>> = liveData {
        emit(ResultWrapper.Loading)
        val result = ownerRepository.getCompanyImageOwnerId(idOwner)
        emit(result as ResultWrapper<ImageWrapper>)
    }

    // region - Vehicle

    suspend fun getVehicleImageWrapper(id: Int, imageURL: String?): ImageWrapper? {
        // A null URL is sent as an empty string. Any non-Success result becomes null, so callers
        // can go on without the image.
        return when (val result = vehicleRepository.getVehicleImageWrapper(id, imageURL ?: "")) {
            is ResultWrapper.Success -> result.value
            else -> null  // stay silent
        }
    }

    // endregion

    // region - Owner

    suspend fun getOwnerImageWrapper(id: Int, photoChecksum: Long): ImageWrapper? {
        // Any non-Success result becomes null, and getVehiclesMap then leaves ownerLogo null.
        return when (val result = ownerRepository.getOwnerImageWrapper(id, photoChecksum)) {
            is ResultWrapper.Success -> result.value
            else -> null  // stay silent
        }
    }

    // endregion

    // Repository-backed actions and live data.
        // The returned Job lets a caller wait for or cancel the insert. It is also cancelled when
        // the ViewModel is cleared.
        fun insertPlaceSearchIntoHistory(placeSearch: PlaceSearch): Job =
            viewModelScope.launch {
                placeRepository.insertPlaceSearchIntoHistory(placeSearch)
            }

        // Emits an error when there is no rental in progress.
        fun getRentalPdfDownloadUrl(): LiveData<ResultWrapper<String>> =
            liveData {
                emit(ResultWrapper.Loading)
                // The trip is read when the block first runs, meaning when the LiveData is first
                // observed, not when this method is called. If there is no trip or no rentalId, it
                // emits Error(null, null) and stops.
                val rentalId = userInTravel.value?.rentalId ?: return@liveData emit(ResultWrapper.Error(null, null))
                emit(rentalRepository.getRentalPdfDownloadUrl(rentalId))
            }

        fun getPaymentPdfDownloadUrl(paymentId: Int): LiveData<ResultWrapper<String>> =
            liveData {
                emit(ResultWrapper.Loading)
                emit(paymentRepository.getPaymentPdfDownloadUrl(paymentId))
            }

        /**
         * The three tables are cleared in this order, one after another. If one call throws, the
         * later ones do not run and the Job ends with a failure.
         */
        fun dropAppDatabase(): Job =
            viewModelScope.launch {
                corporateNetworkRepository.dropTable()
                ownerRepository.dropTable()
                placeRepository.dropTable()
            }

        fun checkReservationExtension(
            reservationId: Int,
            dateStart: Long,
            dateFinish: Long,
            timeZone: String,
        ): LiveData<ResultWrapper<ResponseReservationExtension>> = liveData {
            emit(ResultWrapper.Loading)
            emit(
                reservationRepository.checkReservationExtension(
                    reservationId,
                    dateStart,
                    dateFinish,
                    timeZone,
                ),
            )
        }

        fun extendReservation(
            reservationId: Int,
            dateStart: Long,
            dateFinish: Long,
            timeZone: String,
            pin: String,
        ): LiveData<ResultWrapper<String>> = liveData {
            // The pin is passed to the repository unchanged together with the new dates.
            emit(ResultWrapper.Loading)
            emit(
                reservationRepository.extendReservation(
                    reservationId,
                    dateStart,
                    dateFinish,
                    timeZone,
                    pin,
                ),
            )
        }

    /**
     * onSleep runs one second after the repository call returns, whatever that call's result was.
     * If the ViewModel is cleared during the delay, the coroutine is cancelled and onSleep never
     * runs.
     */
    fun openVehicle(onSleep: () -> Unit): Job =
        viewModelScope.launch {
            travelRepository.openVehicle()
            delay(1000)
            onSleep()
        }

    /**
     * Works like openVehicle, and the callback defaults to doing nothing.
     */
    fun closeVehicle(onSleep: () -> Unit = {}): Job =
        viewModelScope.launch {
            travelRepository.closeVehicle()
            delay(1000)
            onSleep()
        }

    fun getPerson(): Job =
        viewModelScope.launch {
            personRepository.getPerson().apply {
                if(this is ResultWrapper.Success){
                    person.value = value
                }
            }
        }

    /**
     * Casts away the nullable value type of the repository result, unlike userInTravel2, which
     * keeps ResponseUserInTravel?.
     */
    fun getUserInTravel(): LiveData<ResultWrapper<ResponseUserInTravel>> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(travelRepository.getUserInTravel() as ResultWrapper<ResponseUserInTravel>)
        }

    fun getOwnerImage(id: Long): LiveData<ResultWrapper<ImageWrapper>> = liveData {
        emit(ownerRepository.getCompanyImageOwnerId(id) as ResultWrapper<ImageWrapper>)
    }


    /**
     * Emits Loading, then the saved settings returned for this boolean setting.
     */
    fun saveTipValueSettings(settingName: String, settingValue: Boolean): LiveData<ResultWrapper<UserSettings>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.saveTipValueSettings(settingName, settingValue))
    }


    /**
     * The Int version of saveTipValueSettings, with the same Loading-then-result order.
     */
    fun saveValueSettings(settingName: String, settingValue: Int): LiveData<ResultWrapper<UserSettings>> = liveData {
        emit(ResultWrapper.Loading)
        emit(userRepository.saveValueSettings(settingName, settingValue))
    }

    /**
     * Emits Loading, then the repository result cast to ResultWrapper<BranchOffice>.
     */
    fun getBranchOffice(branchId: Int): LiveData<ResultWrapper<BranchOffice>> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ownerRepository.getBranchOffice(branchId) as ResultWrapper<BranchOffice>)
        }

    /**
     * Emits Loading, then the repository result cast to ResultWrapper<Station>.
     */
    fun getStation(stationId: Int): LiveData<ResultWrapper<Station>> =
        liveData {
            emit(ResultWrapper.Loading)
            emit(ownerRepository.getStation(stationId) as ResultWrapper<Station>)
        }

    /**
     * Emits only the repository result, with no Loading first.
     */
    fun getStripeKey(ownerId: Int): LiveData<ResultWrapper<ApiKeyUser>> =
        liveData {
            emit(paymentRepository.getStripeKey(ownerId))
        }

    fun getVehicleDamages(vehicleId: Int) =
        viewModelScope.launch {
            countDamages.value = 0

            // For each damage, its images are fetched in turn before the next damage is handled,
            // so the time grows with the number of damages.
            when (val result = damageRepository.getVehicleDamages(vehicleId)) {
                is ResultWrapper.Success -> {
                    result.value?.let { damages ->
                        damages.forEach {
                            it.damagesImages = getDamageImages(it.id ?: 0)

                            if (it.type == "INS") {
                                // This adds to whatever list is already held, without setValue, so
                                // observers are not notified here. A null list skips the add. The
                                // filtered assignments below are what publish the result.
                                internalDamages.value?.add(it)
                            } else {
                                externalDamages.value?.add(it)
                            }

                            countDamages.value = countDamages.value?.plus(1)
                        }

                        // Both lists are rebuilt from the full result. A type other than INS or
                        // EXT is counted but appears in neither list. For example, damages of
                        // types INS, EXT and X give a count of 3, one internal damage and one
                        // external damage.
                        internalDamages.value = damages.filterTo(ArrayList()) { it.type == "INS" }
                        externalDamages.value = damages.filterTo(ArrayList()) { it.type == "EXT" }
                    } ?: run {
                        countDamages.value = 0
                        internalDamages.value = ArrayList()
                        externalDamages.value = ArrayList()
                    }
                }

                is ResultWrapper.Error -> {
                    // no damages
                    countDamages.value = 0
                    internalDamages.value = ArrayList()
                    externalDamages.value = ArrayList()
                }
                else -> {}
            }
        }


    /**
     * Any non-Success result gives null, so that damage keeps no images while the rest load
     * normally.
     */
    private suspend fun getDamageImages(damageId: Int): ArrayList<String>? {
        return when (val resultImages = damageRepository.getDamageImagesRental(damageId)) {
            is ResultWrapper.Success -> {
                resultImages.value
            }

            else -> {
                null
            }
        }
    }

    /**
     * Emits only the cast repository result, with no Loading first.
     */
    fun getOwnerCompany(id: Long): LiveData<ResultWrapper<Owner>> =
        liveData {
            emit(ownerRepository.getOwnerCompany(id) as ResultWrapper<Owner>)
        }

    /**
     * The only place where isVisibleCheckAv is changed.
     */
    fun setVisibleCheckAvailability(isVisible: Boolean) {
        isVisibleCheckAv.value = isVisible
    }
}
