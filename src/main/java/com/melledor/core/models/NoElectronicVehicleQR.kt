package com.melledor.core.models

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.ByteArrayOutputStream
import java.io.Serializable

/**
 * Only userId and username are required; the other fields may be null.
 */
data class NoElectronicVehicleQR(
    val rentalId: Int?,
    val vehicleId: Int?,
    val reserveType: String?,
    val userId: Int,
    val username: String,
    val qrAction: QrAction?,
    /** The vehicle the QR is shown for; it labels the QR and is not part of its payload. */
    @Transient val vehicle: Vehicle? = null
) : Serializable {

    /**
     * The hand-over QR as a PNG in Base64: its payload is this object as JSON, as the operator's
     * reader expects it (see NoElectronicQRFragment).
     */
    val qrBase64: String
        get() {
            val size = 512
            val matrix = QRCodeWriter().encode(Gson().toJson(this), BarcodeFormat.QR_CODE, size, size)
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
            for (x in 0 until size) for (y in 0 until size)
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            val png = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)
            return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
        }
}
