/*
 * Runs a guided capture of a vehicle's exterior. A caller starts it through Contract with a
 * vehicle type and a photo count, and the screen shows the matching top-view drawable, highlights
 * the positions to shoot and prompts for each one in turn. Once camera permission is held, the
 * back camera is bound with CameraX. Each capture is written to the output directory, reworked by
 * ImageUtils, appended to imageList and shown in the thumbnail strip. photoCount advances on an
 * eight-step scale, and its observer drives the prompts and ends the screen with the list of files
 * when the count reaches eight.
 */
package com.melledor.core.ui.camera.vehicle

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewGroup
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
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.CameraExteriorPhotosActivityBinding
import com.melledor.core.databinding.contentView
import com.melledor.core.extensions.localized
import com.melledor.core.uiadapters.adapter.ImageSmallAdapter
import com.melledor.core.utils.FileUtils
import com.melledor.core.utils.ImageUtils
import com.melledor.core.utils.PermissionUtil
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraExteriorVehicleActivity : AppCompatActivity() {

    /**
     * Maps CameraExteriorData to the launch extras, and the finished activity's result back to
     * CameraExteriorResult. The extra keys must match those read in getIntents and written by
     * setResult below.
     */
    class Contract : ActivityResultContract<CameraExteriorData, CameraExteriorResult>() {
        override fun createIntent(context: Context, cameraExterior: CameraExteriorData): Intent {
            return Intent(context, CameraExteriorVehicleActivity::class.java)
                .putExtra("vehicleType", cameraExterior.vehicleType)
                .putExtra("numPhotos", cameraExterior.numPhotos)
        }
        /**
         * success is true only for RESULT_OK, so the back button, which also returns RESULT_OK,
         * gives success with cancelled set to true. When the screen closes after permission is
         * denied, no result is set: the code is not RESULT_OK, the intent is null, photos is empty
         * and cancelled is false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): CameraExteriorResult {
            val success = resultCode == Activity.RESULT_OK
            val photos = (intent?.getSerializableExtra("photos") as ArrayList<File>?) ?: arrayListOf()
            val cancelled = intent?.getBooleanExtra("cancelled", false) ?: false
            return CameraExteriorResult(success, photos, cancelled)
        }
    }

    private lateinit var previewView: PreviewView
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private var imagePreview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraSelector: CameraSelector
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var cameraControl: CameraControl
    private lateinit var cameraInfo: CameraInfo
    private lateinit var outputDirectory: File
    private val imageList = ArrayList<File>()
    /**
     * Position on an eight-step scale. Each capture adds incrementValue, or 2 at two positions in
     * six-photo mode, and reaching EXTERIOR_PHOTOS_COUNT ends the session.
     */
    private val photoCount: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Step per capture, chosen from numPhotos so that numPhotos captures bring photoCount from 0
     * to 8. It stays 0 for any other count.
     */
    private var incrementValue: Int = 0
    private var vehicleType: String = ""
    private var numPhotos: Int = 0


    private lateinit var adapter: ImageSmallAdapter

    /**
     * Prompt titles in shooting order, assigned only when numPhotos is 2, 4, 6 or 8; the array
     * length equals numPhotos.
     */
    private lateinit var vehicleExteriorParts: Array<String>

    /**
     * Number of completed captures, used as the index into vehicleExteriorParts for the next
     * prompt.
     */
    private var realCount: Int = 0

    private val binding: CameraExteriorPhotosActivityBinding by contentView(
        R.layout.camera_exterior_photos_activity
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInitConfiguration()
    }

    /**
     * The photo count observer is registered before getIntents and the title setup. LiveData
     * delivers the initial 0 only once the activity is started, by which time onCreate has set
     * numPhotos and vehicleExteriorParts.
     */
    private fun setInitConfiguration() {
        setI18NTranslations()
        setInitVars()
        setClickListeners()
        setPhotoCountObserver()
        setRecyclerView()
        getIntents()
        setRequestPermissions()
        setTopWindowInsets()
        setIncrementValue(numPhotos)
        setNumFocusOnVehicle(numPhotos)
        binding.vehicleImageView.setImageResource(setImageVehicle())
    }

    private fun setI18NTranslations() {
        with(binding){
            cameraCaptureButton.contentDescription = "mobile.common.capture".localized()
        }
    }

    private fun setInitVars() {
        previewView = binding.viewFinder
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        outputDirectory = getOutputDirectory(this)
    }

    private fun getIntents() {
        // A missing type falls back to CAR. A missing count gives -1, which matches none of the
        // counts handled by setIncrementValue or setNumFocusOnVehicle.
        vehicleType = intent.getStringExtra("vehicleType") ?: "CAR"
        numPhotos = intent.getIntExtra("numPhotos", -1)
    }

    private fun setRequestPermissions() {
        if (allPermissionsGranted()) {
            // Posting defers startCamera until the view is attached, because startCamera reads
            // previewView.display for the target rotation.
            previewView.post { startCamera() }
        } else {
            requestPermissions(
                PermissionUtil.permissionsCamera(),
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    /**
     * Maps the three-letter vehicle code to its top-view drawable; any other code shows the car.
     */
    private fun setImageVehicle(): Int {
        return when (vehicleType) {
            "BIC" -> R.drawable.vehicle_bicycle_top_view
            "BOA" -> R.drawable.vehicle_boat_top_view
            "CAR" -> R.drawable.vehicle_car_top_view
            "E-S" -> R.drawable.vehicle_e_scooter_top_view
            "MOP" -> R.drawable.vehicle_moped_top_view
            "MOT" -> R.drawable.vehicle_motorbike_top_view
            "VAN" -> R.drawable.vehicle_van_top_view
            else -> R.drawable.vehicle_car_top_view
        }
    }

    private fun setTopWindowInsets() {

        // Both listeners add the status bar height to the top margin so the views sit below it,
        // and the vehicle image also keeps the camera_margin_top offset. Returning windowInsets
        // unchanged leaves them unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.vehicleImageView) { view, windowInsets ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = windowInsets.systemWindowInsetTop + this.resources.getDimensionPixelOffset(R.dimen.camera_margin_top)
            windowInsets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.topAppBar) { view, windowInsets ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = windowInsets.systemWindowInsetTop
            windowInsets
        }
    }

    private fun setRecyclerView() {
        // Horizontal strip of thumbnails; saveImage notifies this adapter after each addition to
        // imageList.
        adapter = ImageSmallAdapter(imageList, context = this)
        binding.imageRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.imageRecyclerView.adapter = adapter
    }

    private fun setPhotoCountObserver() {

        // Runs on every change of photoCount, including synchronously from saveImage's setValue,
        // so realCount has already advanced and the prompt shows the next title. Example with
        // numPhotos 4: counts 0, 2, 4 and 6 show titles 0 to 3, and the fourth capture sets 8,
        // which takes the else branch.
        photoCount.observe(this, Observer {

            if (it < EXTERIOR_PHOTOS_COUNT) {
                binding.promptBottomChip.text = vehicleExteriorParts[realCount]
                binding.setCount(it)
            } else {
                with(binding) {
                    // Hiding and disabling the capture button stops further captures while the
                    // activity finishes.
                    cameraCaptureButton.visibility = View.INVISIBLE
                    promptBottomChip.visibility = View.INVISIBLE
                    graphicOverlay.visibility = View.INVISIBLE
                    cameraCaptureButton.isEnabled = false
                }
                // The collected files go back under the photos key that Contract.parseResult
                // reads; File and ArrayList are both Serializable.
                val intent = Intent().apply {
                    putExtra("photos", imageList)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    private fun setClickListeners() {
        with(binding) {
            flashButton.setOnClickListener { flashButtonClick() }
            backButton.setOnClickListener {
                val intent = Intent().apply {
                    putExtra("photos", arrayListOf<File>())
                    putExtra("cancelled", true)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            cameraCaptureButton.setOnClickListener {
                // takePicture only starts an asynchronous capture and returns, so the button is
                // disabled right afterwards for 500 ms to space out taps. The coroutine is tied to
                // the activity lifecycle.
                lifecycleScope.launch {
                    takePicture()
                    cameraCaptureButton.isEnabled = false
                    delay(500)
                    cameraCaptureButton.isEnabled = true
                }
            }
        }
    }

    /**
     * Creates the target file in outputDirectory through FileUtils and asks CameraX to write the
     * capture there. The callback runs on the main thread, where saveImage can update views and
     * photoCount. Nothing happens while imageCapture is still null, that is, before startCamera
     * has run.
     */
    fun takePicture() {
        val file = FileUtils.createFile(outputDirectory, FILENAME, PHOTO_EXTENSION)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    saveImage(file)
                }

                override fun onError(exception: ImageCaptureException) {}
            })
    }

    /**
     * Decodes, resizes, stamps and rewrites the capture through ImageUtils. The file is added to
     * imageList only when both the stamp step and the write step return a value, while the step
     * counter below advances either way.
     */
    private fun saveImage(imageFile: File) {
        val resized = ImageUtils.resizeImage(ImageUtils.bitmapFromFile(imageFile))
        val bitmap: Bitmap? = ImageUtils.timestampItAndSave(resized)
        bitmap?.let {
            val newFile = ImageUtils.compressAndWriteBitmap(imageFile, it)
            newFile?.let {
                imageList.add(newFile)
            }
        }
        adapter.notifyDataSetChanged()
        if (imageList.isNotEmpty()) binding.imageRecyclerView.smoothScrollToPosition(imageList.size - 1)
        var count = photoCount.value
        // With six photos the count walks the eight positions and skips the two door positions
        if (count != null) {
            // Trace for six photos: 0→1, 1→3, 3→4, 4→5, 5→7, 7→8, six captures in all. For two
            // photos the steps are 0→4→8, and for eight photos they go from 0 to 8 by one.
            if (numPhotos == 6) when (count) {
                1 -> count += 2
                5 -> count += 2
                else -> count += incrementValue
            } else count += incrementValue
            ++realCount
        }
        // setValue can be called directly because the image-saved callback runs on the main
        // executor.
        photoCount.value = count
    }

    private fun flashButtonClick() {
            // The camera fields are set only after the provider future completes, so taps before
            // that are ignored.
            if (!::cameraInfo.isInitialized || !::cameraControl.isInitialized) return
            // A null torch state counts as not ON, so the first tap turns the torch on; after that
            // each tap toggles it.
            with(cameraInfo.torchState.value) {
                when {
                    this != TorchState.ON -> cameraControl.enableTorch(true)
                    else -> cameraControl.enableTorch(false)
                }
            }
    }

    /**
     * Builds a 16:9 preview at the display's rotation, a latency-first capture use case with a
     * target size of 720 by 1280, and a back-camera selector, then binds them once the provider is
     * ready.
     */
    private fun startCamera() {
        val preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .setTargetRotation(previewView.display.rotation)
            .build()
        imagePreview = preview
        imagePreview?.setSurfaceProvider(previewView.surfaceProvider)
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetResolution(Size(720, 1280))
            .build()
        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        // The listener runs on the main thread after the provider future is done, so get() does
        // not block. Binding to this activity's lifecycle lets CameraX open and close the camera
        // as the activity starts and stops. The returned camera's control and info are kept for
        // the flash button and the torch observer.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            with(
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    imagePreview,
                    imageCapture
                )
            ) {
                this@CameraExteriorVehicleActivity.cameraControl = this.cameraControl
                this@CameraExteriorVehicleActivity.cameraInfo = this.cameraInfo
                setTorchStateObserver()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * The icon shows the action a tap will take: the flashlight-on drawable while the torch is
     * off, and the off drawable while it is on. Other values leave the icon as it is.
     */
    private fun setTorchStateObserver() {
        cameraInfo.torchState.observe(this, Observer { torchStatus ->
            when {
                torchStatus == TorchState.OFF -> binding.flashButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_flashlight_on_24dp
                    )
                )
                torchStatus == TorchState.ON -> binding.flashButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_flashlight_off_24dp
                    )
                )
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Denied permission closes the screen without setting a result, which Contract reads as
        // not successful.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                previewView.post { startCamera() }
            } else {
                finish()
            }
        }
    }

    /**
     * Returns false at the first camera permission that is not granted; an empty permission list
     * counts as granted.
     */
    private fun allPermissionsGranted(): Boolean {
        for (permission in PermissionUtil.permissionsCamera()) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * The step is 8 divided by numPhotos, so that many captures reach EXTERIOR_PHOTOS_COUNT: 2
     * gives 4, 4 gives 2 and 8 gives 1. Six does not divide eight, so it uses 1 here and saveImage
     * adds 2 at counts 1 and 5.
     */
    private fun setIncrementValue(numPhotos: Int) {
        when (numPhotos) {
            2 -> incrementValue = 4
            4 -> incrementValue = 2
            6 -> incrementValue = 1
            8 -> incrementValue = 1
        }
    }

    /**
     * Shows the focus markers for the positions to shoot and sets the matching prompt titles. Any
     * other numPhotos leaves the markers as the layout has them and the titles unassigned.
     */
    private fun setNumFocusOnVehicle(numPhotos: Int) {
        when (numPhotos) {
            2 -> {
                show2Focus()
                set2Titles()
            }
            4 -> {
                show4Focus()
                set4Titles()
            }
            6 -> {
                show6Focus()
                set6Titles()
            }
            8 -> {
                showAllFocus()
                setAllTitles()
            }
        }
    }

    /**
     * Eight positions going round the vehicle: front, right side, back, left side, with a door
     * shot on each side. Each index equals the photoCount value at which that shot is prompted
     * when all eight are taken.
     */
    private fun setAllTitles() {
        vehicleExteriorParts = arrayOf(
            "mobile.quiz.takeFrontVehiclePhoto".localized(),
            "mobile.quiz.takeRightFrontVehiclePhoto".localized(),
            "mobile.quiz.takeDoorRightFrontVehiclePhoto".localized(),
            "mobile.quiz.takeRightBackVehiclePhoto".localized(),
            "mobile.quiz.takeBackVehiclePhoto".localized(),
            "mobile.quiz.takeLeftBackVehiclePhoto".localized(),
            "mobile.quiz.takeDoorLeftFrontVehiclePhoto".localized(),
            "mobile.quiz.takeLeftFrontVehiclePhoto".localized()
        )
    }

    /**
     * The eight-title list without the two door titles, matching counts 0, 1, 3, 4, 5 and 7 of
     * six-photo mode.
     */
    private fun set6Titles() {
        vehicleExteriorParts = arrayOf(
            "mobile.quiz.takeFrontVehiclePhoto".localized(),
            "mobile.quiz.takeRightFrontVehiclePhoto".localized(),
            "mobile.quiz.takeRightBackVehiclePhoto".localized(),
            "mobile.quiz.takeBackVehiclePhoto".localized(),
            "mobile.quiz.takeLeftBackVehiclePhoto".localized(),
            "mobile.quiz.takeLeftFrontVehiclePhoto".localized()
        )
    }

    /**
     * Front, right door, back, left door: the titles at positions 0, 2, 4 and 6 of the eight-title
     * list, matching the step of 2.
     */
    private fun set4Titles() {
        vehicleExteriorParts = arrayOf(
            "mobile.quiz.takeFrontVehiclePhoto".localized(),
            "mobile.quiz.takeDoorRightFrontVehiclePhoto".localized(),
            "mobile.quiz.takeBackVehiclePhoto".localized(),
            "mobile.quiz.takeDoorLeftFrontVehiclePhoto".localized()
        )
    }

    /**
     * Front and back: positions 0 and 4 of the eight-title list, matching the step of 4.
     */
    private fun set2Titles() {
        vehicleExteriorParts = arrayOf(
            "mobile.quiz.takeFrontVehiclePhoto".localized(),
            "mobile.quiz.takeBackVehiclePhoto".localized()
        )
    }

    private fun showAllFocus() {
        binding.apply {
            frontFocus.visibility = View.VISIBLE
            rightFrontFocus.visibility = View.VISIBLE
            doorRightFrontFocus.visibility = View.VISIBLE
            rightBackFocus.visibility = View.VISIBLE
            leftBackFocus.visibility = View.VISIBLE
            backFocus.visibility = View.VISIBLE
            leftFrontFocus.visibility = View.VISIBLE
            doorLeftFrontFocus.visibility = View.VISIBLE
        }
    }

    private fun show6Focus() {
        binding.apply {
            frontFocus.visibility = View.VISIBLE
            rightFrontFocus.visibility = View.VISIBLE
            rightBackFocus.visibility = View.VISIBLE
            leftBackFocus.visibility = View.VISIBLE
            backFocus.visibility = View.VISIBLE
            leftFrontFocus.visibility = View.VISIBLE
        }
    }

    /**
     * Marker set matching set4Titles: front, both doors and back.
     */
    private fun show4Focus() {
        binding.apply {
            frontFocus.visibility = View.VISIBLE
            doorRightFrontFocus.visibility = View.VISIBLE
            doorLeftFrontFocus.visibility = View.VISIBLE
            backFocus.visibility = View.VISIBLE

        }
    }

    private fun show2Focus() {
        binding.apply {
            frontFocus.visibility = View.VISIBLE
            backFocus.visibility = View.VISIBLE
        }
    }

    companion object {
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        private const val REQUEST_CODE_PERMISSIONS = 10
        /**
         * Full scale for photoCount; the session ends when the count reaches it.
         */
        private const val EXTERIOR_PHOTOS_COUNT = 8

        /**
         * Prefers an app_name folder under the first external media directory, creating it if
         * needed. It falls back to internal filesDir when there is no such directory or the folder
         * does not exist after mkdirs.
         */
        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
            }
            return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
        }
    }
}
