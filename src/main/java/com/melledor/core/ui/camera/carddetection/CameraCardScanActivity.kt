/*
 * Shows a back-camera preview with CameraX, captures a high-quality photo to a file and shows it
 * so the user can accept it or take it again. onCreate starts in the camera state, then either
 * starts the camera once the view finder is laid out or requests the permissions, starting the
 * camera when they are granted. startCamera binds preview and capture to the activity and keeps
 * the camera's control and info, which the flash button and the torch observer use. A capture sets
 * photoFile through showPicture. The retake button deletes that file, and the accept button
 * returns its absolute path as the "uri" extra with RESULT_OK, which Contract turns into a
 * DataCameraCard.
 */
package com.melledor.core.ui.camera.carddetection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.melledor.core.R
import com.melledor.core.databinding.CameraCardScanActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.utils.FileUtils
import java.io.File

/**
 * Camera for a card (identity document or driving licence): the user captures it, checks the
 * picture and accepts it or takes it again. The accepted picture's path goes back as the result.
 */
class CameraCardScanActivity : AppCompatActivity() {

    /**
     * The result reads success false when the screen closed without an accepted picture (back, or
     * the camera permission refused).
     */
    class Contract : ActivityResultContract<Boolean, DataCameraCard>() {
        /**
         * The Boolean input travels as the "cardScan" extra of an explicit intent for this
         * activity.
         */
        override fun createIntent(context: Context, input: Boolean): Intent {
            return Intent(context, CameraCardScanActivity::class.java)
                .putExtra("cardScan", input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): DataCameraCard {
            // Only RESULT_OK counts as success. Closing with back, calling finish() before any
            // setResult, or refusing the permission yields RESULT_CANCELED, so success is false.
            val success = resultCode == Activity.RESULT_OK
            // Without an intent or its "uri" extra the path is the empty string, so a failed
            // result pairs false with "".
            val uri = intent?.getStringExtra("uri") ?: ""
            return DataCameraCard(success, uri)
        }
    }

    private lateinit var binding: CameraCardScanActivityBinding
    /**
     * These three stay null until startCamera has bound the camera, and the safe calls make
     * capture and flash taps before then do nothing.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraControl: CameraControl? = null
    private var cameraInfo: CameraInfo? = null
    /**
     * Holds the captured file currently shown for checking; it is null while the camera view is
     * up.
     */
    private var photoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraCardScanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cameraCaptureButton.contentDescription = "mobile.common.capture".localized()
        binding.checkScanText.text = "mobile.register.checkCardPhoto".localized()
        setClickListeners()
        showCamera()

        if (allPermissionsGranted()) {
            // post defers startCamera until viewFinder is attached. startCamera reads
            // viewFinder.display.rotation, and a view's display is null before it is attached.
            binding.viewFinder.post { startCamera() }
        } else {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }
    }

    private fun setClickListeners() = with(binding) {
        backButton.setOnClickListener { finish() }
        flashButton.setOnClickListener {
            // Turns the torch off when it reads ON and on otherwise, including while its state is
            // not yet known.
            if (cameraInfo?.torchState?.value == TorchState.ON) cameraControl?.enableTorch(false)
            else cameraControl?.enableTorch(true)
        }
        cameraCaptureButton.setOnClickListener { takePicture() }
        // Takes the picture again: the rejected file is removed.
        cancelButton.setOnClickListener {
            photoFile?.delete()
            photoFile = null
            showCamera()
        }
        okButton.setOnClickListener {
            // With no photoFile the screen closes without setResult, so the Contract reports
            // false.
            photoFile?.let { setResult(Activity.RESULT_OK, Intent().putExtra("uri", it.absolutePath)) }
            finish()
        }
    }

    private fun takePicture() {
        // Each capture gets a new file, and the retake button removes the file currently shown.
        val file = FileUtils.createFile(getOutputDirectory(this), FILENAME, PHOTO_EXTENSION)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // Runs on the main executor passed above, so it may change the views.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    showPicture(file)
                }

                // A failed capture leaves the camera on screen for another try.
                override fun onError(exception: ImageCaptureException) {}
            })
    }

    /**
     * The captured picture is shown for checking, with the accept and retake buttons.
     */
    private fun showPicture(file: File) = with(binding) {
        photoFile = file
        Glide.with(this@CameraCardScanActivity).load(file).into(previewView)
        previewView.visibility = View.VISIBLE
        contentScrim.visibility = View.VISIBLE
        checkScanText.visibility = View.VISIBLE
        okButton.visibility = View.VISIBLE
        cancelButton.visibility = View.VISIBLE
        cameraCaptureButton.visibility = View.GONE
    }

    /**
     * Undoes showPicture: the checking views hide and the capture button returns.
     */
    private fun showCamera() = with(binding) {
        previewView.visibility = View.GONE
        contentScrim.visibility = View.GONE
        checkScanText.visibility = View.GONE
        okButton.visibility = View.GONE
        cancelButton.visibility = View.GONE
        cameraCaptureButton.visibility = View.VISIBLE
    }

    private fun startCamera() {
        val preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .setTargetRotation(binding.viewFinder.display.rotation)
            .build()
        preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // Binds preview and still capture together to this activity's lifecycle, so the camera
            // stops and resumes with it.
            val camera = cameraProviderFuture.get().bindToLifecycle(this, cameraSelector, preview, imageCapture)
            cameraControl = camera.cameraControl
            cameraInfo = camera.cameraInfo
            setTorchStateObserver()
        }, ContextCompat.getMainExecutor(this))
    }

    private fun setTorchStateObserver() {
        // The icon shows what the next tap does.
        cameraInfo?.torchState?.observe(this, CameraCardScanObserver { state ->
            when (state) {
                TorchState.OFF -> binding.flashButton.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_flashlight_on_24dp)
                )
                TorchState.ON -> binding.flashButton.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_flashlight_off_24dp)
                )
            }
        })
    }

    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A refused permission closes the screen with no result.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                binding.viewFinder.post { startCamera() }
            } else {
                finish()
            }
        }
    }

    companion object {
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"

        /**
         * Prefers a folder named after the app inside the first external media directory, creating
         * it if needed. When there is no such directory, or the folder could not be created, the
         * app's internal files directory is used instead.
         */
        private fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
            }
            return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
        }
    }
}
