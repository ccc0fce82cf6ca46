/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call reads owner.value and
 * triggers resolution, and later calls reuse that owner.
 */
package com.melledor.core.compose.travel.ui

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

class RentalInTravelFragmentViewModelsStore : () -> ViewModelStore {
	constructor(owner: Lazy<ViewModelStoreOwner>) {
		this.owner = owner
	}

	private val owner: Lazy<ViewModelStoreOwner>

	override operator fun invoke(): ViewModelStore {
		return owner.value.viewModelStore
	}
}
