/*
 * Counts a reservation down in one-second ticks and sends the remaining milliseconds to the
 * fragment's timer display.
 */
package com.melledor.core.ui.main

import android.os.CountDownTimer

class ReserveCountDownTimer(
	millisInFuture: Long,
	private val mainFragment: MainFragment
) : CountDownTimer(millisInFuture, 1000) { // tick every second

	override fun onTick(millisUntilFinished: Long) {
		mainFragment.setTimerUI(millisUntilFinished)
	}

	/**
	 * When the timer finishes, any reserved vehicle is cleared before the timer UI resets.
	 */
	override fun onFinish() {
		if (mainFragment.vehicleReserved != null)
			mainFragment.vehicleReserved = null

		mainFragment.resetTimerUI(true)
	}
}
