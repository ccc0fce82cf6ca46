/*
 * Wraps a fragment as a function that hands back that same fragment on every call.
 */
package com.melledor.core.ui.main

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment : Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
