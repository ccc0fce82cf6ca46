/*
 * Forwards to another owner producer on every invoke, so the owner is resolved only when asked
 * for, not when wrapped.
 */
package com.melledor.core.compose.travel.ui

import androidx.lifecycle.ViewModelStoreOwner

class RentalInTravelFragmentViewModelsOwner : () -> ViewModelStoreOwner {
	constructor(ownerProducer: () -> ViewModelStoreOwner) {
		this.ownerProducer = ownerProducer
	}

	private val ownerProducer: () -> ViewModelStoreOwner

	override operator fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}
