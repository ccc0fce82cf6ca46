/*
 * Shows a back-camera preview with CameraX, scans its frames for barcodes and returns the first QR
 * value found to the caller as an activity result. onCreate loads localized text, binds the views
 * and checks the camera permission. startCamera then builds the preview and analysis use cases and
 * attaches a BarcodeImageAnalyzer whose callback waits two seconds before finishing with
 * RESULT_OK. Once the camera provider future completes, the use cases are bound to this activity's
 * lifecycle and cameraControl and cameraInfo are kept for the torch button and its icon observer.
 * onDestroy detaches the analyzer, stops its thread and cancels pending coroutines.
 */
package com.melledor.core.ui.camera.barcodedetection

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.melledor.core.R
import com.melledor.core.databinding.CameraBarcodeScanActivityBinding
import com.melledor.core.ui.BaseActivity
import com.melledor.core.ui.camera.overlay.GraphicOverlay
import com.melledor.core.utils.JsonUtil
import com.melledor.core.utils.PermissionUtil
import com.google.common.util.concurrent.ListenableFuture
import com.i18next.android.I18Next

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The delegated scope runs on the main dispatcher, so coroutines started by launch can call
 * setResult and finish on the UI thread, and cancel() in onDestroy stops them.
 */
class CameraBarcodeScanActivity : BaseActivity(), CoroutineScope by CoroutineScope(Dispatchers.Main) {


    private lateinit var binding: CameraBarcodeScanActivityBinding
    private lateinit var backButton: ImageView
    /**
     * Assigned only in the camera provider callback, just before cameraInfo, so once cameraInfo is
     * initialized this one is too.
     */
    private lateinit var cameraControl: CameraControl
    private lateinit var cameraInfo: CameraInfo
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var cameraSelector: CameraSelector
    private lateinit var flashButton: ImageView
    private lateinit var graphicOverlay: GraphicOverlay
    private lateinit var previewView: PreviewView
    private val i18next = I18Next.getInstance()
    private val loader = i18next.loader()
    /**
     * Single thread for the analyzer, so frames are handled one at a time off the main thread; it
     * is shut down in onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Nullable because these are built only in startCamera, which never runs if the permission is
     * denied.
     */
    private var imageAnalysis: ImageAnalysis? = null
    private var imagePreview: Preview? = null


