package com.melledor.core.ui.register

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Host [FragmentActivity] of the given [Fragment].
 * If the fragment isn't attached to an activity it throws an exception.
 */
public class ActivityOwnerProducer(private val fragment: Fragment) : () -> FragmentActivity {

    /**
     * Resolved on every call, so it must run only while the fragment is attached. Otherwise
     * requireActivity throws.
     */
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }

}
