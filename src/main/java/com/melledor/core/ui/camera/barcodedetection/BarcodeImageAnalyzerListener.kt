package com.melledor.core.ui.camera.barcodedetection

/**
 * Told the text of the first QR code the analyzer reads in the camera frames.
 */
interface BarcodeImageAnalyzerListener {
    fun onQRBarcodeValueFound(qrCode: String)
}
