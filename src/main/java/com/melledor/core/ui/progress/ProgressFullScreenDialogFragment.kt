/*
 * Shows a full-screen, untitled loading dialog with a logotype, a spinner and an optional line of
 * text, all drawn with Compose inside a data-bound layout. The companion factories pack their
 * values into the fragment's arguments, and onCreate reads them back before any view exists.
 * Because of that order, the text is already set when onCreateView builds the Compose content.
 * showNotCancelable blocks user dismissal before showing, so the caller must dismiss the dialog
 * itself.
 */
package com.melledor.core.ui.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melledor.core.databinding.ProgressFullScreenDialogFragmentBinding
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.ui.theme.F2GTheme

class ProgressFullScreenDialogFragment : DialogFragment() {

    private var mTitle: String? = null
    /**
     * Read when the content composes; as a plain property it is not observed by Compose, so set it
     * before the dialog is shown.
     */
    var text: String? = null
    /**
     * When the arguments bundle has no logo key, getBoolean yields false, so newInstance(title)
     * still leaves this false.
     */
    private var logo: Boolean? = false

    /**
     * Null until onViewCreated runs, which comes after onCreateView has built the layout.
     */
    private var loadingText: TextView? = null
    private var binding: ProgressFullScreenDialogFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the style for the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.melledor.core.R.style.FullScreenDialogStyle)

        // Factory-built instances always carry arguments; any key a factory did not write reads
        // back as null.
        if (arguments != null) {
            mTitle = arguments?.getString(ARG_TITLE)
            logo = arguments?.getBoolean(ARG_LOGO)
            text = arguments?.getString(ARG_TEXT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Identify the loadingText element
        loadingText = view.findViewById(com.melledor.core.R.id.loading_text)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The safe calls skip the resize when no dialog window exists yet.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)


        // attachToRoot is false because the DialogFragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater,
            com.melledor.core.R.layout.progress_full_screen_dialog_fragment, container, false)

        binding?.loadingAppCompose?.setContent {
            F2GTheme {
                // Fixed-size Boxes act as spacers, so from the top the stack is a 256 gap, a
                // 360dp-wide logo, a 96 gap, a 48 spinner, a 32 gap, then the text.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier.size(AppF2GTheme.dimens.size256),
                    )
                    Image(
                        imageVector = ImageVector.vectorResource(id = com.melledor.core.R.drawable.logotype),
                        contentDescription = "",
                        modifier = Modifier.width(360.dp)
                    )
                    Box(
                        modifier = Modifier.size(AppF2GTheme.dimens.size96),
                    )
                    // The track uses the primary colour at 25% alpha, so the moving arc stands out
                    // against a faint ring of the same hue.
                    CircularProgressIndicator(
                        modifier = Modifier.size(AppF2GTheme.dimens.size48),
                        color = colorResource(id = com.melledor.core.R.color.colorPrimary),
                        backgroundColor = colorResource(id = com.melledor.core.R.color.colorPrimary)
                            .copy(alpha = .25f)
                    )
                    Box(
                        modifier = Modifier.size(AppF2GTheme.dimens.size32),
                    )

                    // Null, empty and whitespace-only text such as "  " all skip the label. The
                    // elvis is needed because a mutable property cannot be smart-cast.
                    if (!text.isNullOrBlank()) {
                        Body2(text = text ?: "")
                    }
                }
            }
        }
        return binding?.root
    }

    /**
     * isCancelable is set before show so that back presses and outside touches never dismiss the
     * dialog.
     */
    fun showNotCancelable(manager: FragmentManager, tag: String) {
        isCancelable = false
        show(manager, tag)
    }

    companion object {
        const val TAG: String = "ProgressDialogFragment"
        private const val ARG_TITLE = "TITLE"
        private const val ARG_LOGO = "LOGO"
        private const val ARG_TEXT = "TEXT"

        /**
         * Each overload writes only the keys it receives, so fields whose keys are left out keep
         * their null or false defaults.
         */
        fun newInstance(title: String): ProgressFullScreenDialogFragment {
            val frag = ProgressFullScreenDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            frag.arguments = args
            return frag
        }

        fun newInstance(title: String, logo: Boolean): ProgressFullScreenDialogFragment {
            val frag = ProgressFullScreenDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putBoolean(ARG_LOGO, logo)
            frag.arguments = args
            return frag
        }

        fun newInstance(title: String, logo: Boolean, text: String): ProgressFullScreenDialogFragment {
            val frag = ProgressFullScreenDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putBoolean(ARG_LOGO, logo)
            args.putString(ARG_TEXT, text)
            frag.arguments = args
            return frag
        }
    }

}
