/*
 * Runs a two-screen Compose flow that captures exterior vehicle photos and hands the files back to
 * the caller. The nested Contract puts the route, take mode, vehicle type and photo count into the
 * launch intent. setInitConfiguration copies those values into TravelPhotosVM, and its LiveData
 * drives the NavHost. Continuing from the first screen requests camera permissions, then takes one
 * picture with the system camera or starts CameraExteriorVehicleActivity for several. On success,
 * either path stores the files in the view model and sets the route to VerifyExterior, whose
 * continue action returns RESULT_OK with the photo list.
 */
package com.melledor.core.compose.travel.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melledor.core.R
import com.melledor.core.compose.travel.viewmodel.TravelPhotosVM
import com.melledor.core.databinding.InspectExteriorActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.ui.LoaderFullView
import com.melledor.core.ui.camera.vehicle.CameraExteriorData
import com.melledor.core.ui.camera.vehicle.CameraExteriorResult
import com.melledor.core.ui.camera.vehicle.CameraExteriorVehicleActivity
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.ui.travel.ExteriorPhotoData
import com.melledor.core.ui.travel.ExteriorPhotoResult
import com.melledor.core.utils.ContractUtils
import com.melledor.core.utils.FileUtils
import com.melledor.core.utils.PermissionUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.MessageFormat

@AndroidEntryPoint
class InspectExteriorActivity : Hilt_InspectExteriorActivity() {

    /**
     * Pairs with the extras read in setInitConfiguration. The keys here must match ROUTE_SELECTED,
     * PHOTO_TAKE_MODE, VEHICLE_TYPE and "numPhotos" exactly, or the activity silently falls back
     * to its defaults.
     */
    class Contract : ActivityResultContract<ExteriorPhotoData, ExteriorPhotoResult>() {

        override fun createIntent(context: Context, extPhotoData: ExteriorPhotoData): Intent {
            return Intent(context, InspectExteriorActivity::class.java)
                .putExtra(ROUTE_SELECTED, extPhotoData.getRoute())
                .putExtra(PHOTO_TAKE_MODE, extPhotoData.getPhotoTakeMode())
                .putExtra(VEHICLE_TYPE, extPhotoData.getVehicleType())
                .putExtra("numPhotos", extPhotoData.getNumPhotos())
        }

        /**
         * success is true only for RESULT_OK. A missing or differently typed "photos" extra yields
         * an empty list, and a null intent gives cancelled false. For example, goOut produces
         * success false, cancelled true and no photos.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ExteriorPhotoResult {
            return ExteriorPhotoResult(
                success = resultCode == RESULT_OK,
                photosArray = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getSerializableExtra(
                    "photos",
                    ArrayList::class.java
                ) as? ArrayList<File> else intent?.getSerializableExtra("photos") as? ArrayList<File>)
                    ?: arrayListOf(),
                cancelled = intent?.getBooleanExtra("cancelled", false) ?: false
            )
        }
    }

    /**
     * Holds the route, photo count, vehicle type, take mode and photo list shared by the Compose
     * screens and all the result callbacks.
     */
    private val vm: TravelPhotosVM by viewModels()
    private lateinit var binding: InspectExteriorActivityBinding

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the activity reaches STARTED. Photos are stored, and the screen switched
     * to verification, only when the camera activity reports success and was not cancelled.
     */
    private val cameraExteriorVehicleContract =
        registerForActivityResult(CameraExteriorVehicleActivity.Contract()) { result ->
            if (result.cancelled.not() && result.success) {
                vm.setPhotos(result.photosArray)
                vm.setRouteSelected(MainRoutes.VerifyExterior.route)
            }
        }

