/*
 * A producer that always returns the fragment captured at construction, without any lookup.
 */
package com.melledor.core.compose.travel.ui

import androidx.fragment.app.Fragment

class RentalInTravelFragmentViewModelsFragment : () -> Fragment {
	constructor(fragment: Fragment) {
		this.fragment = fragment
	}

	private val fragment: Fragment

	override operator fun invoke(): Fragment {
		return fragment
	}
}
