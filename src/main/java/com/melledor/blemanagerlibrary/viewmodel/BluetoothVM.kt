package com.melledor.blemanagerlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What BleManagerLibrary reports about the link to the vehicle's BLE device. The screen hands it to
 * BleManagerLibrary.connect and observes it; values are set on the main thread.
 */
class BluetoothVM : ViewModel() {

    /** Set by the screen while it needs the link: a link lost meanwhile is connected again. */
    val requireConnection = MutableLiveData(false)

    /** true once the device's answers can be received (the login may start), false when the device lacks them. */
    val isNotifiable = MutableLiveData<Boolean>()

    /** true once logged in with the password, false when the link is down. */
    val connectionStatus = MutableLiveData<Boolean>()

    /** "LOGIN ERROR" for a refused password, else the text of what failed. */
    val connectionError = MutableLiveData<String>()

    /** "Success" when the scan has found the device. */
    val commandResponse = MutableLiveData<String>()

    /** The device's answer to an open, close or immobiliser command: "Success" or its error text. */
    val commandOCResponse = MutableLiveData<String>()
}
