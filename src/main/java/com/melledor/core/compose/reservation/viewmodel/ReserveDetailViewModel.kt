/*
 * Holds the screen state for one reservation's detail view and loads it from two repositories. The
 * flow starts with getReservation, which needs setReservationId first. For reservations with a
 * category it chains getCategory, getExtras and getExtrasAdditionalServicesCategory, each
 * launching its own coroutine from the one before. The last step decides whether the extras entry
 * appears in the action menu. Errors are reported to Sentry and mostly end by rebuilding the
 * action menu without extras, so the menu is filled on every path. Side actions cover starting a
 * trip, downloading PDFs and the Bluetooth sheet.
 */
package com.melledor.core.compose.reservation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.melledor.core.R
import com.melledor.core.compose.reservation.repository.ReservesRepository
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Category
import com.melledor.core.models.Code
import com.melledor.core.models.Extra
import com.melledor.core.models.LogReservation
import com.melledor.core.models.Owner
import com.melledor.core.models.Payment
import com.melledor.core.models.Reservation
import com.melledor.core.models.TipReservation
import com.melledor.core.models.VehicleFuelEnum
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.repository.category.CategoryRepository
import com.melledor.core.ui.compose.ActionItem
import com.melledor.core.utils.MotionLayoutUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import io.sentry.Sentry
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every public LiveData is a read-only view of a private MutableLiveData written only by this
 * class's setters and loaders, except logsReservation, which exposes the mutable type.
 */
