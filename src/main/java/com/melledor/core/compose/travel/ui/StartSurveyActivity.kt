/*
 * Runs the survey a user completes at the start of a trip, hosted in a Compose view inside a
 * view-binding layout. After the content is set, a chain of LiveData observers loads data in
 * order: the trip, then the vehicle, then fuel and the count of exterior photos. The view model
 * holds all screen state. Each step's state is set to 1 while loading, 2 on success and 3 on
 * failure. Exterior photos come back either through a result contract or through request code 26.
 * Both paths feed one chain: upload URLs, then the uploads, then a confirm call.
 */
package com.melledor.core.compose.travel.ui

import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.melledor.core.compose.damages.DamagesActivity
import com.melledor.core.compose.damages.DamagesContract
import com.melledor.core.compose.travel.viewmodel.StartSurveyVM
import com.melledor.core.databinding.StartSurveyActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.compose.SurveysSkeleton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.ui.travel.CleanlinessSurveyActivity
import com.melledor.core.ui.travel.ExteriorInspectionActivity
import com.melledor.core.ui.travel.ExteriorPhotoData
import com.melledor.core.ui.travel.WebHtmlActivity
import com.melledor.core.utils.JsonUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import java.io.File
import kotlinx.coroutines.launch

/**
 * The Hilt annotation together with the generated Hilt_ base class lets `by viewModels()` build
 * StartSurveyVM with its injected dependencies.
 */
@AndroidEntryPoint
class StartSurveyActivity : Hilt_StartSurveyActivity() {
    /**
     * VEHICLE_TYPE and PHOTO_TAKE_MODE are the extra keys sent to ExteriorInspectionActivity.
     * SINGLE and MULTIPLE are the mode values it receives.
     */
    companion object {
        const val TAG = "StartSurveyActivity"
        const val VEHICLE_TYPE = "vehicle_type"
        const val PHOTO_TAKE_MODE = "take_mode"
        const val SINGLE = "single"
        const val MULTIPLE = "multiple"
    }

    private val vm: StartSurveyVM by viewModels()
    private lateinit var binding: StartSurveyActivityBinding

    /**
     * A cancelled photo session marks both the inspect step and the verify step as state 3.
     * Otherwise the returned files go straight into the upload chain.
     */
    private val travelPhotosContract = registerForActivityResult(
        InspectExteriorActivity.Contract()
    ) { result ->
        if (!result.getCancelled()) {
            uploadExteriorPhotos(result.getPhotosArray())
        } else {
            vm.setStateInspectExterior(3)
            vm.setStateVerifyExterior(3)
        }
    }

    /**
     * Handles the result of the cleanliness survey as a Boolean that says whether the cleaning was
     * completed.
     */
    private val cleanlinessSurveyContact =
        registerForActivityResult(
            CleanlinessSurveyActivity.Contract()
        ) {
            setCleanlinessSurvey(it)
        }

