/*
 * Returns the fragment's host activity on each call, which can serve as a ViewModelStoreOwner, and
 * throws if the fragment is unattached.
 */
package com.melledor.core.ui.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProducer(private val fragment: Fragment): () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
