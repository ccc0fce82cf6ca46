/*
 * Returns the host activity's view model store, so view models stored there are shared with the
 * activity.
 */
package com.melledor.core.ui.main.mapLists

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
