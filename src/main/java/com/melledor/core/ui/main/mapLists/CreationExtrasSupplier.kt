/*
 * Yields creation extras for a view model, preferring the optional producer over the activity's
 * default extras.
 */
package com.melledor.core.ui.main.mapLists

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback also covers a producer that returns null, and needs an attached fragment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
