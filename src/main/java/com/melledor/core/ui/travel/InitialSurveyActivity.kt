/*
 * Runs the start-of-travel checklist, with each step's result written into a binding flag.
 * onCreate reads the extras, wires the UI and starts a chain of server calls: getUserInTravel
 * fills rentalId and travelId, then getVehicle loads the vehicle, then getPhotosSurvey sets
 * numPhotos and picks which exterior row to show. The click handlers read those fields, so a step
 * tapped before its data arrives uses the defaults. Damages, manager photos and cleanliness come
 * back through result launchers. The exterior inspection comes back through onActivityResult,
 * which starts the upload path: presigned URLs, then uploads in a coroutine, then a confirmation.
 * Continue clears the task and opens the main screen.
 */
package com.melledor.core.ui.travel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melledor.core.R
import com.melledor.core.compose.damages.DamagesActivity
import com.melledor.core.compose.damages.DamagesContract
import com.melledor.core.compose.travel.ui.InspectExteriorActivity
import com.melledor.core.databinding.InitialSurveyActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.Vehicle
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.viewmodel.travel.InitialSurveyViewModel
import com.melledor.core.webservice.ResultWrapper
import io.sentry.Sentry
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Survey at the start of a travel opened from the open-and-close screen: exterior inspection (or
 * the manager's exterior photos), damages, opening, fuel and cleanliness, then the main screen.
 * Extras: "vehicleId" and "vehicleReserveType". Each step shows its state through the binding's
 * *Ok flags: null not done, true done, false failed.
 */
class InitialSurveyActivity : AppCompatActivity() {

    companion object {
        /**
         * Names this screen in the Sentry messages of failed calls.
         */
        private const val TAG = "InitialSurvey"
        /**
         * Matched in onActivityResult to pick out the exterior inspection's result.
         */
        private const val REQUEST_EXTERIOR_INSPECTION = 26
    }

    private val vm: InitialSurveyViewModel by viewModel()
    internal lateinit var binding: InitialSurveyActivityBinding

    /**
     * 0 means the intent had no id; getUserInTravel then fills it from the travel.
     */
    private var vehicleId = 0
    private var vehicleReserveType: String? = null
    private var vehicle: Vehicle? = null
    /**
     * Holds -1 until getUserInTravel succeeds; the photos and cleanliness buttons launch with this
     * value, so a tap before then passes -1.
     */
    private var rentalId = -1
    private var travelId = -1
    /**
     * The start-photo count from the photo survey; 0 hides both exterior rows, and above 1 the
     * inspection runs in multiple-photo mode.
     */
    private var numPhotos = 0

    /**
     * The launchers are registered as property initialisers, before the activity starts, as the
     * result API requires. Only a successful result sets the flag, so a cancelled damages flow
     * leaves it as it was.
     */
    private val damagesContract = registerForActivityResult(DamagesActivity.Contract()) { result ->
        if (result.success) binding.damagesOk = true
    }

    /**
     * Result codes other than OK and RESULT_ERROR, such as a cancel, leave the flag unchanged.
     */
    private val managerPhotosContract = registerForActivityResult(ExteriorInspectionManagerPhotosActivity.Contract()) { code ->
        when (code) {
            Activity.RESULT_OK -> binding.seePhotosOk = true
            ExteriorInspectionManagerPhotosActivity.RESULT_ERROR -> binding.seePhotosOk = false
        }
    }

    /**
     * The flag takes whatever Boolean the contract parses, so a false result marks the step as
     * failed.
     */
    private val cleanlinessContract = registerForActivityResult(CleanlinessSurveyActivity.Contract()) { completed ->
        binding.cleanlinessOk = completed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InitialSurveyActivityBinding.inflate(layoutInflater)
        // Lets LiveData-backed expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        // The extras are read before the server chain starts, so the travel's values only fill the
        // ones that are missing.
        vehicleId = intent.getIntExtra("vehicleId", 0)
        vehicleReserveType = intent.getStringExtra("vehicleReserveType")
        setToolbar()
        setTexts()
        setClickListeners()
        setComposeView()
        // Called last, after the listeners exist, because its callbacks write into the views.
        getUserInTravel()
    }

    private fun setToolbar() {
        binding.actionBarTitle.text = localized("mobile.quiz.startSurvey")
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)
            navigationIcon?.setTint(ContextCompat.getColor(context, R.color.colorPrimary))
            setNavigationOnClickListener { finish() }
        }
    }

    private fun setTexts() {
        binding.materialTextView.text = localized("mobile.quiz.descriptionStartQuiz")
        binding.exteriorInspectionTitle.text = localized("mobile.quiz.inspectExterior")
        binding.seeExteriorPhotosTitle.text = localized("mobile.quiz.seeExteriorPhotos")
        binding.verifyDamages.text = localized("mobile.travel.reviewDamages")
        binding.damagesQuestionText.text = localized("rental.addDamageBeforeSurvey")
        binding.yesDamagesButton.text = localized("common.yes")
        binding.noDamagesButton.text = localized("common.no")
        binding.openVehicleTextView.text = localized("issueActions.OPE")
        binding.fuelLevelTextView.text = localized("travel.price.fuel")
        binding.cleanlinessTextView.text = localized("mobile.quiz.cleannies")
        // The exterior rows show once the travel says how many photos it asks for.
        binding.exteriorInspection.visibility = View.GONE
        binding.seeExteriorPhotos.visibility = View.GONE
        binding.damagePanel.visibility = View.GONE
        binding.openningProgress.visibility = View.INVISIBLE
        binding.uploadPhotosProgress.visibility = View.INVISIBLE
        binding.fuelProgress.visibility = View.INVISIBLE
    }

    private fun setClickListeners() {
        binding.exteriorInspection.setOnClickListener { goToExteriorInspection() }
        binding.seeExteriorPhotos.setOnClickListener { managerPhotosContract.launch(rentalId) }
        binding.damagesRow.setOnClickListener {
            // The damages row only toggles the yes/no panel; the step is not marked done here.
            binding.damagePanel.visibility = if (binding.damagePanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.yesDamagesButton.setOnClickListener { goToAddDamages() }
        binding.noDamagesButton.setOnClickListener {
            binding.damagePanel.visibility = View.GONE
            // Answering no marks the damages step done without opening the damages screen.
            binding.damagesOk = true
        }
        binding.openVehicle.setOnClickListener { openVehicle() }
        binding.fuelLevelButton.setOnClickListener { getFuel() }
        binding.cleanlinessButton.setOnClickListener { cleanlinessContract.launch(rentalId) }
        binding.sectionInfo.phoneSupportButton.setOnClickListener { goToSupport() }
    }

    private fun setComposeView() {
        binding.continueButton.setContent {
            F2GTheme {
                ColoredButton(text = localized("common.continue"), onClick = { goToMainActivity() })
            }
        }
    }

    private fun getUserInTravel() {
        // Loading shows the spinner, and it stays up until getVehicle succeeds or either call
        // fails.
        vm.getUserInTravel().observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> binding.loadingSectionInfo.loadingComponent.visibility = View.VISIBLE
                is ResultWrapper.Success -> {
                    result.value?.let {
                        rentalId = it.rentalId
                        travelId = it.travelId
                        // The intent's vehicle and reserve type take priority; the travel's values
                        // are used only when the extra was 0 or missing.
                        if (vehicleId == 0) vehicleId = it.vehicleId
                        if (vehicleReserveType == null) vehicleReserveType = it.reserveType
                    }
                    // Runs even when the success value is null, using whatever vehicleId already
                    // holds.
                    getVehicle()
                }
                is ResultWrapper.Error -> {
                    binding.loadingSectionInfo.loadingComponent.visibility = View.GONE
                    Sentry.captureMessage("${result.code} - GetUserInTravel -> $TAG")
                }
            }
        }
    }

    private fun getVehicle() {
        vm.getVehicle(vehicleId).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    binding.loadingSectionInfo.loadingComponent.visibility = View.GONE
                    vehicle = result.value
                    binding.vehicle = vehicle
                    binding.vehicleLogo = vehicle?.ownerLogo
                    // listOfNotNull drops a missing brand or model name, so brand "A" with no
                    // model name gives "A" with no trailing space.
                    binding.sectionInfo.model.text = listOfNotNull(vehicle?.model?.brand?.name, vehicle?.model?.name).joinToString(" ")
                    binding.sectionInfo.regNumber.text = vehicle?.regNumber ?: ""
                    getPhotosSurvey()
                }
                is ResultWrapper.Error -> {
                    binding.loadingSectionInfo.loadingComponent.visibility = View.GONE
                    Sentry.captureMessage("${result.code} - GetVehicle -> $TAG")
                }
            }
        }
    }

    /**
     * Electronic vehicles are inspected by the user; the others show the photos the manager took.
     * With no start photos asked for, neither row shows.
     */
    private fun getPhotosSurvey() {
        vm.getPhotosSurvey(travelId).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    // A null response or photo status counts as 0 photos, which leaves both rows
                    // hidden.
                    numPhotos = result.value?.vehiclePhotoStatus?.photosStart ?: 0
                    if (numPhotos > 0) {
                        // A null vehicle or a null electronic flag counts as not electronic, so
                        // the manager photos row shows.
                        if (vehicle?.electronic == true) binding.exteriorInspection.visibility = View.VISIBLE
                        else binding.seeExteriorPhotos.visibility = View.VISIBLE
                    }
                }
                is ResultWrapper.Error -> Sentry.captureMessage("${result.code} - GetPhotosSurvey -> $TAG")
            }
        }
    }

    private fun goToExteriorInspection() {
        val intent = Intent(this, ExteriorInspectionActivity::class.java)
        // Falls back to the "CAR" type when the vehicle has no model type code.
        intent.putExtra(InspectExteriorActivity.VEHICLE_TYPE, vehicle?.model?.type?.code ?: "CAR")
        // For example, numPhotos 3 gives MULTIPLE and numPhotos 1 gives SINGLE.
        intent.putExtra(InspectExteriorActivity.PHOTO_TAKE_MODE, if (numPhotos > 1) InspectExteriorActivity.MULTIPLE else InspectExteriorActivity.SINGLE)
        intent.putExtra("numPhotos", numPhotos)
        startActivityForResult(intent, REQUEST_EXTERIOR_INSPECTION)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes other than OK and RESULT_ERROR leave exteriorOk unchanged.
        if (requestCode == REQUEST_EXTERIOR_INSPECTION) {
            when (resultCode) {
                // A missing or wrongly typed "photos" extra becomes an empty list; zero URLs are
                // then requested and, with nothing to upload, the flow goes straight to
                // confirmation.
                Activity.RESULT_OK -> uploadExteriorPhotos(data?.getSerializableExtra("photos") as? ArrayList<File> ?: arrayListOf())
                ExteriorInspectionActivity.RESULT_ERROR -> {
                    binding.exteriorOk = false
                    Toast.makeText(this, localized("mobile.quiz.errorSurvey"), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Each photo goes to the presigned URL at its index; the inspection counts as done only when
     * every upload and the confirmation succeed.
     */
    private fun uploadExteriorPhotos(photos: ArrayList<File>) {
        binding.uploadPhotosProgress.visibility = View.VISIBLE
        vm.getImageUploadPreassignedUrl(photos.size).observe(this) { result ->
            val urls = (result as? ResultWrapper.Success)?.value
            // With 3 photos and 2 URLs this is an error; any URLs beyond the photo count go
            // unused.
            if (urls == null || urls.size < photos.size) {
                setExteriorInspectionError()
            } else {
                // Launched in lifecycleScope, so the uploads are cancelled if the activity is
                // destroyed.
                lifecycleScope.launch {
                    // The uploads run one after another; a failure does not stop the later ones,
                    // and one verdict is given after all have been tried.
                    var error = false
                    photos.forEachIndexed { index, photo ->
                        if (vm.uploadImage(urls[index], photo) is ResultWrapper.Error) error = true
                    }
                    // The photos are confirmed only when no upload failed.
                    if (error) setExteriorInspectionError() else confirmExteriorPhotos()
                }
            }
        }
    }

    private fun confirmExteriorPhotos() {
        vm.confirmExteriorPhotos().observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    binding.uploadPhotosProgress.visibility = View.INVISIBLE
                    // The upload spinner is hidden only here or in setExteriorInspectionError.
                    binding.exteriorOk = true
                }
                is ResultWrapper.Error -> setExteriorInspectionError()
            }
        }
    }

    private fun setExteriorInspectionError() {
        binding.uploadPhotosProgress.visibility = View.INVISIBLE
        binding.exteriorOk = false
        Toast.makeText(this, localized("mobile.quiz.errorSurvey"), Toast.LENGTH_SHORT).show()
    }

    private fun goToAddDamages() {
        // Hides the yes/no panel before the damages screen opens, so it is closed on return.
        binding.damagePanel.visibility = View.GONE
        damagesContract.launch(
            DamagesContract(
                vehicleId = vehicle?.id,
                regNumber = vehicle?.regNumber,
                vehicleType = vehicle?.model?.type?.code,
                model = "${vehicle?.model?.brand?.name} ${vehicle?.model?.name}",
                isFromInitialSurvey = true
            )
        )
    }

    private fun openVehicle() {
        vm.openVehicle().observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> binding.openningProgress.visibility = View.VISIBLE
                is ResultWrapper.Success -> {
                    binding.openningProgress.visibility = View.INVISIBLE
                    binding.openningOk = true
                }
                is ResultWrapper.Error -> {
                    binding.openningProgress.visibility = View.INVISIBLE
                    binding.openningOk = false
                    // The server's error text is shown when there is one, otherwise the generic
                    // message.
                    Toast.makeText(this, result.error ?: localized("errors.generic"), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun getFuel() {
        vm.getFuel().observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> binding.fuelProgress.visibility = View.VISIBLE
                is ResultWrapper.Success -> {
                    binding.fuelProgress.visibility = View.INVISIBLE
                    // For example, a value of 45 shows "45%"; a null value shows the no-fuel text
                    // and marks the step as failed.
                    binding.fuelLevelValueTextView.text = result.value?.let { "$it%" } ?: localized("mobile.quiz.nofuel")
                    binding.fuelOk = result.value != null
                }
                is ResultWrapper.Error -> {
                    binding.fuelProgress.visibility = View.INVISIBLE
                    binding.fuelOk = false
                }
            }
        }
    }

    private fun goToSupport() {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vehicle?.supportPhone?.supportPhone)))
    }

    private fun goToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task, so back does not return to this survey.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
