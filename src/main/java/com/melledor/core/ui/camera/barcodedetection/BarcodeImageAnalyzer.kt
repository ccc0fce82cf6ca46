package com.melledor.core.ui.camera.barcodedetection

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.melledor.core.ui.camera.overlay.BarcodeGraphic
import com.melledor.core.ui.camera.overlay.GraphicOverlay
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Looks for a QR code in each camera frame (its luminance plane, read with ZXing). The code found
 * is boxed on the overlay and its text handed to the listener, once.
 */
class BarcodeImageAnalyzer(private val graphicOverlay: GraphicOverlay) : ImageAnalysis.Analyzer {

    private var listener: BarcodeImageAnalyzerListener? = null

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }

    /**
     * Set once a code has been handed over; later frames are only closed.
     */
    @Volatile
    private var found = false

    fun setBarcodeImageAnalyzerListener(listener: BarcodeImageAnalyzerListener) {
        this.listener = listener
    }

    override fun analyze(image: ImageProxy) {
        try {
            if (found) return
            // The first plane of the camera's YUV frames holds the luminance, row by row.
            val plane = image.planes[0]
            val buffer = plane.buffer
            val data = ByteArray(buffer.remaining())
            buffer.get(data)
            val source = PlanarYUVLuminanceSource(
                data, plane.rowStride, image.height, 0, 0, image.width, image.height, false
            )
            analyze(source)
        } finally {
            image.close()
        }
    }

    /**
     * Reads one frame's luminance; the text of a QR code in it goes to the listener.
     */
    internal fun analyze(source: LuminanceSource) {
        val result = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: NotFoundException) {
            null
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
        if (result == null) {
            graphicOverlay.clear()
            return
        }
        found = true
        val points = result.resultPoints.orEmpty().filterNotNull()
        val box = if (points.isEmpty()) null else Rect(
            points.minOf { it.x }.toInt(), points.minOf { it.y }.toInt(),
            points.maxOf { it.x }.toInt(), points.maxOf { it.y }.toInt()
        )
        graphicOverlay.clear()
        graphicOverlay.add(BarcodeGraphic(graphicOverlay, FirebaseVisionBarcode(box)))
        listener?.onQRBarcodeValueFound(result.text)
    }
}
