/*
 * Shows a full-screen, untitled, transparent dialog with a body message, an image picked from a
 * vehicle type code and a running progress animation. newInstance packs the body and code into the
 * arguments bundle, onCreate copies them into fields, and onViewCreated pushes them into the bound
 * views. The binding exists only between onCreateView and onDestroyView.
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
import com.melledor.core.R
import com.melledor.core.databinding.ProgressVehicleConnectionFragmentBinding
import com.melledor.core.models.VehicleTypeUtil

class ProgressConnectionVehicleFragment : DialogFragment() {

    private var _binding: ProgressVehicleConnectionFragmentBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Set only when arguments are present, so a fragment built without newInstance fails with
     * UninitializedPropertyAccessException when onViewCreated reads it.
     */
    private lateinit var mBody: String
    private var mTypeVehicleCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.FullScreenDialogStyle
        )
        if (arguments != null) {
            // The !! throws if the bundle lacks the body key.
            mBody = arguments?.getString(ARG_BODY)!!
            mTypeVehicleCode = arguments?.getString(ARG_TYPE_VEHICLE_CODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        _binding = ProgressVehicleConnectionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no view references once its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bodyText.text = mBody
        setVehicleTypeImage()
        // Starts only after the text and image are set.
        binding.progressBar.playAnimation()
    }

    private fun setVehicleTypeImage() {
        // The resource id comes from VehicleTypeUtil for the stored code, which is null when no
        // code was given.
        binding.typeVehicleImageView.setImageResource(
            VehicleTypeUtil.getImageResource(
                mTypeVehicleCode
            )
        )
    }

    fun showNotCancelable(manager: FragmentManager, tag: String) {
        // Set before show so the back key and outside touches cannot dismiss it and the caller
        // must dismiss it.
        isCancelable = false
        show(manager, tag)
    }

    companion object {
        const val TAG = "ProgressConnectionVehicle"

        private const val ARG_BODY = "TITLE"
        private const val ARG_TYPE_VEHICLE_CODE = "TYPE_VEHICLE_CODE"

        fun newInstance(
            body: String,
            typeVehicle: String?
        ): ProgressConnectionVehicleFragment {
            val fragment = ProgressConnectionVehicleFragment()
            val args = Bundle()
            args.putString(ARG_BODY, body)
            args.putString(ARG_TYPE_VEHICLE_CODE, typeVehicle)
            fragment.arguments = args
            return fragment
        }
    }
}
