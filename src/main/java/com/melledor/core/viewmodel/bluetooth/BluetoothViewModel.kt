/*
 * Holds the state of a Bluetooth vehicle-connection screen as pairs of private MutableLiveData and
 * public read-only LiveData, written through plain setters by the UI. getVehicleFromDatabase reads
 * the current vehicleId and loads the vehicle from the repository. On a non-null result it
 * persists the current password, calls onSuccess, and then starts a separate image load that fills
 * vehicleImage. setVehicleId and setPassword should therefore be called before the load, because
 * both values are read when it runs. A growing debug log is kept in listActionsDebug.
 */
package com.melledor.core.viewmodel.bluetooth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melledor.core.extensions.localized
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.webservice.NO_CONTENT
import com.melledor.core.webservice.ResultWrapper
import io.sentry.Sentry
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BluetoothViewModel(
    private val vehicleRepository: VehicleRepository
) : ViewModel() {

    /**
     * Starts at 0, and both loads also fall back to 0 when the value is null, so a load run before
     * setVehicleId queries id 0.
     */
    private val _vehicleId = MutableLiveData(0)
    val vehicleId: LiveData<Int> = _vehicleId

    private val _vehicle = MutableLiveData<VehicleSurvey?>(null)
    val vehicle: LiveData<VehicleSurvey?> = _vehicle

    /**
     * Starts as an empty string but can become null after a successful image load whose value or
     * logo is null.
     */
    private val _vehicleImage = MutableLiveData<String?>("")
    val vehicleImage: LiveData<String?> = _vehicleImage

    private val _isAllBluetoothPermissionsGranted = MutableLiveData(false)
    val isAllBluetoothPermissionsGranted: LiveData<Boolean> = _isAllBluetoothPermissionsGranted

    private val _isConnected = MutableLiveData(false)
    val isConnected: LiveData<Boolean> = _isConnected

    private val _isVisibleSuccessConnection = MutableLiveData(false)
    val isVisibleSuccessConnection: LiveData<Boolean> = _isVisibleSuccessConnection

    private val _isVisibleLoadingConnection = MutableLiveData(false)
    val isVisibleLoadingConnection: LiveData<Boolean> = _isVisibleLoadingConnection

    private val _isVisibleErrorConnection = MutableLiveData(false)
    val isVisibleErrorConnection: LiveData<Boolean> = _isVisibleErrorConnection

    private val _isVisibleBluetoothManual = MutableLiveData(false)
    val isVisibleBluetoothManual: LiveData<Boolean> = _isVisibleBluetoothManual

    private val _typeSurvey = MutableLiveData(0)
    val typeSurvey: LiveData<Int> = _typeSurvey

    /**
     * Read only when a vehicle load succeeds; a null value is persisted as an empty string.
     */
    private val _password = MutableLiveData<String?>("")
    val password: LiveData<String?> = _password

    private val _deviceConnectionType = MutableLiveData<String?>("")
    val deviceConnectionType: LiveData<String?> = _deviceConnectionType

    private val _deviceUUID = MutableLiveData<String?>("")
    val deviceUUID: LiveData<String?> = _deviceUUID

    private val _enableImmobilizer = MutableLiveData<Boolean>(false)
    val enableImmobilizer: LiveData<Boolean> = _enableImmobilizer

    /**
     * addDebugAction mutates this list instance in place, so the list stored here keeps growing.
     */
    private val _listActionsDebug = MutableLiveData<ArrayList<DebugInfo>>(ArrayList())
    val listActionsDebug: LiveData<ArrayList<DebugInfo>> = _listActionsDebug

    private val _enableButton = MutableLiveData<Boolean>(false)
    val enableButton: LiveData<Boolean> = _enableButton

    private val _enableView = MutableLiveData<Boolean>(false)
    val enableView: LiveData<Boolean> = _enableView

    private val _deviceModelType = MutableLiveData<String?>("")
    val deviceModelType: LiveData<String?> = _deviceModelType

    fun setVehicleId(id: Int) {
        _vehicleId.value = id
    }

    fun setBluetoothPermissionGranted(isGranted: Boolean) {
        _isAllBluetoothPermissionsGranted.value = isGranted
    }

    fun setConnectedDevice(isConnected: Boolean) {
        _isConnected.value = isConnected
    }

    fun setTypeSurvey(typeSurvey: Int) {
        _typeSurvey.value = typeSurvey
    }

    fun setPassword(password: String) {
        _password.value = password
    }

    fun setDeviceConnectionType(deviceConnectionType: String) {
        _deviceConnectionType.value = deviceConnectionType
    }

    fun setDeviceUUID(deviceUUID: String) {
        _deviceUUID.value = deviceUUID
    }

    fun setEnableImmobilizer(enabled: Boolean) {
        _enableImmobilizer.value = enabled
    }

    fun setDeviceModelType(deviceType: String) {
        _deviceModelType.value = deviceType
    }

    fun getVehicleFromDatabase(
        onLoading: () -> Unit,
        onSuccess: () -> Unit,
        onError: (ResultWrapper.Error) -> Unit
    ): Job = viewModelScope.launch {

        // Suspends inside viewModelScope, which runs on the main thread, so the .value assignments
        // below are allowed.
        val result = vehicleRepository.getVehicleFromDatabase(vehicleId.value ?: 0)

        when (result) {
            is ResultWrapper.Loading -> { onLoading() }
            is ResultWrapper.Success -> {
                // A Success with a null value is turned into an error with NO_CONTENT and a
                // localized generic message, so onSuccess is not called and no image load starts.
                if (result.value != null) {
                    _vehicle.value = result.value
                    // A new AppPreferenceManager is created for each call, and the password is
                    // stored only after a non-null vehicle has been set.
                    AppPreferenceManager().setPasswordStored(password.value ?: "")
                    onSuccess()
                    // Runs after onSuccess returns, as its own viewModelScope coroutine, so
                    // cancelling the Job this method returns does not cancel the image load.
                    getVehicleImageFromDatabase()
                } else {
                    onError(ResultWrapper.Error(
                        NO_CONTENT, error = "errors.generic".localized()
                    ))
                }
            }
            is ResultWrapper.Error -> {
                onError(result)
                // Reports to Sentry after the callback, including the code, the id used and the
                // error text.
                Sentry.captureMessage("${result.code} - getVehicleFromDatabase(id = ${vehicleId.value}): ${result.error}")
            }
        }

    }

    private fun getVehicleImageFromDatabase(): Job = viewModelScope.launch {

        // Reads vehicleId again when this coroutine runs, so a setVehicleId call made between the
        // two loads changes which image is fetched.
        val result = vehicleRepository.getVehicleImageFromDatabase(vehicleId.value ?: 0)

        when (result) {
            is ResultWrapper.Loading -> { }
            is ResultWrapper.Success -> { _vehicleImage.value = result.value?.logo }
            is ResultWrapper.Error -> {
                // Image errors are only reported to Sentry and never reach the caller's callbacks.
                Sentry.captureMessage("${result.code} - getVehicleImageFromDatabase(id = ${vehicleId.value}): ${result.error}")
            }
        }

    }

    fun addDebugAction(action: String, tag: String) {
        val item = DebugInfo(
            info = action,
            tag = tag
        )

        // If the value is null, a fresh list is used; otherwise the item is added to the same
        // instance that observers may already hold.
        val list = listActionsDebug.value ?: ArrayList()
        list.add(item)

        // Emit an empty list first so observers are notified even though the same list instance is reused
        _listActionsDebug.value = ArrayList()
        _listActionsDebug.value = list
    }

    fun setEnableButton(isEnabled: Boolean) {
        _enableButton.value = isEnabled
    }

    fun setEnableView(isEnabled: Boolean) {
        _enableView.value = isEnabled
    }

    /**
     * The loading, success, error and manual visibility flags are set independently, and nothing
     * here keeps more than one of them from being true.
     */
    fun setVisibleLoadingConnection(isVisible: Boolean) {
        _isVisibleLoadingConnection.value = isVisible
    }

    fun setVisibleSuccessConnection(isVisible: Boolean) {
        _isVisibleSuccessConnection.value = isVisible
    }

    fun setVisibleErrorConnection(isVisible: Boolean) {
        _isVisibleErrorConnection.value = isVisible
    }

    fun setVisibleBluetoothManual(isVisible: Boolean) {
        _isVisibleBluetoothManual.value = isVisible
    }

}
