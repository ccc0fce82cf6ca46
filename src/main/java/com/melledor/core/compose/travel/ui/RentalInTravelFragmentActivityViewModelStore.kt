/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive this fragment and
 * are shared with the activity.
 */
package com.melledor.core.compose.travel.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RentalInTravelFragmentActivityViewModelStore : () -> ViewModelStore {
	constructor(fragment: Fragment) {
		this.fragment = fragment
	}

	private val fragment: Fragment

	override operator fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}