class ReserveDetailViewModel(
	private val reservesRepository: ReservesRepository,
	private val categoryRepository: CategoryRepository
) : ViewModel() {

	private val _reservationId = MutableLiveData<Int>()
	val reservationId: LiveData<Int> get() = _reservationId
	private val _ownerId = MutableLiveData<Int>()
	val ownerId: LiveData<Int> get() = _ownerId
	private val _categoryId = MutableLiveData<Int>()
	val categoryId: LiveData<Int> get() = _categoryId
	private val _reserve = MutableLiveData<Reservation>()
	val reserve: LiveData<Reservation> get() = _reserve
	private val _category = MutableLiveData<Category>()
	val category: LiveData<Category> get() = _category
	private val _owner = MutableLiveData<Owner>()
	val owner: LiveData<Owner> get() = _owner
	/**
	 * Starts as an empty string so the title has a value before the reservation or category name
	 * arrives.
	 */
	private val _nameReserve = MutableLiveData("")
	val nameReserve: LiveData<String> get() = _nameReserve
	private val _message = MutableLiveData<String>()
	val message: LiveData<String> get() = _message
	private val _isVisibleCancelReservation = MutableLiveData<Boolean>()
	val isVisibleCancelReservation: LiveData<Boolean> get() = _isVisibleCancelReservation
	private val _isVisibleReduceReservation = MutableLiveData<Boolean>()
	val isVisibleReduceReservation: LiveData<Boolean> get() = _isVisibleReduceReservation
	private val _isVisibleExtendReservation = MutableLiveData<Boolean>()
	val isVisibleExtendReservation: LiveData<Boolean> get() = _isVisibleExtendReservation
	private val _isVisibleError = MutableLiveData<Boolean>()
	val isVisibleError: LiveData<Boolean> get() = _isVisibleError
	private val _isLoading = MutableLiveData<Boolean>()
	val isLoading: LiveData<Boolean> get() = _isLoading
	private val _messageError = MutableLiveData<String>()
	val messageError: LiveData<String> get() = _messageError
	private val _tipsReservation = MutableLiveData<ArrayList<TipReservation>>()
	val tipsReservation: LiveData<ArrayList<TipReservation>> get() = _tipsReservation
	private val _tipReservationSelected = MutableLiveData<TipReservation>()
	val tipReservationSelected: LiveData<TipReservation> get() = _tipReservationSelected
	private val _itemsReserve = MutableLiveData<ArrayList<ActionItem>>()
	val itemsReserve: LiveData<ArrayList<ActionItem>> get() = _itemsReserve
	private val _isVisibleItemsReserve = MutableLiveData<Boolean>()
	val isVisibleItemsReserve: LiveData<Boolean> get() = _isVisibleItemsReserve
	private val _isVisibleReserveModifiedAlert = MutableLiveData<Boolean>()
	val isVisibleReserveModifiedAlert: LiveData<Boolean> get() = _isVisibleReserveModifiedAlert
	private val _logsReservation = MutableLiveData<ArrayList<LogReservation>>()
	val logsReservation: MutableLiveData<ArrayList<LogReservation>> get() = _logsReservation
	private val _categoryImages = MutableLiveData<ArrayList<String>>()
	val categoryImages: LiveData<ArrayList<String>> get() = _categoryImages
	/**
	 * Holds only the extras the user has contracted, rebuilt from the rental's response; compared
	 * against extrasSize to decide whether more can be offered.
	 */
	private val _extras = MutableLiveData<ArrayList<Extra>>()
	val extras: LiveData<ArrayList<Extra>> get() = _extras
	/**
	 * Contracted drivers, luggage, home delivery and pick-up entries, flattened into one list and
	 * compared with the category's additionalServicesList size.
	 */
	private val _optionalServices = MutableLiveData<ArrayList<AdditionalService>>()
	val optionalServices: LiveData<ArrayList<AdditionalService>> get() = _optionalServices
	private val _ownerImage = MutableLiveData<String>()
	val ownerImage: LiveData<String> get() = _ownerImage
	private val _isDownloadingContractAnnex = MutableLiveData(false)
	val isDownloadingContractAnnex: LiveData<Boolean> get() = _isDownloadingContractAnnex
	private val _isErrorDownloadingContractAnnex = MutableLiveData(false)
	val isErrorDownloadingContractAnnex: LiveData<Boolean> get() = _isErrorDownloadingContractAnnex
	private val _isVisibleBluetoothInfo = MutableLiveData(false)
	val isVisibleBluetoothInfo: LiveData<Boolean> get() = _isVisibleBluetoothInfo
	private val _url = MutableLiveData<String>()
	val url: LiveData<String> get() = _url
	private val _isVisiblePIN = MutableLiveData<Boolean>()
	val isVisiblePIN: LiveData<Boolean> get() = _isVisiblePIN
	private val _pin = MutableLiveData<String>()
	val pin: LiveData<String> get() = _pin
	private val _typeAction = MutableLiveData<String>()
	val typeAction: LiveData<String> get() = _typeAction
	private val _isVisibleExtrasAndServicesInActions = MutableLiveData<Boolean>()
	val isVisibleExtrasAndServicesInActions: LiveData<Boolean> get() = _isVisibleExtrasAndServicesInActions
	/**
	 * Number of extras the category offers for the reservation's dates; only the count is kept,
	 * not the extras themselves.
	 */
	private val _extrasSize = MutableLiveData(0)
	val extrasSize: LiveData<Int> get() = _extrasSize

	fun setReservationId(id: Int) {
		_reservationId.value = id
	}

	fun setCategoryId(id: Int) {
		_categoryId.value = id
	}

	private fun setMessageError(message: String) {
		_messageError.value = message
	}

	fun setVisibleError(show: Boolean) {
		_isVisibleError.value = show
	}

	fun setVisibleCancelReservation(show: Boolean) {
		_isVisibleCancelReservation.value = show
	}

	fun setVisibleReduceReservation(show: Boolean) {
		_isVisibleReduceReservation.value = show
	}

	fun setVisibleExtendReservation(show: Boolean) {
		_isVisibleExtendReservation.value = show
	}

	fun setVisibleLoading(show: Boolean) {
		_isLoading.value = show
	}

	fun setVisibleItemReserve(show: Boolean) {
		_isVisibleItemsReserve.value = show
	}

	fun setVisibleReserveModifiedAlert(show: Boolean) {
		_isVisibleReserveModifiedAlert.value = show
	}

	fun setVisibleDownloadAnnex(show: Boolean) {
		_isDownloadingContractAnnex.value = show
	}

	fun setVisibleErrorDownloadAnnex(show: Boolean) {
		_isErrorDownloadingContractAnnex.value = show
	}

	fun setVisibleBluetoothInfo(show: Boolean) {
		_isVisibleBluetoothInfo.value = show
	}

	// State of the car's Bluetooth controls shown in the Bluetooth sheet. The link to the car is
	// held by the Bluetooth screen, not here: these hold what the user last asked for, and the
	// log line tells which command was asked.
	val isBluetoothConnected: MutableState<Boolean> = mutableStateOf(false)
	val isBluetoothIgnitionOn: MutableState<Boolean> = mutableStateOf(false)
	val isBluetoothLocked: MutableState<Boolean> = mutableStateOf(true)
	val isHazardOn: MutableState<Boolean> = mutableStateOf(false)
	val isHornOn: MutableState<Boolean> = mutableStateOf(false)
	val isAudioPlaying: MutableState<Boolean> = mutableStateOf(false)
	val bluetoothLogMessage: MutableState<String> = mutableStateOf("")
	private val _bluetoothResponseEvent = MutableLiveData<String>()
	val bluetoothResponseEvent: LiveData<String> get() = _bluetoothResponseEvent

	/**
	 * Callers compute the command from the state before it flips, so the log and event show the
	 * requested action. For example, with isBluetoothLocked true, the lock click sends "UNLOCK"
	 * and the state becomes false.
	 */
	private fun onBtCommand(state: MutableState<Boolean>, command: String) {
		state.value = !state.value
		bluetoothLogMessage.value = command
		_bluetoothResponseEvent.value = command
	}

	fun onBtToggleLockIconClick() = onBtCommand(isBluetoothLocked, if (isBluetoothLocked.value) "UNLOCK" else "LOCK")

	fun onBtToggleIgniteIconClick() = onBtCommand(isBluetoothIgnitionOn, if (isBluetoothIgnitionOn.value) "IGNITION_OFF" else "IGNITION_ON")

	/**
	 * Horn, audio and hazard send a fixed command whatever the current state; only lock and
	 * ignition pick the command from it.
	 */
	fun onBtToggleHornIconClick() = onBtCommand(isHornOn, "HORN")

	fun onBtToggleAudioIconClick() = onBtCommand(isAudioPlaying, "AUDIO")

	fun onBtToggleHazardIconClick() = onBtCommand(isHazardOn, "HAZARD")

	fun onBtCloseBluetooth() {
		setVisibleBluetoothInfo(false)
	}

	fun setVisiblePIN(show: Boolean) {
		_isVisiblePIN.value = show
	}

	fun setPIN(pin: String) {
		_pin.value = pin
	}

	fun setTypeActionPin(type: String) {
		_typeAction.value = type
	}

	private fun setNameReserve(name: String) {
		_nameReserve.value = name
	}

	fun setTipReservationSelected(tipReservation: TipReservation?) {
		_tipReservationSelected.value = tipReservation
	}

	fun setVisibleExtrasAndServicesInActions(show: Boolean) {
		_isVisibleExtrasAndServicesInActions.value = show
	}

	fun setUrl(url: String) {
		_url.value = url
	}

	/**
	 * Loads the reservation with reservationId, or 0 if it was never set. onSuccess receives the
	 * payments, or an empty list, and whether a category exists. getCategory only launches another
	 * coroutine, so onSuccess runs before the category chain finishes.
	 */
	fun getReservation(onSuccess: (payments: ArrayList<Payment>, withCategory: Boolean) -> Unit) =
		viewModelScope.launch {
			setVisibleLoading(true)
			// Only the error branch here turns the loading flag off.
			when (val result = reservesRepository.getReservation(reservationId.value ?: 0)) {
				is ResultWrapper.Success -> {
					result.value?.let { data ->
						_reserve.value = data
						// A category id means the title, owner and actions come from the category
						// chain; without one they come straight from the vehicle, and the extras
						// entry is always left out.
						if (reserve.value?.category != null) {
							getCategory()
						} else {
							setNameReserve("${reserve.value?.vehicle?.model?.brand?.name} ${reserve.value?.vehicle?.model?.name}")
							_owner.value = reserve.value?.vehicle?.owner
							getOwnerLogo()
							// The Bluetooth sheet opens automatically only for "BLN" unlock
							// vehicles, when the stored preference allows it, and when the sheet
							// is not already showing.
							if (reserve.value?.vehicle?.startingUnlockType == "BLN" &&
								AppPreferenceManager().showBLEInfoReservation &&
								isVisibleBluetoothInfo.value == false
							) {
								setVisibleBluetoothInfo(true)
							}
							setVisibleExtrasAndServicesInActions(false)
							setActionsOfReserve()
						}
						setTipsReservation()
						// The safe cast yields null when changeLog is not an ArrayList, leaving
						// the log list empty instead of throwing.
						_logsReservation.value = reserve.value?.changeLog as? ArrayList<LogReservation>

					}
					onSuccess(reserve.value?.payments ?: ArrayList(), reserve.value?.category != null)
				}

				is ResultWrapper.Error -> {
					setVisibleLoading(false)
					Sentry.captureMessage("${result.code} - getReservation(id = ${reservationId.value}): ${result.error}")
				}
				else -> {}
			}
		}

	/**
	 * Electric vehicles drop tips with code "FUE"; every other fuel type, including an unknown
	 * one, drops tips with code "ELE".
	 */
	private fun setTipsReservation() {
		_tipsReservation.value = ArrayList()
		if (reserve.value?.vehicle?.petrol?.code == VehicleFuelEnum.ELE.name) {
			_tipsReservation.value =
				ArrayList(AppBuildConfiguration.TIPS_RESERVATION.filter { it.code != "FUE" })
		} else {
			_tipsReservation.value =
				ArrayList(AppBuildConfiguration.TIPS_RESERVATION.filter { it.code != "ELE" })
		}
	}

	/**
	 * Builds the menu in a fixed order: reduce, modify, the optional extras entry, then cancel
	 * last in the error colour. The extras entry depends on isVisibleExtrasAndServicesInActions,
	 * so that flag must be set before this is called, as every caller does.
	 */
	private fun setActionsOfReserve() {
		_itemsReserve.value = arrayListOf()

		val values = arrayListOf(
			ActionItem(
				localized("mobile.booking.reduceBooking"),
				MotionLayoutUtil.REDUCE_RESERVATION.toString(),
				R.drawable.arrow_left,
				R.color.colorPrimary
			),
			ActionItem(
				localized("mobile.booking.modifyBooking"),
				MotionLayoutUtil.EXTEND_RESERVATION.toString(),
				R.drawable.arrow_left_arrow_right,
				R.color.colorPrimary
			)
		)

		if (isVisibleExtrasAndServicesInActions.value == true) {
			values.add(
				ActionItem(
					localized("contract.titleExtras"),
					MotionLayoutUtil.CATEGORY_RESERVATION.toString(),
					R.drawable.plus_circle,
					R.color.colorPrimary
				)
			)
		}

		values.add(
			ActionItem(
				localized("mobile.booking.cancelBooking"),
				MotionLayoutUtil.CANCEL_RESERVATION.toString(),
				R.drawable.xmark_bin,
				R.color.colorError
			)
		)

		_itemsReserve.value = values
	}

	/**
	 * Only failures have an effect here: they are sent to Sentry, and success or loading changes
	 * no state.
	 */
	fun acceptReservationChanges() = viewModelScope.launch {
		when (val result = reservesRepository.acceptReservationChanges(reservationId.value ?: 0)) {
			is ResultWrapper.Loading -> {}
			is ResultWrapper.Success -> {}
			is ResultWrapper.Error -> {
				Sentry.captureMessage("${result.code} - acceptReservation(reservationId = ${reservationId.value}): ${result.error}")
			}
		}
	}

	/**
	 * Mirrors acceptReservationChanges: success changes nothing here, and errors are only
	 * reported.
	 */
	fun rejectReservationChanges() = viewModelScope.launch {
		when (val result = reservesRepository.rejectReservationChanges(reservationId.value ?: 0)) {
			is ResultWrapper.Loading -> {}
			is ResultWrapper.Success -> {}
			is ResultWrapper.Error -> {
				Sentry.captureMessage("${result.code} - rejectReservation(reservationId = ${reservationId.value}): ${result.error}")
			}
		}
	}

	/**
	 * Reads the category id from reserve, so _reserve must already hold the loaded reservation. On
	 * success it replaces the title, owner and images with category data and continues to
	 * getExtras. On error it rebuilds the action menu without extras.
	 */
	fun getCategory() = viewModelScope.launch {
		when (val result = reservesRepository.getCategory(reserve.value?.category ?: 0)) {
			is ResultWrapper.Loading -> {}
			is ResultWrapper.Success -> {
				result.value?.let { data ->
					setCategoryId(data.id)
					setNameReserve(data.name)
					_category.value = result.value
					_owner.value = result.value?.owner
					getOwnerLogo()
					// A missing image list becomes empty so the gallery always gets a list.
					_categoryImages.value = result.value?.image ?: ArrayList()
					getExtras()
				}
			}

			is ResultWrapper.Error -> {
				setVisibleExtrasAndServicesInActions(false)
				setActionsOfReserve()
				Sentry.captureMessage("${result.code} - getCategory(id = ${reserve.value?.category}): ${result.error}")
			}
		}
	}

	/**
	 * Asks for the category's extras over the reservation's start and finish dates, with 0 for any
	 * missing value. Only the count is stored before moving on, so extrasSize is set before the
	 * contracted extras are compared with it.
	 */
	fun getExtras() = viewModelScope.launch {
		when (val result = categoryRepository.getExtras(
			reserve.value?.category ?: 0,
			reserve.value?.dateStart ?: 0L,
			reserve.value?.dateFinish ?: 0L
		)) {
			is ResultWrapper.Loading -> {}
			is ResultWrapper.Success -> {
				result.value?.let { data ->
					_extrasSize.value = data.size
					getExtrasAdditionalServicesCategory()
				}
			}

			is ResultWrapper.Error -> {
				setVisibleExtrasAndServicesInActions(false)
				setActionsOfReserve()
			}
		}
	}

	/**
	 * Queries by the rental id, not the category id. On success it replaces the contracted extras
	 * and services, then recomputes whether the extras menu entry is shown.
	 */
	fun getExtrasAdditionalServicesCategory() = viewModelScope.launch {
		when (val result = reservesRepository.getExtrasAdditionalServicesCategory(
			reserve.value?.rentalId ?: 0
		)) {
			is ResultWrapper.Loading -> {}
			is ResultWrapper.Success -> {
				result.value?.let { data ->
					setExtrasContractedByUser(data)
					// Drivers, luggage and delivery/pick-up are built separately and joined in
					// that order into one list.
					val drivers = setDriversContracted(data)
					val luggages = setLuggageContracted(data)
					val homeDeliveryAndPickUp = setDeliveryAndPickUpContracted(data)
					_optionalServices.value = ArrayList()
					_optionalServices.value = arrayListOf<AdditionalService>().apply {
						addAll(drivers)
						addAll(luggages)
						addAll(homeDeliveryAndPickUp)
					}
					// Offer extras and services only while both still have uncontracted entries
					val canShowExtraAndServices =
						if ((extras.value?.size ?: 0) < (extrasSize.value ?: 0)
							) {
							(optionalServices.value?.size
								?: 0) < (category.value?.additionalServicesList?.size ?: 0)
						} else {
							false
						}
					// Example: with 2 contracted extras of 5 available, the first test passes;
					// with 3 contracted services and 3 in the category, the result is false and
					// the entry is hidden.
					setVisibleExtrasAndServicesInActions(canShowExtraAndServices)
					setActionsOfReserve()
				}
			}

			is ResultWrapper.Error -> {
				// Clears both lists so no stale contracted data from an earlier load stays on
				// screen.
				_optionalServices.value = ArrayList()
				_extras.value = ArrayList()
				setVisibleExtrasAndServicesInActions(false)
				setActionsOfReserve()
				Sentry.captureMessage(
					"${result.code} - getExtrasAdditionalServicesCategory(id = ${reserve.value?.category}): ${result.error}"
				)
			}
		}
	}

	/**
	 * Marks every returned extra as contracted; a null or empty list leaves _extras empty rather
	 * than unchanged.
	 */
	private fun setExtrasContractedByUser(value: ResponseExtrasAdditionalServices) {
		val newExtras = arrayListOf<Extra>()
		if (value.extras?.extras?.isNotEmpty() == true) {
			value.extras?.extras?.forEach { extra ->
				newExtras.add(
					Extra(
						img = extra.logo,
						name = extra.name,
						isContracted = true,
					)
				)
			}
		}
		_extras.value = newExtras
	}

	/**
	 * Adds one "ADD" entry per driver, copying dni into nif; a null or empty driver list returns
	 * an empty list.
	 */
	private fun setDriversContracted(value: ResponseExtrasAdditionalServices): ArrayList<AdditionalService> {
		val insureds = arrayListOf<AdditionalService>()
		if (value.drivers?.extras?.isNotEmpty() == true) {
			value.drivers?.extras?.forEach { extra ->
				insureds.add(
					AdditionalService(
						name = extra.onlyName,
						surnames = extra.surnames,
						nif = extra.dni,
						nifValidityDateLong = extra.nifValidityDateLong,
						type = Code("ADD")
					)
				)
			}
		}
		return insureds
	}

	/**
	 * Adds at most one "LUS" entry, and only when a luggage number is present; a count of zero
	 * still produces an entry.
	 */
	private fun setLuggageContracted(value: ResponseExtrasAdditionalServices): ArrayList<AdditionalService> {
		val luggageContracted = arrayListOf<AdditionalService>()
		if (value.luggages?.number != null) {
			luggageContracted.add(
				AdditionalService(
					numberPackages = value.luggages?.number,
					type = Code("LUS")
				)
			)
		}
		return luggageContracted
	}

	/**
	 * Adds up to two entries, "HOD" for delivery and "HOP" for pick-up, skipping null or blank
	 * addresses, so the empty-string fallbacks are never used.
	 */
	private fun setDeliveryAndPickUpContracted(value: ResponseExtrasAdditionalServices): ArrayList<AdditionalService> {
		val deliveryAndPickUpContracted = arrayListOf<AdditionalService>()
		if (value.homeDelivery?.deliveryAddress.isNullOrBlank().not()) {
			deliveryAndPickUpContracted.add(
				AdditionalService(
					deliveryAddress = value.homeDelivery?.deliveryAddress ?: "",
					type = Code("HOD")
				)
			)
		}

		if (value.homePickUp?.pickUpAddress.isNullOrBlank().not()) {
			deliveryAndPickUpContracted.add(
				AdditionalService(
					pickUpAddress = value.homePickUp?.pickUpAddress ?: "",
					type = Code("HOP")
				)
			)
		}
		return deliveryAndPickUpContracted
	}

	fun getOwnerLogo() = viewModelScope.launch {
	}

	/**
	 * Sets the downloading flag before the request. Only the error branch clears it, and it also
	 * raises the error flag. On success it stores the URL, or an empty string, and then calls
	 * onSuccess.
	 */
	fun downloadPdfRental(onSuccess: () -> Unit) = viewModelScope.launch {

		setVisibleDownloadAnnex(true)
		when (val result = reservesRepository.getRentalPdfDownloadUrl(reserve.value?.rentalId ?: 0)) {
			is ResultWrapper.Loading -> {}
			is ResultWrapper.Success -> {
				_url.value = result.value ?: ""
				onSuccess()
			}

			is ResultWrapper.Error -> {
				setVisibleDownloadAnnex(false)
				setVisibleErrorDownloadAnnex(true)
				Sentry.captureMessage(
					"${result.code} - downloadPdfURL(rentalId = ${reserve.value?.rentalId}): ${result.error}"
				)
			}
		}
	}

	/**
	 * The stored setting is the only effect; a successful response with a null value is still sent
	 * to Sentry, and the Boolean itself is not kept.
	 */
	fun saveTipValueSettings(settingName: String, settingValue: Boolean) =
		viewModelScope.launch {
			when (val result = reservesRepository.saveTipValueSettings(settingName, settingValue)) {
				is ResultWrapper.Loading -> {}
				is ResultWrapper.Success -> result.value.also { boolean ->
					if (boolean == null) {
						Sentry.captureMessage(
							"${result.code} - saveTipValueSettings(settingName = $settingName, settingValue = $settingValue): Llega a null"
						)
					}
				}

				is ResultWrapper.Error -> Sentry.captureMessage(
					"${result.code} - saveTipValueSettings(settingName = $settingName, settingValue = $settingValue): ${result.error}"
				)
			}
		}

	/**
	 * Vehicles with electronic == false use the QR flow and then fetch the trip status. Electronic
	 * vehicles, and those where electronic is null, go to Bluetooth permission for "BLN" unlock or
	 * to the PIN dialog otherwise.
	 */
	fun goToStartTravel(
		onQR: () -> Unit,
		checkPermissionBluetooth: () -> Unit,
		onStatus: (String) -> Unit
	) = viewModelScope.launch {
		if (reserve.value?.vehicle?.electronic == false) {
			onQR()
			getUserTravel { status ->
				onStatus(status)
			}
		} else {
			if (reserve.value?.vehicle?.startingUnlockType == "BLN") {
				checkPermissionBluetooth()
			} else {
				setVisiblePIN(true)
			}
		}
	}

	/**
	 * A missing trip status is passed on as an empty string; errors only reach Sentry and the
	 * callback is not called.
	 */
	fun getUserTravel(onStatus: (String) -> Unit) = viewModelScope.launch {
		when (val result = reservesRepository.getUserInTravel()) {
			is ResultWrapper.Success -> onStatus(result.value?.statusTravel ?: "")
			is ResultWrapper.Error -> Sentry.captureMessage("${result.code} - getUserInTravel(): ${result.error}")
			else -> {}
		}
	}

	/**
	 * Sends the vehicle id, or 0, with two null arguments and the PIN from setPIN, or an empty
	 * string. On failure it shows the server's error text, or the localized generic message when
	 * that is null.
	 */
	fun startTravel(onSuccess: () -> Unit) = viewModelScope.launch {
		when (val result = reservesRepository.startTravel(
			reserve.value?.vehicle?.id ?: 0,
			null,
			null,
			pin.value ?: ""
		)) {
			is ResultWrapper.Loading -> {}
			is ResultWrapper.Success -> onSuccess()
			is ResultWrapper.Error -> {
				setMessageError(result.error ?: localized("errors.generic"))
				setVisibleError(true)
				Sentry.captureMessage("${result.code} - startTravel(vehicleId = ${reserve.value?.vehicle?.id}): ${result.error}")
			}
		}
	}

	/**
	 * Each call returns a new LiveData whose block runs once it is observed: it emits Loading
	 * first, then the repository's result as is.
	 */
	fun getPaymentPdfDownloadUrl(paymentId: Int): LiveData<ResultWrapper<String>> =
		liveData {
			emit(ResultWrapper.Loading)
			emit(reservesRepository.getPaymentPdfDownloadUrl(paymentId))
		}
}
