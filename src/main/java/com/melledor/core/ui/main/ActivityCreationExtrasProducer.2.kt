package com.melledor.core.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Without extrasProducer, uses the activity's default extras; throws if the fragment is
        // detached.
        return extrasProducer?.invoke() ?: (
                fragment.requireActivity().defaultViewModelCreationExtras
                )
    }
}
