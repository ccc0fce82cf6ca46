/*
 * Returns the fragment given at construction on each call, as a plain function.
 */
package com.melledor.core.ui.main

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment : Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
