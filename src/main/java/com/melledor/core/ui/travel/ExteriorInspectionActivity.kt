/*
 * Runs the exterior inspection step, configured by the vehicle type, photo mode and photo count in
 * the launching intent. Continue checks the camera permissions and requests any that are missing,
 * then takePhotos either creates one file and opens the system camera on it, or launches
 * CameraExteriorVehicleActivity for several photos. The photos list is the shared state:
 * takePhotos or the multi-photo result fills it, onSaveInstanceState preserves it, showPhotos
 * displays it, and returnToSurvey hands it back on OK.
 */
package com.melledor.core.ui.travel

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.melledor.core.R
import com.melledor.core.compose.travel.ui.InspectExteriorActivity
import com.melledor.core.databinding.ExteriorInspectionActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.ui.camera.vehicle.CameraExteriorData
import com.melledor.core.ui.camera.vehicle.CameraExteriorVehicleActivity
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.ContractUtils
import com.melledor.core.utils.FileUtils
import com.melledor.core.utils.PermissionUtil
import java.io.File
import java.text.MessageFormat

/**
 * Exterior inspection of the start survey: explains which photos to take, takes them (one with the
 * system camera, several with CameraExteriorVehicleActivity), shows them and hands them back.
 * Result: RESULT_OK with the files under "photos", RESULT_CANCELED when the user leaves, or
 * RESULT_ERROR when the camera could not take the photos.
 */
class ExteriorInspectionActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "ExteriorInspection"
        /**
         * Public so the caller can tell a camera or permission failure apart from a plain cancel.
         */
        const val RESULT_ERROR = 30
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        private val FLAGS = arrayOf(1, 2)
    }

    private lateinit var binding: ExteriorInspectionActivityBinding

    /**
     * Defaults used when the intent omits the extras: a car, single-photo mode and one photo.
     */
    private var vehicleType = "CAR"
    private var photoTakeMode = InspectExteriorActivity.SINGLE
    private var numPhotos = 1
    private var photos = arrayListOf<File>()

    private val permissionToCamera =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) takePhotos() else returnToSurvey(RESULT_ERROR)
        }

    private val getCameraImage =
        registerForActivityResult(ContractUtils.TakePictureWithFlags(FLAGS)) { result: Boolean ->
            // The file was created before the camera opened; a failed capture drops it.
            if (result && photos.isNotEmpty()) showPhotos() else {
                photos = arrayListOf()
                returnToSurvey(RESULT_ERROR)
            }
        }

    private val cameraExteriorVehicleContract =
        registerForActivityResult(CameraExteriorVehicleActivity.Contract()) { result ->
            if (result.cancelled) {
                returnToSurvey(Activity.RESULT_CANCELED)
            } else if (result.success && result.photosArray.isNotEmpty()) {
                photos = result.photosArray
                showPhotos()
            } else {
                returnToSurvey(RESULT_ERROR)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExteriorInspectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
        @Suppress("UNCHECKED_CAST")
        val savedPhotos = savedInstanceState?.getSerializable("photos") as? ArrayList<File>
        if (savedPhotos != null) photos = savedPhotos
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("photos", photos)
    }

    private fun setInitConfiguration() {
        vehicleType = intent.getStringExtra(InspectExteriorActivity.VEHICLE_TYPE) ?: "CAR"
        photoTakeMode = intent.getStringExtra(InspectExteriorActivity.PHOTO_TAKE_MODE) ?: InspectExteriorActivity.SINGLE
        numPhotos = intent.getIntExtra("numPhotos", 1)
        setToolbar()
        setExplanation()
        setComposeView()
    }

    private fun setToolbar() {
        binding.actionBar.actionBarTitle.text = localized("mobile.quiz.inspectExterior")
        binding.actionBar.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)
            navigationIcon?.setTint(ContextCompat.getColor(context, R.color.colorPrimary))
            setNavigationOnClickListener { returnToSurvey(Activity.RESULT_CANCELED) }
        }
    }

    private fun setExplanation() {
        // In multiple mode the photo count is formatted into the localized text; otherwise a fixed
        // single-photo text is shown.
        binding.headerTextView.text = if (photoTakeMode == InspectExteriorActivity.MULTIPLE)
            MessageFormat.format(localized("mobile.quiz.takeNumPicturesExterior"), numPhotos)
        else localized("mobile.quiz.ffPhotoAdvertising")
        binding.schemaImageView.setImageResource(getSchemaByVehicle(vehicleType))
        // The previews and the ok button stay hidden until showPhotos has photos to display.
        binding.singleImagePreview.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.okButton.visibility = View.GONE
    }

    private fun setComposeView() {
        binding.exteriorButton.setContent {
            F2GTheme {
                ColoredButton(text = localized("common.continue"), onClick = { checkPermissionsAndTakePhotos() })
            }
        }
        binding.okButton.setContent {
            F2GTheme {
                ColoredButton(text = localized("mobile.common.ok"), onClick = { returnToSurvey(Activity.RESULT_OK) })
            }
        }
    }

    private fun checkPermissionsAndTakePhotos() {
        // Takes photos only when all the camera permissions are held; otherwise it requests the
        // whole list again.
        val granted = PermissionUtil.permissionsCamera().all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        if (granted) takePhotos() else permissionToCamera.launch(PermissionUtil.permissionsCamera())
    }

    private fun takePhotos() {
        if (photoTakeMode == InspectExteriorActivity.MULTIPLE) {
            cameraExteriorVehicleContract.launch(CameraExteriorData(vehicleType, numPhotos))
        } else {
            // The file exists before the camera opens, and the camera writes into it through the
            // FileProvider URI whose authority is the package name plus ".provider".
            val file = FileUtils.createFile(InspectExteriorActivity.getOutputDirectory(this), FILENAME, PHOTO_EXTENSION)
            // Replaces any earlier list, so a new attempt holds only the new file.
            photos = arrayListOf(file)
            getCameraImage.launch(FileProvider.getUriForFile(this, "$packageName.provider", file))
        }
    }

    /**
     * One photo shows as a preview; several go to the pager with their part titles. The continue
     * button gives way to ok, which returns them.
     */
    private fun showPhotos() {
        binding.explanation.visibility = View.GONE
        binding.schemaImageView.visibility = View.GONE
        binding.exteriorButton.visibility = View.GONE
        binding.okButton.visibility = View.VISIBLE
        // Called only with a non-empty list: one photo goes to the single preview, several to the
        // pager.
        if (photos.size == 1) {
            binding.singleImagePreview.visibility = View.VISIBLE
            Glide.with(this).load(photos[0]).into(binding.singleImagePreview)
        } else {
            binding.viewPager.visibility = View.VISIBLE
            binding.viewPager.adapter = ExteriorVehicleImageLargeAdapter(photos, this)
            binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to three pages on each side of the current one in memory.
            binding.viewPager.offscreenPageLimit = 3
        }
    }

    private fun returnToSurvey(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            // The files travel as a serializable ArrayList under "photos"; other result codes
            // carry no data.
            setResult(resultCode, Intent().putExtra("photos", photos))
        } else {
            setResult(resultCode)
        }
        finish()
    }

    private fun getSchemaByVehicle(type: String): Int {
        // Maps the vehicle type codes to their schema images; any other or missing code shows the
        // car schema.
        return when (type) {
            "BIC" -> R.drawable.exterior_bike
            "E-S" -> R.drawable.exterior_electric_scotter
            "MOP" -> R.drawable.exterior_motor_cycle
            "VAN" -> R.drawable.exterior_van
            "BOA" -> R.drawable.exterior_boat
            else -> R.drawable.exterior_car
        }
    }
}
