package com.melledor.core.ui.reservation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
     * ActivityProvider necesario para el creado de ViewModels usando la Scope de Koin
     */
public class PaySubscriptionActivityProvider(private val fragment: Fragment) :
    () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return fragment.requireActivity()
    }
}
