package com.melledor.core.ui.main

import android.graphics.ImageFormat
import android.graphics.Rect
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.melledor.core.ui.camera.barcodedetection.BarcodeImageAnalyzer
import com.melledor.core.ui.camera.barcodedetection.BarcodeImageAnalyzerListener
import com.melledor.core.ui.camera.overlay.GraphicOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.nio.ByteBuffer

/**
 * The scanner's analyzer reads the QR code of a vehicle in a camera frame. The camera is a
 * device: the frame here is one a camera would deliver (the luminance plane of a YUV image) with a
 * printed QR code in it.
 */
@RunWith(AndroidJUnit4::class)
class BarcodeImageAnalyzerTest {

    /** App started Koin; its global context outlives this test's Application. */
    @After
    fun stopKoinOfThisApp() = stopKoin()

    private class Frame(private val width: Int, private val height: Int, private val luminance: ByteArray) : ImageProxy {
        var closed = false
        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, width, height)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        })
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException("not read by the analyzer")
        override fun getImage() = null
    }

    /** A 640x480 frame, white, with [text] printed as a QR code in its middle. */
    private fun frameWithQr(text: String?): Frame {
        val width = 640
        val height = 480
        val pixels = ByteArray(width * height) { 0xFF.toByte() }
        if (text != null) {
            val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
            val left = (width - code.width) / 2
            val top = (height - code.height) / 2
            for (y in 0 until code.height) for (x in 0 until code.width)
                if (code[x, y]) pixels[(top + y) * width + left + x] = 0
        }
        return Frame(width, height, pixels)
    }

    private val found = ArrayList<String>()
    private val analyzer = BarcodeImageAnalyzer(
        GraphicOverlay(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
    ).apply {
        setBarcodeImageAnalyzerListener(object : BarcodeImageAnalyzerListener {
            override fun onQRBarcodeValueFound(qrCode: String) {
                found.add(qrCode)
            }
        })
    }

    @Test
    fun qrOfTheVehicleIsReadOnceFromTheFrames() {
        val empty = frameWithQr(null)
        analyzer.analyze(empty)
        assertTrue(found.isEmpty())
        assertTrue(empty.closed)

        analyzer.analyze(frameWithQr("QR-63"))
        analyzer.analyze(frameWithQr("QR-63"))
        assertEquals(listOf("QR-63"), found)
    }
}
