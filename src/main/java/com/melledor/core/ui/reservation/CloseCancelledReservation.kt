/*
 * Callback that leaves the reservation detail screen after a cancellation, either by finishing it
 * or by restarting the main screen.
 */
package com.melledor.core.ui.reservation

import android.content.Intent

import com.melledor.core.ui.main.MainActivity

internal class CloseCancelledReservation(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        // As the only activity in its task, finishing would close the task, so MainActivity is
        // started in a new, cleared task instead.
        if (activity.isTaskRoot) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        } else
            activity.finish()
    }
}
