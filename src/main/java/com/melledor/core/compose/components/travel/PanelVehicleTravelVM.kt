/*
 * Holds a travel vehicle panel's display state as LiveData that views observe, with a setter
 * feeding each value. setVehicle also derives the fuel, and setDeviceUnlock derives the Bluetooth
 * flag and the open and close visibility from the device code. The date setters format epoch
 * values in the current vehicle owner's time zone, so setVehicle should run before them for that
 * zone to apply. Every setter assigns LiveData.value, so calls must come from the main thread.
 */
package com.melledor.core.compose.components.travel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melledor.core.models.Distance
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleFuel
import com.melledor.core.utils.CalendarUtil
import java.util.TimeZone
import javax.inject.Inject

class PanelVehicleTravelVM @Inject constructor() : ViewModel() {

    private val _imageVehicle = MutableLiveData<String?>()
    val imageVehicle: LiveData<String?> = _imageVehicle

    private val _vehicle = MutableLiveData<Vehicle?>()
    val vehicle: LiveData<Vehicle?> = _vehicle

    /**
     * Dates start as empty text, while the other fields start unset.
     */
    private val _dateStart = MutableLiveData<String?>("")
    val dateStart: LiveData<String?> = _dateStart

    private val _dateFinish = MutableLiveData<String?>("")
    val dateFinish: LiveData<String?> = _dateFinish

    private val _fuel = MutableLiveData<VehicleFuel?>()
    val fuel: LiveData<VehicleFuel?> = _fuel

    private val _deviceUnlock = MutableLiveData<String?>()
    val deviceUnlock: LiveData<String?> = _deviceUnlock

    private val _isBluetooth = MutableLiveData<Boolean?>()
    val isBluetooth: LiveData<Boolean?> = _isBluetooth

    private val _isEnabledOpen = MutableLiveData<Boolean?>()
    val isEnabledOpen: LiveData<Boolean?> = _isEnabledOpen

    private val _isEnabledClose = MutableLiveData<Boolean?>()
    val isEnabledClose: LiveData<Boolean?> = _isEnabledClose

    private val _isVisibleOpen = MutableLiveData<Boolean?>()
    val isVisibleOpen: LiveData<Boolean?> = _isVisibleOpen

    private val _isVisibleClose = MutableLiveData<Boolean?>()
    val isVisibleClose: LiveData<Boolean?> = _isVisibleClose

    private val _distanceVehicle = MutableLiveData<Distance?>()
    val distanceVehicle: LiveData<Distance?> = _distanceVehicle

    fun setImageVehicle(image: String?) {
        // Reset first so observers are notified even when the same value is set again
        _imageVehicle.value = null
        _imageVehicle.value = image
    }

    fun setVehicle(vehicle: Vehicle?){
        // Cleared first like the image, so setting an equal vehicle again still notifies
        // observers.
        _vehicle.value = null
        _vehicle.value = vehicle
        // Fuel always follows the vehicle's petrol and becomes null when the vehicle is null.
        setFuel(vehicle?.petrol)
    }

    fun setDateStart(date: Long?){
        // A null date becomes 0L, the epoch start. The zone is the vehicle owner's zone, or the
        // device default when there is no vehicle or zone; TimeZone.getTimeZone yields GMT for an
        // unrecognized ID, so that ID is what gets passed on.
        val dateStart = CalendarUtil.getFullDateDayOfWeekTextZone(date ?: 0L,
            TimeZone.getTimeZone(vehicle.value?.ownerTimeZone ?: TimeZone.getDefault().id).id)
        _dateStart.value = dateStart
    }

    fun setDateFinish(date: Long?){
        // Same zone rule as setDateStart, so this also depends on setVehicle having run first.
        val dateFinish = CalendarUtil.getFullDateDayOfWeekTextZone(date ?: 0L,
            TimeZone.getTimeZone(vehicle.value?.ownerTimeZone ?: TimeZone.getDefault().id).id)
        _dateFinish.value = dateFinish
    }

    private fun setFuel(fuel: VehicleFuel?) {
        _fuel.value = fuel
    }

    fun setDeviceUnlock(device: String?){
        _deviceUnlock.value = device
        // Example: "BLE" or "BLN" sets isBluetooth true and hides open and close, "3G" does the
        // reverse, and null or any other code sets all three false.
        setIsBluetooth(device == "BLE" || device == "BLN")
        setIsVisibleOpen(device == "3G")
        setIsVisibleClose(device == "3G")
    }

    private fun setIsBluetooth(isBluetooth: Boolean?){
        _isBluetooth.value = isBluetooth
    }

    /**
     * Enabled state is set only by callers and does not follow the visibility derived in
     * setDeviceUnlock.
     */
    fun setIsEnabledOpen(isEnabled: Boolean) {
        _isEnabledOpen.value = isEnabled
    }

    fun setIsEnabledClose(isEnabled: Boolean) {
        _isEnabledClose.value = isEnabled
    }

    private fun setIsVisibleOpen(isVisible: Boolean) {
        _isVisibleOpen.value = isVisible
    }

    private fun setIsVisibleClose(isVisible: Boolean) {
        _isVisibleClose.value = isVisible
    }

    fun setDistanceVehicle(distance: Distance?) {
        _distanceVehicle.value = distance
    }
}
