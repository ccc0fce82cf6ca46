/*
 * Wraps a fragment as a producer that returns that same fragment on every call.
 */
package com.melledor.core.ui.main

import androidx.fragment.app.Fragment

class SelfFragmentProducer(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
