/*
 * Shows a full-screen, untitled dialog with a loading message and a logo drawn by bindImage64 from
 * an owner string. Three newInstance overloads store a title, an optional text and an optional
 * owner in the arguments, and onCreate copies them into fields. onCreateView stretches the window,
 * inflates through data binding and fills the text and logo. onResume draws the logo again. Any
 * value that an overload leaves out stays null.
 */
package com.melledor.core.ui.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melledor.core.R
import com.melledor.core.databinding.ProgressFullScreenCompanyDialogFragmentBinding
import com.melledor.core.databinding.bindImage64

class ProgressFullScreenCompanyDialogFragment : DialogFragment() {

    /**
     * Nullable, so every use goes through safe calls and is skipped while no view exists.
     */
    private var binding: ProgressFullScreenCompanyDialogFragmentBinding? = null

    private var mTitle: String? = null
    private var text: String? = null
    private var owner: String? = null
    private var loadingText: TextView? = null
    private var logoImageView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.FullScreenDialogStyle
        )
        if (arguments != null) {
            mTitle = arguments?.getString(ARG_TITLE)
            text = arguments?.getString(ARG_TEXT)
            owner = arguments?.getString(ARG_OWNER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up by id the same views that the binding exposes, and only after the view exists.
        loadingText = view.findViewById(R.id.loading_text)
        logoImageView = view.findViewById(R.id.logo_image_view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sizes the dialog window to the full screen width and height before the content is
        // inflated.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.progress_full_screen_company_dialog_fragment,
            container,
            false
        )

        // Made visible whatever the owner value is, including null.
        binding?.logoImageView?.isVisible = true
        // The owner is null when one of the first two newInstance overloads was used.
        binding?.logoImageView?.let { bindImage64(it, owner) }

        // Null text leaves the label empty, which happens with the title-only overload.
        binding?.loadingText?.text = text

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Applies the logo again each time the dialog resumes, not just on first creation.
        binding?.logoImageView?.let { bindImage64(it, owner) }
    }

    fun showNotCancelable(manager: FragmentManager, tag: String) {
        // Set before show so the dialog cannot be dismissed by the back key or an outside tap.
        isCancelable = false
        show(manager, tag)
    }

    companion object {

        const val TAG = "ProgressFullScreenCompanyDialog"

        private const val ARG_TITLE = "TITLE"
        private const val ARG_TEXT = "TEXT"
        private const val ARG_OWNER = "OWNER"

        /**
         * Stores only the title, so the text and owner read in onCreate are null.
         */
        fun newInstance(title: String): ProgressFullScreenCompanyDialogFragment {
            val fragment = ProgressFullScreenCompanyDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            fragment.arguments = args
            return fragment
        }

        /**
         * Leaves the owner unset, so bindImage64 receives null.
         */
        fun newInstance(title: String, text: String): ProgressFullScreenCompanyDialogFragment {
            val fragment = ProgressFullScreenCompanyDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_TEXT, text)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(
            title: String,
            text: String,
            ownerLogo: String?
        ): ProgressFullScreenCompanyDialogFragment {
            val fragment = ProgressFullScreenCompanyDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_TEXT, text)
            // The owner may be null and is passed unchanged to bindImage64.
            args.putString(ARG_OWNER, ownerLogo)
            fragment.arguments = args
            return fragment
        }
    }
}
