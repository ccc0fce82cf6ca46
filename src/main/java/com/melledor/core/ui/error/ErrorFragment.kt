package com.melledor.core.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melledor.core.databinding.ErrorFragmentBinding

/**
 * Empty page that the pagers show for a position without a screen of its own.
 */
class ErrorFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ErrorFragmentBinding.inflate(inflater, container, false).root
    }
}
