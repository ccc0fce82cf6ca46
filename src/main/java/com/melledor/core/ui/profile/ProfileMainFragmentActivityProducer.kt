/*
 * Supplies a fragment's host activity as a function; requireActivity throws when the fragment is
 * not attached.
 */
package com.melledor.core.ui.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ProfileMainFragmentActivityProducer(private val fragment: Fragment) :
	() -> FragmentActivity {
	override fun invoke(): FragmentActivity = fragment.requireActivity()
}
