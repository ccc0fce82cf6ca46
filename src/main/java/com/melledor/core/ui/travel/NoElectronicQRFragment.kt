/*
 * Shows a bottom sheet with a QR code that encodes a vehicle, reservation type, action and the
 * stored user id and name as JSON. newInstance packs the arguments into a Bundle, and onCreate
 * unpacks them into fields. onViewCreated then builds the payload, draws it into a bitmap and,
 * when an owner name was given, shows a Compose text label. The binding is set in onCreateView and
 * cleared in onDestroyView, so it may be read only between those calls.
 */
package com.melledor.core.ui.travel

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.databinding.NoElectronicQrFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.NoElectronicVehicleQR
import com.melledor.core.models.QrAction
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.Body1Strong
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlin.jvm.JvmStatic

/**
 * Each field is filled once in onCreate from the arguments, before any view exists.
 */
class NoElectronicQRFragment : BottomSheetDialogFragment() {
    private var vehicleId: Int? = null
    private var reserveType: String? = null
    private var qrAction: QrAction? = null
    private var owner: String? = null
    private var rentalId: Int? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: NoElectronicQrFragmentBinding? = null
    private val binding: NoElectronicQrFragmentBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            vehicleId = it.getInt(ARG_VEHICLE_ID)
            owner = it.getString(ARG_OWNER)
            reserveType = it.getString(ARG_RESERVE_TYPE)
            // The cast requires the qrAction argument to be present; newInstance always stores
            // one.
            qrAction = it.getSerializable(ARG_QR_ACTION) as QrAction
            // getInt returns 0 for an absent key, so a rental id omitted in newInstance reads back
            // as 0, not null.
            rentalId = it.getInt(ARG_RENTAL_ID)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NoElectronicQrFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val codeWriter = QRCodeWriter()
        val vehicleId = vehicleId
        val reserveType = reserveType
        val userId = AppPreferenceManager().userId
        val userName = AppPreferenceManager().userName
        val rentalId = rentalId
        val qrAction = qrAction
        val noElectronicVehicleQR = NoElectronicVehicleQR(rentalId, vehicleId, reserveType, userId, userName, qrAction)
        val gson = Gson()
        // By default Gson leaves null fields out of the JSON that the code carries.
        val qrText: String = gson.toJson(noElectronicVehicleQR)
        val size = 800
        // The writer scales the modules to fill the requested 800 by 800 area, and the loops below
        // read the width and height back from the matrix.
        val encode = codeWriter.encode(qrText, BarcodeFormat.QR_CODE, size, size)
        // RGB_565 has no alpha channel, which is enough because every pixel is set to opaque black
        // or white.
        val bmp = Bitmap.createBitmap(encode.width, encode.height, Bitmap.Config.RGB_565)
        for (x in 0 until encode.width) {
            for (y in 0 until encode.height) {
                // A set module becomes black and an unset one white; at 800 by 800 this means
                // 640,000 setPixel calls.
                bmp.setPixel(x, y, if (encode[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        binding.imageView.setImageBitmap(bmp)
        // With no owner the label stays empty; otherwise the localized prompt is followed directly
        // by the owner name.
        owner?.let {
            binding.showQrCode.setContent {
                Body1Strong(text = localized("mobile.common.showQrTo") + it, color = colorResource(id = R.color.colorPrimary))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed views be collected while the fragment itself
        // may live on.
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param vehicleId Vehicle id.
         * @return A new instance of fragment NoElectronicQRFragment.
         */
        @JvmStatic
        fun newInstance(vehicleId: Int, owner: String?, reserveType: String?, qrAction: QrAction, rentalId: Int? = null) =
            NoElectronicQRFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_VEHICLE_ID, vehicleId)
                    // A Bundle cannot hold a null Int, so a null rentalId is simply not stored.
                    if(rentalId != null) {
                        putInt(ARG_RENTAL_ID, rentalId)
                    }
                    putString(ARG_OWNER, owner)
                    putString(ARG_RESERVE_TYPE, reserveType)
                    putSerializable(ARG_QR_ACTION, qrAction)

                }
            }
    }
}
