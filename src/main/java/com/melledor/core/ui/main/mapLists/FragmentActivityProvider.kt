/*
 * Returns the fragment's host activity on each call, throwing through requireActivity when the
 * fragment is detached.
 */
package com.melledor.core.ui.main.mapLists

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
