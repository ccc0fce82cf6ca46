/*
 * Returns the same fragment given at construction on each call, serving as a constant fragment
 * producer.
 */
package com.melledor.core.compose.travel.ui

import androidx.fragment.app.Fragment

class RentalInTravelFragmentViewModelFragment3 : () -> Fragment {
	constructor(fragment: Fragment) {
		this.fragment = fragment
	}

	private val fragment: Fragment

	override operator fun invoke(): Fragment {
		return fragment
	}
}
