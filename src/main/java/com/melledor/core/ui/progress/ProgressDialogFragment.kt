/*
 * Shows a progress dialog whose only content is the inflated layout, with no arguments or state.
 * Callers create it with newInstance and show it normally or through showNotCancelable.
 */
package com.melledor.core.ui.progress

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melledor.core.databinding.ProgressDialogFragmentBinding

/**
 * Progress dialog with a transparent background.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflates with the fragment's own layoutInflater rather than the parameter, and keeps no
        // binding, so no view references outlive the view.
        val binding = ProgressDialogFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    fun showNotCancelable(manager: FragmentManager, tag: String) {
        // Must be set before show so back presses and outside touches are ignored from the start.
        isCancelable = false
        show(manager, tag)
    }

    companion object {

        const val TAG = "ProgressDialogFragment"

        fun newInstance(): ProgressDialogFragment {
            return ProgressDialogFragment()
        }
    }
}
