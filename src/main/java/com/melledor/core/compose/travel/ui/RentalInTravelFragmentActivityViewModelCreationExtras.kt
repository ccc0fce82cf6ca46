/*
 * Supplies CreationExtras for an activity-scoped ViewModel, preferring a caller-supplied producer
 * and otherwise using the host activity's default extras.
 */
package com.melledor.core.compose.travel.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class RentalInTravelFragmentActivityViewModelCreationExtras : () -> CreationExtras {
	constructor(extrasProducer: (() -> CreationExtras?)?, fragment: Fragment) {
		this.extrasProducer = extrasProducer
		this.fragment = fragment
	}

	private val extrasProducer: (() -> CreationExtras?)?

	private val fragment: Fragment

	override operator fun invoke(): CreationExtras {
		val extras: CreationExtras? = extrasProducer?.invoke()
		// Both a missing producer and a producer that returns null fall back to the activity;
		// requireActivity throws if the fragment is detached.
		if (extras == null) {
			return fragment.requireActivity().defaultViewModelCreationExtras
		}
		return extras
	}
}
