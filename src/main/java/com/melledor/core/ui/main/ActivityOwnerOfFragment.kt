/*
 * Returns the fragment's hosting activity at call time; requireActivity throws if no activity is
 * attached.
 */
package com.melledor.core.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityOwnerOfFragment(
	private val fragment: Fragment,
) : () -> FragmentActivity {
	override fun invoke(): FragmentActivity {
		return fragment.requireActivity()
	}
}
