/*
 * Supplies ViewModel creation extras for a fragment: the caller's producer wins, and a missing
 * producer or null result falls back to the hosting activity's defaults.
 */
package com.melledor.core.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val fragment: Fragment,
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