    /**
     * ---------------------------------------------------------------------------------------------
     * LIFECYCLES METHODS
     * ---------------------------------------------------------------------------------------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraBarcodeScanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Localization
        loader.from(JsonUtil.loadLanguageJSON())
        // The translations must be loaded before the t() lookup on the next line.
        loader.load()
        binding.promptBottomChip.text = i18next.t("mobile.common.scanQR")
        flashButton = binding.flashButton
        backButton = binding.backButton
        graphicOverlay = binding.graphicOverlay
        previewView = binding.previewView
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)


        // startCamera reads previewView.display.rotation, so it is posted to run on the view's
        // queue rather than called directly here.
        if (allPermissionsGranted()) {
            // Start the camera if the permissions have been granted, otherwise request those permissions
            previewView.post { startCamera() }
        } else {
            // The user's answer arrives in onRequestPermissionsResult under
            // REQUEST_CODE_PERMISSIONS.
            requestPermissions(PermissionUtil.permissionsCamera(), REQUEST_CODE_PERMISSIONS)
        }

        setTopWindowInsets()
        setClickListeners()
    }


    private fun setTopWindowInsets() {
        // Pushes the toolbar below the status bar by its top inset. The insets are returned
        // unchanged so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, windowInsets ->
            // Get the top margin from the windowInsets, and set it to the layout params
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = windowInsets.systemWindowInsetTop
            windowInsets
        }
    }


    private fun setClickListeners() {
        flashButton.setOnClickListener { flashButtonClick() }
        backButton.setOnClickListener { backButtonClick() }
    }


    private fun backButtonClick() {
        // Goes through the dispatcher so any registered back callbacks run before the default
        // handling.
        onBackPressedDispatcher.onBackPressed()
    }


    private fun flashButtonClick() {
        // A tap before the camera is bound is ignored, since cameraInfo is not set until then.
        if (!::cameraInfo.isInitialized) return
        // A null or OFF torch state turns the torch on. The button icon is changed by the torch
        // state observer, not here.
        when (cameraInfo.torchState.value == TorchState.ON) {
            true -> cameraControl.enableTorch(false)
            else -> cameraControl.enableTorch(true)
        }
    }


    /**
     * Method for starting the camera and the analysis
     *
     * Note: this method is launched after the views have been set
     */
    private fun startCamera() {

        // Initialize the preview object
        val builder = Preview.Builder()
        builder.setTargetAspectRatio(AspectRatio.RATIO_16_9)
        imagePreview = builder.setTargetRotation(previewView.display.rotation).build()
        imagePreview?.setSurfaceProvider(previewView.surfaceProvider)

        // Initialize the image analysis object
        val imageAnalysisBuilder = ImageAnalysis.Builder()
        // While the analyzer is busy, older frames are dropped and only the newest is kept, so
        // analysis does not fall behind the preview.
        imageAnalysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        imageAnalysis = imageAnalysisBuilder.build()

        // Initialize the graphic overlay for providing visual and text overlays
        graphicOverlay.setCameraInfo(ANALYSIS_HEIGHT, ANALYSIS_WIDTH)
        // Set the barcode image analyzer within the Camera X framework
        val barcodeAnalyzer = BarcodeImageAnalyzer(graphicOverlay)
        // The callback can come from the analyzer thread, so launch moves the result handling onto
        // the main scope.
        barcodeAnalyzer.setBarcodeImageAnalyzerListener(object : BarcodeImageAnalyzerListener {
            override fun onQRBarcodeValueFound(qrCode: String) {
                // Wait a little before returning the scanned value
                launch {
                    // Keeps the scanner visible for two seconds before the activity closes.
                    delay(2000)
                    val result = Intent()
                    // The caller reads the scanned text from the result Intent under the QR_CODE
                    // key.
                    result.putExtra(QR_CODE, qrCode)

                    // Set the result and the received qr code value
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            }
        })
        // Frames are delivered to the analyzer on the single-thread executor.
        imageAnalysis?.setAnalyzer(executor, barcodeAnalyzer)

        // Initialize cameraSelector
        cameraSelector =
            CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build()

        // Runs on the main executor once the provider is ready, so get() returns without blocking.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            // Binding to the activity lifecycle makes CameraX start and stop the camera with it,
            // so no explicit unbind appears here.
            val assignedCamera = cameraProvider.bindToLifecycle(
                this as LifecycleOwner,
                cameraSelector, imagePreview, imageAnalysis
            )

            this.cameraControl = assignedCamera.cameraControl
            this.cameraInfo = assignedCamera.cameraInfo
            // Must follow the cameraInfo assignment, because the observer reads it.
            setTorchStateObserver()
        }, ContextCompat.getMainExecutor(this))
    }


    private fun setTorchStateObserver() {
        // The observer is tied to this activity's lifecycle. The icon shows the action a tap will
        // take: torch OFF shows the "on" icon.
        this.cameraInfo.torchState.observe(this, Observer { state ->
            state?.let {
                when (it) {
                    TorchState.OFF -> {
                        flashButton.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_flashlight_on_24dp
                            )
                        )
                    }

                    TorchState.ON -> {
                        flashButton.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_flashlight_off_24dp
                            )
                        )
                    }
                }
            }
        })
    }


    /**
     * True only if every permission in the list is granted.
     */
    private fun allPermissionsGranted() = PermissionUtil.permissionsCamera().all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are left to the superclass.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                // Start the camera if the permissions have been granted
                previewView.post { startCamera() }
            } else {
                // Closes without calling setResult, so the caller gets the default
                // RESULT_CANCELED.
                finish()
            }
        }
    }

    override fun onDestroy() {
        // The analyzer is detached before its executor is shut down, so no new frames are handed
        // to a stopped executor.
        imageAnalysis?.clearAnalyzer()
        executor.shutdown()
        // Cancels any pending delayed result, so finish and setResult are not called after the
        // activity is destroyed.
        cancel()
        super.onDestroy()
    }


    companion object {
        const val TAG = "CameraBarcodeScan"

        // Camera Permissions
        private const val REQUEST_CODE_PERMISSIONS = 10
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        /**
         * Both sizes are passed to the overlay in startCamera, height first.
         */
        private const val ANALYSIS_WIDTH = 640
        private const val ANALYSIS_HEIGHT = 480

        /**
         * Intent extra key under which the scanned value is returned.
         */
        const val QR_CODE = "QR_CODE"
    }
}
