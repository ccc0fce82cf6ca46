/*
 * Each call returns the default ViewModel factory of the activity that hosts the fragment, so the
 * fragment must be attached by then.
 */
package com.melledor.core.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
