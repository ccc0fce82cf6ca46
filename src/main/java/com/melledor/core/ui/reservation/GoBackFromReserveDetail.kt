/*
 * Back callback for the reservation detail screen that either finishes it or, when it is the task
 * root, restarts the main screen.
 */
package com.melledor.core.ui.reservation

import android.content.Intent

import com.melledor.core.ui.main.MainActivity

internal class GoBackFromReserveDetail(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        // Finishing the root activity would close the task, so MainActivity is launched in a new,
        // cleared task instead.
        if (activity.isTaskRoot) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        } else
            activity.finish()
    }
}
