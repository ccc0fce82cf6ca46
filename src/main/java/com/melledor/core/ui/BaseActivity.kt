package com.melledor.core.ui

import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melledor.core.ui.notification.MyBroadcastReceiver

/**
 * BaseActivity
 * Class para añadir en onResume el nuevo MyBroadcastReceiver para todas las activities que hereden se puedan escuchar
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * One instance per activity, so onPause unregisters the same object registered here.
     */
    private val myBroadcastReceiver = MyBroadcastReceiver()

    override fun onResume() {
        super.onResume()
        // Not exported, so other apps cannot send to it; senders must use the action
        // "notificationBroadcast".
        ContextCompat.registerReceiver(
            this,
            myBroadcastReceiver,
            IntentFilter("notificationBroadcast"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause(){
        super.onPause()

        unregisterReceiver(myBroadcastReceiver)
    }

}
