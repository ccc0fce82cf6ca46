/*
 * Publishes whether airplane mode is on, listening for the airplane-mode broadcast only while
 * observers are active and reading the setting on each broadcast.
 */
package com.melledor.core.livedata

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings

import androidx.lifecycle.LiveData

/**
 * Live data for detect changes in Airplane Mode status.
 */
class AirplaneModeLiveData(val context: Context) : LiveData<Boolean?>() {
    @SuppressLint("InlinedApi")
    override fun onActive() {
        super.onActive()
        context.registerReceiver(
            airplaneModeBroadcastReceiver,
            IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED)
        )
    }

    override fun onInactive() {
        super.onInactive()
        // Passes the receiver instance that onActive registered, so each registration is undone
        // once observers go away.
        context.unregisterReceiver(airplaneModeBroadcastReceiver)
    }

    /**
     * BroadcastReceiver for checking the intent `ACTION_AIRPLANE_MODE_CHANGED` when it's launched.
     */
    private val airplaneModeBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A setting of 0, or the default 0 when the setting is missing, posts false, and any
            // other number posts true; nothing is posted before the first broadcast arrives.
            postValue(
                Settings.System.getInt(
                    context?.contentResolver,
                    Settings.Global.AIRPLANE_MODE_ON,
                    0
                ) != 0
            )

        }
    }
}
