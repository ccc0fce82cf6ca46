/*
 * Resolves the host activity only when invoked, so calls must happen while the fragment is
 * attached.
 */
package com.melledor.core.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityOwnerSecondProvider(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    public override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