    /**
     * Only a successful damage report changes state: damages become 2 and the step is hidden. A
     * failed or cancelled report leaves the step as it was.
     */
    private val addDamageContract =
        registerForActivityResult(
            DamagesActivity.Contract()
        ) { result ->
            if (result.success) {
                vm.setStateDamages(2)
                vm.setVisibleDamages(false)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StartSurveyActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        with(binding) {
            startSurveyCompose.apply {
                setContent {
                    F2GTheme {
                        // Observed as nullable state, so the first frame sees null until the view
                        // model posts a value.
                        val loading = vm.isVisibleLoading.observeAsState()
                        Box(
                            modifier = Modifier
                                .fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            StartSurvey(
                                vm = vm,
                                callbacks = StartSurveyCallbacks(
                                    onInspectExterior = {
                                        goToInspectExterior(MainRoutes.InspectExterior.route)
                                    },
                                    onVerifyExterior = {
                                        goToInspectExterior(MainRoutes.VerifyExterior.route)
                                    },
                                    onDamages = {
                                        if (it == "yes") {
                                            goToAddDamages()
                                        } else {
                                            vm.setVisibleDamages(false)
                                            vm.setStateDamages(2)
                                        }
                                    },
                                    onOpenVehicle = {
                                        openVehicle()
                                    },
                                    onCleaning = {
                                        goToCleanliness()
                                    },
                                    onSupport = {
                                        goToSupport()
                                    },
                                    onContinue = {
                                        val instructions = vm.vehicle.value?.instructions
                                        if (instructions.isNullOrBlank()) {
                                            goToMainActivity()
                                        } else {
                                            goToVehicleInstructions()
                                        }
                                    }
                                )
                            )

                            // `!= false` shows the skeleton both while the value is still null and
                            // while it is true. For example, before getUserInTravel posts anything
                            // the value is null, so the skeleton covers the survey.
                            if (loading.value != false) {
                                SurveysSkeleton()
                            }
                        }
                    }
                }
            }
        }
        // Called after setContent, so the skeleton is already on screen when the loading chain
        // starts.
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        // A missing "vehicleId" extra gives 0, which is passed on to the view model unchanged.
        vm.setVehicleId(intent.getIntExtra("vehicleId", 0))
        getUserInTravel()
    }

    /**
     * First link of the loading chain. On success it stores the trip and rental ids and then asks
     * for the vehicle. The chain goes on only when the result value is not null.
     */
    private fun getUserInTravel() {
        vm.getUserInTravel().observe(
            this
        ) {
            when (it) {
                is ResultWrapper.Loading -> {
                    vm.setVisibleLoading(true)
                }

                is ResultWrapper.Success -> {
                    it.value?.apply {
                        vm.setTravelId(travelId)
                        vm.setRentalId(rentalId)
                        getInfoOfVehicle()
                    }
                }

                is ResultWrapper.Error -> {
                    vm.setVisibleLoading(false)
                    // Errors are reported to Sentry with the response code and the method name, so
                    // that log lines can be told apart.
                    Sentry.captureMessage("${it.code} - GetUserInTravel -> StartSurveyActivity")
                }
            }
        }
    }

    /**
     * Saves the vehicle before asking for fuel and the photo count. getNumPhotosOfInspectVehicle
     * reads `vm.vehicle` for the electronic flag, so this order matters.
     */
    private fun getInfoOfVehicle() {
        vm.getInfoOfVehicle().observe(
            this
        ) {
            when (it) {
                is ResultWrapper.Success -> {
                    it.value?.let {
                        vm.setVehicle(it)

                        getFuel()

                        getNumPhotosOfInspectVehicle()
                    }
                }

                is ResultWrapper.Error -> {
                    vm.setVisibleLoading(false)
                    Sentry.captureMessage("${it.code} - GetInfoOfVehicle -> StartSurveyActivity")
                }

                else -> {

                }
            }
        }
    }

    /**
     * Also called again after the vehicle is opened successfully, so the fuel level is read again.
     * An error is only logged and does not touch the loading flag.
     */
    private fun getFuel() {
        vm.getFuelOfVehicle().observe(
            this
        ) {
            when (it) {
                is ResultWrapper.Success -> {
                    it.value?.let {
                        vm.setFuel(it.toDouble())
                    }
                }

                is ResultWrapper.Error -> {
                    Sentry.captureMessage("${it.code} - GetFuel -> StartSurveyActivity")
                }

                else -> {

                }
            }
        }
    }

    private fun getNumPhotosOfInspectVehicle() {
        vm.getNumPhotosOfInspectVehicle().observe(
            this
        ) {
            when (it) {
                is ResultWrapper.Success -> {
                    it.value?.let {
                        // A missing photo status counts as zero photos.
                        val start = it.vehiclePhotoStatus?.photosStart ?: 0
                        vm.setNumPhotosVehicle(start)
                        // Chooses which exterior step to show. An electronic vehicle with photos
                        // shows "inspect". A non-electronic vehicle with photos shows "verify". A
                        // null flag or zero photos hides both. Example: start = 4 and electronic =
                        // false show only "verify".
                        if(vm.vehicle.value?.electronic == true && start > 0){
                            vm.setVisibleInspectExterior(true)
                            vm.setVisibleVerifyExterior(false)
                        } else if(vm.vehicle.value?.electronic == false && start > 0){
                            vm.setVisibleInspectExterior(false)
                            vm.setVisibleVerifyExterior(true)
                        } else{
                            vm.setVisibleInspectExterior(false)
                            vm.setVisibleVerifyExterior(false)
                        }
                    }
                    // This is the normal point where the skeleton goes away, even when the success
                    // value is null.
                    vm.setVisibleLoading(false)
                }

                is ResultWrapper.Error -> {
                    vm.setVisibleLoading(false)
                    Sentry.captureMessage("${it.code} - GetNumPhotosOfInspectVehicle -> StartSurveyActivity")
                }

                else -> {

                }
            }
        }
    }

    /**
     * `type` is the route that is passed on only in the contract path. The legacy path ignores it.
     * A null photo count counts as 0.
     */
    fun goToInspectExterior(
        type: String
    ) {
        val photosNumber = vm.numPhotosExterior.value ?: 0
        if (photosNumber > 1) {
            // This branch runs only when the count is above one, so the mode below always resolves
            // to MULTIPLE. A null vehicle type code falls back to "CAR".
            travelPhotosContract.launch(
                ExteriorPhotoData(
                    if ((vm.numPhotosExterior.value ?: 0) > 1) MULTIPLE else SINGLE,
                    vm.vehicle.value?.reserveType?.code ?: "CAR",
                    vm.numPhotosExterior.value ?: 0,
                    route = type
                )
            )
        } else {
            val intent = Intent(this, ExteriorInspectionActivity::class.java)
            intent.putExtra(VEHICLE_TYPE, vm.vehicle.value?.reserveType?.code ?: "CAR")
            intent.putExtra(PHOTO_TAKE_MODE, SINGLE)
            // Request code 26 is handled in onActivityResult
            startActivityForResult(
                intent, 26
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun uploadExteriorPhotos(photos: ArrayList<File>) {
        // Asks for one upload URL per photo. While waiting, the inspect step is set to 1. A null
        // list or an error shows the localized error toast and sets the step to 3.
        vm.getImageUploadPreassignedUrl().observe(
            this
        ) {
            when (it) {
                is ResultWrapper.Loading -> {
                    vm.setStateInspectExterior(1)
                }

                is ResultWrapper.Success -> {
                    if (it.value != null) {
                        // The list is used without checking its element type, so the server must
                        // return URL strings in photo order.
                        val preassignedUrlList = it.value
                        uploadImages(preassignedUrlList, photos)
                    } else {
                        Toast.makeText(
                            this, JsonUtil.getTranslationIfExists("mobile.quiz.errorSurvey"), Toast.LENGTH_SHORT
                        ).show()
                        vm.setStateInspectExterior(3)
                    }
                }

                is ResultWrapper.Error -> {
                    Toast.makeText(
                        this, JsonUtil.getTranslationIfExists("mobile.quiz.errorSurvey"), Toast.LENGTH_SHORT
                    ).show()
                    vm.setStateInspectExterior(3)
                }
            }
        }
    }

    /**
     * Uploads run only when there is at least one URL per image. Otherwise the method returns
     * without uploading or changing any state. Example: 3 images and 4 URLs use URLs 0 to 2, and
     * the last URL is unused.
     */
    private fun uploadImages(preassignedUrlList: ArrayList<String>, images: ArrayList<File>) {
        if (images.size <= preassignedUrlList.size) {
            // Runs in lifecycleScope, so the uploads run one after another and stop if the
            // activity is destroyed.
            lifecycleScope.launch {
                var error = false

                // Every image is tried even after a failure. One failed upload is enough to set
                // the error flag.
                for ((index, image) in images.withIndex()) {
                    val preassignedUrl = preassignedUrlList[index]
                    val response = vm.uploadImage(preassignedUrl, image)
                    if (response is ResultWrapper.Error) {
                        error = true
                    }
                }

                if (error) {
                    Toast.makeText(
                        this@StartSurveyActivity, "mobile.quiz.errorSurvey".localized(), Toast.LENGTH_SHORT
                    ).show()
                    vm.setStateInspectExterior(3)
                } else {
                    // The photos are confirmed only after every upload has succeeded.
                    confirmExteriorPhotos()
                }
            }
        }
    }

    /**
     * Success completes both the inspect step and the verify step (2). An error marks only the
     * inspect step as 3.
     */
    fun confirmExteriorPhotos() {
        vm.confirmExteriorPhotos().observe(
            this
        ) {
            when (it) {
                is ResultWrapper.Success -> {
                    vm.setStateInspectExterior(2)
                    vm.setStateVerifyExterior(2)
                }

                is ResultWrapper.Error -> {
                    Toast.makeText(
                        this, JsonUtil.getTranslationIfExists("mobile.quiz.errorSurvey"), Toast.LENGTH_SHORT
                    ).show()
                    vm.setStateInspectExterior(3)
                }

                else -> {}
            }
        }
    }

    fun goToAddDamages() {
        val intent = Intent(this, DamagesActivity::class.java)
        intent.putExtra("vehicleId", vm.vehicle.value?.id)
        intent.putExtra("regNumber", vm.vehicle.value?.regNumber)
        intent.putExtra("model", vm.vehicle.value?.model)
        intent.putExtra("type", vm.vehicle.value?.model?.type?.code)

        // The damage screen receives its data through DamagesContract. The model label joins the
        // brand name and the model name with a space.
        addDamageContract.launch(
            DamagesContract(
                vehicleId = vm.vehicle.value?.id,
                regNumber = vm.vehicle.value?.regNumber,
                vehicleType = vm.vehicle.value?.model?.type?.code,
                model = "${vm.vehicle.value?.model?.brand?.name} ${vm.vehicle.value?.model?.name}",
                isFromInitialSurvey = true
            )
        )
    }

    /**
     * The open-vehicle step follows the 1, 2 and 3 pattern. An error shows the server's message
     * when there is one, and the localized generic error otherwise.
     */
    fun openVehicle() {
        vm.openVehicle().observe(
            this
        ) {
            when (it) {
                is ResultWrapper.Loading -> {
                    vm.setStateOpenVehicle(1)
                }

                is ResultWrapper.Success -> {
                    vm.setStateOpenVehicle(2)
                    getFuel()
                }

                is ResultWrapper.Error -> {
                    vm.setStateOpenVehicle(3)

                    Sentry.captureMessage("${it.code} - OpenVehicle -> StartSurveyActivity")
                    if (!it.error.isNullOrEmpty()) {
                        Toast.makeText(this, it.error, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, JsonUtil.getTranslationIfExists("errors.generic"), Toast.LENGTH_SHORT).show()
                    }
                }

                else -> {}
            }
        }
    }

    fun goToCleanliness() {
        // The cleanliness survey is blocked only for an electronic vehicle whose exterior
        // inspection failed (3) while photos are expected. In that case a dialog tells the user to
        // inspect the exterior first.
        if (vm.vehicle.value?.electronic == true && vm.stateInspectExterior.value == 3 && (vm.numPhotosExterior.value
                ?: 0) > 0
        ) {
            val alertBuilder = MaterialAlertDialogBuilder(
                this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            ).setTitle(" ").setIcon(com.melledor.core.R.drawable.exclamationmark_triangle_fill)
            alertBuilder.message(JsonUtil.getTranslationIfExists("rental.needsInspectExteriorBefore"))
            alertBuilder.positiveButton(StyleUtil.ACCEPT)
            val dialog = alertBuilder.create()
            dialog.show()
        } else {
            // Passes the rental id to the cleanliness contract, or -1 when none has been loaded.
            cleanlinessSurveyContact.launch(vm.rentalId.value ?: -1)
        }
    }

    /**
     * true marks cleaning as done (2) and false marks it as failed (3).
     */
    private fun setCleanlinessSurvey(cleaningCompleted: Boolean) {
        if (cleaningCompleted) {
            vm.setStateCleaning(2)
        } else {
            vm.setStateCleaning(3)
        }
    }

    fun goToSupport() {
        // ACTION_DIAL opens the dialer with the support number filled in and does not start the
        // call.
        val intent = Intent(
            Intent.ACTION_DIAL, Uri.parse("tel:" + vm.vehicle.value?.supportPhone?.supportPhone)
        )
        startActivity(intent)
    }

    fun goToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // finish() removes this survey from the back stack, so Back does not return to it.
        finish()
    }

    fun goToVehicleInstructions() {
        val intent = Intent(this, WebHtmlActivity::class.java)
        intent.putExtra("title", "mobile.booking.bookingOinfUpper".localized())
        intent.putExtra("message", vm.vehicle.value?.instructions)
        startActivity(intent)
        // Finishes this screen as well, so the instructions screen replaces the survey.
        finish()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 26, from the single-photo path in goToInspectExterior, is handled.
        // Other request codes are ignored.
        when (requestCode) {
            26 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // The file list is read from the "photos" extra and then sent to the same
                        // upload chain that the contract path uses.
                        val photos = data?.extras?.get("photos") as ArrayList<File>
                        uploadExteriorPhotos(photos)
                    }

                    // A cancel and an error both mark the inspect step as 3. Only RESULT_ERROR
                    // also shows the error toast.
                    RESULT_CANCELED, ExteriorInspectionActivity.RESULT_ERROR -> {
                        vm.setStateInspectExterior(3)
                        if (resultCode == ExteriorInspectionActivity.RESULT_ERROR) {
                            Toast.makeText(
                                this@StartSurveyActivity, "mobile.quiz.errorSurvey".localized(), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