    /**
     * Counts as granted only if every requested permission came back true; an empty result map
     * also counts as granted. A photo count of exactly 1 takes a single picture, and any other
     * value, including null, opens the multi-photo camera.
     */
    private val permissionToCamera =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            var permissionGranted = true
            permissions.entries.forEach {
                if (!it.value) permissionGranted = false
            }
            if (permissionGranted) {
                if (vm.numPhotos.value == 1) createIntentTakePhoto()
                else startMultiplePhotoTakeActivity()
            } else {
                // On denial, explains which permissions are needed and offers to open this app's
                // system settings page, where the user can grant them manually.
                MaterialAlertDialogBuilder(
                    this,
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_triangle_fill)
                    .apply {
                        message(
                            MessageFormat.format(
                                localized("grantPermission"),
                                localized("camera") + " / " + localized("multimediaStorage")
                            )
                        )
                        positiveButton(localized("common.activate")) {
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", AppBuildConfiguration.PACKAGE_NAME, null)
                            }.run { startActivity(this) }
                        }
                        negativeButton(localized("common.cancel"))
                    }
                    .create()
                    .show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InspectExteriorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each LiveData is observed as Compose state, so later view model updates from the result
        // callbacks recompose this tree.
        binding.inspectExteriorCompose.setContent {
            F2GTheme {
                val routeSelected = vm.routeSelected.observeAsState()
                val numPhotos = vm.numPhotos.observeAsState()
                val vehicleType = vm.vehicleType.observeAsState()
                val listPhotos = vm.photos.observeAsState()

                val navController = rememberNavController()

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    NavHost(
                        navController = navController,
                        startDestination = routeSelected.value ?: MainRoutes.InspectExterior.route
                    ) {
                        composable(MainRoutes.InspectExterior.route) {
                            // Fallbacks apply while the view model values are still null: one
                            // photo and vehicle type "CAR".
                            InspectExterior(
                                numPhotos = numPhotos.value ?: 1,
                                typeVehicle = vehicleType.value ?: "CAR",
                                onBack = ::goOut,
                                onContinue = { permissionToCamera.launch(PermissionUtil.permissionsCamera()) },
                            )
                        }
                        composable(MainRoutes.VerifyExterior.route) {
                            VerifyExterior(
                                photos = listPhotos.value,
                                callbacks = VerifyExteriorCallbacks(
                                    onBack = ::goOut,
                                    onZoom = { },
                                    onContinue = {
                                        Intent().apply {
                                            putExtra("cancelled", false)
                                            putExtra("photos", listPhotos.value)
                                            setResult(RESULT_OK, this)
                                        }
                                        finish()
                                    },
                                )
                            )
                        }
                    }
                    // The loader overlays the navigation content while no route is set or the
                    // route is blank.
                    if (routeSelected.value.isNullOrBlank()) {
                        LoaderFullView()
                    }
                }
            }
        }
        // Fills the view model from the intent extras, using defaults for any missing extra.
        setInitConfiguration()
    }

    /**
     * Used for both back actions, so leaving either screen reports RESULT_CANCELED with cancelled
     * true.
     */
    private fun goOut() {
        Intent().apply {
            putExtra("cancelled", true)
            setResult(RESULT_CANCELED, this)
        }
        finish()
    }

    private fun setInitConfiguration() {
        vm.setRouteSelected(intent.getStringExtra(ROUTE_SELECTED) ?: MainRoutes.InspectExterior.route)
        vm.setPhotoTakeMode(intent.getStringExtra(PHOTO_TAKE_MODE) ?: SINGLE)
        vm.setVehicleType(intent.getStringExtra(VEHICLE_TYPE) ?: "CAR")
        vm.setNumPhotos(intent.getIntExtra("numPhotos", 1))
    }

    /**
     * Does nothing if the photos LiveData holds null. Otherwise it empties the current list in
     * place and creates a new file in the output directory. It exposes that file through the
     * "<packageName>.provider" FileProvider authority for the camera app. The one-file list is
     * stored before the camera returns so that getCameraImage can read the file back.
     */
    private fun createIntentTakePhoto() {
        if (vm.photos.value != null) {
            var photoFilePath: File?
            if (vm.photos.value?.size!! > 0) {
                vm.photos.value?.clear()
            }
            val list: ArrayList<File> = arrayListOf()
            photoFilePath = FileUtils.createFile(getOutputDirectory(this), FILENAME, PHOTO_EXTENSION)
            val photoUri = FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                photoFilePath
            )
            getCameraImage.launch(photoUri)
            list.add(photoFilePath)
            vm.setPhotos(list)
        }
    }

    /**
     * On success, keeps only the first stored file and switches to verification. On failure or
     * cancel, clears the photos and shows a generic error dialog, leaving the user on the first
     * screen.
     */
    private val getCameraImage =
        registerForActivityResult(ContractUtils.TakePictureWithFlags(FLAGS)) { result: Boolean ->
            if (result) {
                val file = vm.photos.value?.get(0) ?: File("")
                vm.setPhotos(arrayListOf(file))
                vm.setRouteSelected(MainRoutes.VerifyExterior.route)
            } else {
                vm.setPhotos(arrayListOf<File>())
                MaterialAlertDialogBuilder(
                    this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                    .apply {
                        message("Error")
                    }.create().show()
            }
        }

    /**
     * Falls back to an empty vehicle type here, not "CAR" as on the first screen, if the view
     * model has no value yet.
     */
    private fun startMultiplePhotoTakeActivity() {
        cameraExteriorVehicleContract.launch(
            CameraExteriorData(
                vm.vehicleType.value ?: "",
                vm.numPhotos.value ?: 1
            )
        )
    }

    companion object {
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        const val ROUTE_SELECTED = "route"
        const val SINGLE = "single"
        const val MULTIPLE = "multiple"
        const val PHOTO_TAKE_MODE = "take_mode"
        const val VEHICLE_TYPE = "vehicle_type"
        private val FLAGS = arrayOf(1, 2)

        /**
         * Prefers a subfolder named after the app inside the first external cache directory,
         * created on demand. Falls back to internal filesDir when there is no external cache
         * directory or the folder could not be created.
         */
        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            val mediaDir = context.externalCacheDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
            }
            return if (mediaDir != null && mediaDir.exists())
                mediaDir else appContext.filesDir
        }
    }

    /**
     * True only when every permission in PermissionUtil.permissionsCamera() is currently granted
     * to this context.
     */
    private fun allPermissionsGranted() = PermissionUtil.permissionsCamera().all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}
