/*
 * Reports connectivity: onActive posts the current network state at once, then a default-network
 * callback posts true or false as networks appear or are lost, until observers go inactive.
 */
package com.melledor.core.livedata

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network

import androidx.lifecycle.LiveData

/**
 * Live data for detect changes in Internet connectivity.
 */
class NetworkConnectivityLiveData(private val connectivityManager: ConnectivityManager) :
    LiveData<Boolean?>() {
    override fun onActive() {
        super.onActive()
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as connected, and with no active network the
        // initial value is false.
        val isConnected =
            activeNetwork != null && activeNetwork.isConnectedOrConnecting
        postValue(isConnected)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        // Passes the callback instance that onActive registered, so that registration is released.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * NetworkCallback for checking when Internet becomes available or is lost.
     */
    private val networkCallback: NetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }
}
