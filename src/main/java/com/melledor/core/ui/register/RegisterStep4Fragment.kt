/*
 * Runs the fourth registration step. An intro fades out on the first button press, and then two
 * photo cards take camera captures: a selfie and a selfie with a document. A later press uploads
 * both captures. Tapping a card records which slot it targets, asks for camera permissions,
 * creates a file and passes its FileProvider URI to the camera. On success the file is stored
 * under that slot, shrunk in place and shown in the card. The status string returned by the upload
 * through the activity-scoped RegisterViewModel is saved, and it decides whether the app opens
 * MainActivity or moves to the fifth step.
 */
package com.melledor.core.ui.register

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.melledor.core.R
import com.melledor.core.databinding.RegisterStep4FragmentNewBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.FileUtils
import com.melledor.core.utils.ImageUtils
import com.melledor.core.utils.JsonUtil
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Capture state lives in fields that outlast a view recreation: the file map, the flags and
 * firstTime. The binding and the image view map exist only between onCreateView and onDestroyView.
 */
class RegisterStep4Fragment : Fragment() {

    private var _binding: RegisterStep4FragmentNewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any callback that touches
     * views must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    private val registerViewModel: RegisterViewModel by activityViewModel()

    private lateinit var cameraRequestPermission: ActivityResultLauncher<Array<String>>
    /**
     * Launched with the URI of the file made in createIntentTakePhoto; the camera writes the photo
     * into that file.
     */
    private lateinit var getCameraImage: ActivityResultLauncher<Uri>

    /**
     * Maps each slot key to the card image that shows its capture. It is filled in
     * initConfiguration and cleared in onDestroyView, so it holds no views from a destroyed
     * layout.
     */
    private val imageViewHashMap = HashMap<String, ImageView>()
    /**
     * Maps each slot key to its captured file. This map is what gets uploaded, and its size is the
     * only test that validateSelfies uses to pass.
     */
    private val fileHashMap = HashMap<String, File>()
    /**
     * The file made for the capture in progress. It moves into fileHashMap only when the camera
     * reports success.
     */
    private var pendingImage: File? = null

    /**
     * True until the first button press, and decides whether a press runs the intro transition or
     * the upload.
     */
    internal var firstTime = true

    /**
     * Slot key set by the card tap just before the camera starts. The capture callback stores its
     * result under this key.
     */
    private var selectedImage = ""
    /**
     * Set to true when a capture for its slot succeeds; this class never sets either flag back to
     * false.
     */
    private var faceSelfieFilled = false
    private var faceDniSelfieFilled = false
    /**
     * Result of the last validateSelfies run, which setPhotos reads right after calling it.
     */
    private var selfiesValidated = true
    /**
     * Starts true so the first tap asks for permissions. After a denial it stays false, and later
     * taps show the dialog that points to app settings instead of asking again.
     */
    private var permissionsAreAllowed = true

    /**
     * Backing values for the Compose button; the composable observes the read-only LiveData views.
     */
    private val _textButton = MutableLiveData("")
    private var textButton: LiveData<String> = _textButton

    private val _isEnabledButton = MutableLiveData(false)
    private var isEnabledButton: LiveData<Boolean> = _isEnabledButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RegisterStep4FragmentNewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageViewHashMap.clear()
        _binding = null
    }

    /**
     * Both launchers are registered while the fragment is being constructed, because
     * registerForActivityResult must be called before the fragment reaches the created state.
     */
    init {
        cameraRequestPermission =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (PermissionUtil.allPermissionGranted(permissions)) {
                    permissionsAreAllowed = true
                    createIntentTakePhoto()
                } else {
                    // A denial switches every later card tap to the settings dialog in
                    // cameraButtonClicked.
                    permissionsAreAllowed = false
                    FeedbackUtil.showErrorToastWithMessage(
                        requireContext(),
                        "mobile.common.errorPermissionsNotGranted",
                        true
                    )
                }
            }
        // TakePicture reports only success or failure; on false nothing is resized or shown, and
        // the map keeps any earlier entry.
        getCameraImage =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { cameraImage ->
                if (cameraImage) {
                    // Moves the pending file into the slot and replaces any earlier capture for
                    // the same slot, so a retake uploads only the newest file.
                    pendingImage?.let { fileHashMap[selectedImage] = it }
                    pendingImage = null
                    fileHashMap[selectedImage]?.let { image ->
                        var imageBitmap = ImageUtils.bitmapFromFile(image)
                        // The bitmap is resized and written back into the same file, so the upload
                        // sends the resized image and the card shows that same bitmap.
                        imageBitmap = ImageUtils.resizePhoto(imageBitmap)
                        ImageUtils.compressAndWriteBitmap(image, imageBitmap)

                        imageViewHashMap[selectedImage]?.let {
                            Glide.with(requireContext()).load(imageBitmap).into(it)
                        }
                    }
                    // The card is marked filled only once a capture succeeds.
                    when (selectedImage) {
                        FACE_SELFIE -> setFaceSelfie()

                        FACE_DNI_SELFIE -> setFaceDniSelfie()

                        else -> {
                            // Reached only when selectedImage matches neither slot key. Both calls
                            // then show the camera icon and hide the cancel control on the two
                            // cards.
                            resetFaceDniSelfie()
                            resetFaceSelfie()
                        }
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initConfiguration()
    }

    private fun initConfiguration() {
        setTranslationsI18N()
        setOnClickListeners()
        setComposeView()
        setInitAnimation()

        // Filled each time a view is created, so a capture is shown in the cards of the current
        // layout.
        imageViewHashMap[FACE_SELFIE] = binding.itemSelfies.cardSelfie.itemImage
        imageViewHashMap[FACE_DNI_SELFIE] = binding.itemSelfies.cardSelfieWithDocument.itemImage
    }

    private fun setTranslationsI18N() {
        // The intro text comes from the build configuration, while the two titles use the
        // translation lookup.
        binding.messageSelfie.text = AppBuildConfiguration.SELFIE_INIT_MESSAGE

        binding.itemSelfies.itemHeaderSelfie.itemTitle.text =
            JsonUtil.getTranslationIfExists("mobile.register.titleSelfie")

        binding.itemSelfies.itemHeaderSelfieWithDocument.itemTitle.text =
            JsonUtil.getTranslationIfExists("mobile.register.selfieWithDocumentIdentity")

    }

    private fun setComposeView() {
        // The label starts as the intro prompt; showSelfieDocumentation switches it to the
        // continue text once the cards appear.
        _textButton.value = localized("mobile.register.putSelfie")
        _isEnabledButton.value = true

        binding.continueButton.setContent {
            // observeAsState makes the button recompose whenever setComposeView,
            // showSelfieDocumentation or getUrls changes the label or the enabled flag.
            val textButton = textButton.observeAsState(initial = "")

            ColoredButton(
                text = textButton.value,
                enabled = isEnabledButton.observeAsState(initial = false).value,
                onClick = {
                    // The first press hides the intro and shows the selfie cards; later presses upload
                    if (firstTime) {
                        firstTime = false
                        // The 500 ms fade-out keeps its end state through fillAfter, and its end
                        // listener reveals the cards. The intro views are also set to GONE right
                        // away.
                        val fadeOut = AlphaAnimation(1f, 0f)
                        fadeOut.duration = 500
                        fadeOut.fillAfter = true
                        fadeOut.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationEnd(animation: Animation) {
                                showSelfieDocumentation()
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                            override fun onAnimationStart(animation: Animation) {}
                        })
                        binding.imageView8.startAnimation(fadeOut)
                        binding.messageSelfie.startAnimation(fadeOut)
                        binding.messageSelfieScroll.visibility = View.GONE
                        binding.imageView8.visibility = View.GONE

                    } else {
                        setPhotos()
                    }
                }
            )
        }
    }

    /**
     * Runs on each view creation: the intro is shown, the cards are hidden, and the intro fades in
     * over 1000 ms.
     */
    private fun setInitAnimation() {
        binding.imageView8.visibility = View.VISIBLE
        binding.messageSelfieScroll.visibility = View.VISIBLE
        binding.itemSelfies.selfieDocumentationLinearLayout.visibility = View.GONE

        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 1000
        fadeIn.fillAfter = true
        binding.imageView8.startAnimation(fadeIn)
        binding.messageSelfie.startAnimation(fadeIn)
    }

    private fun setOnClickListeners() {
        binding.itemSelfies.itemHeaderSelfie.itemAction.setOnClickListener {
            showPhotoDialog(JsonUtil.getTranslationIfExists("mobile.register.explainSelfie"))
        }

        binding.itemSelfies.itemHeaderSelfieWithDocument.itemAction.setOnClickListener {
            showPhotoDialog(JsonUtil.getTranslationIfExists("mobile.register.explainSelfieDni"))
        }

        binding.itemSelfies.cardSelfie.itemImage.setOnClickListener {
            selectedImage = FACE_SELFIE
            onCameraNormalClick()
        }

        binding.itemSelfies.cardSelfieWithDocument.itemImage.setOnClickListener {
            selectedImage = FACE_DNI_SELFIE
            onCameraNormalClick()
        }
    }

    private fun onCameraNormalClick() {
        cameraButtonClicked()
    }

    private fun cameraButtonClicked() {
        if (permissionsAreAllowed) {
            cameraRequestPermission.launch(PermissionUtil.permissionsCamera())
        } else {
            with(MaterialDialog) {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                ).setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                    .apply {
                        message(localized("cameraNotAllowedQuestion"))
                        negativeButton(localized("common.cancel"))
                        positiveButton(localized("common.accept")) {
                            // Opens the system settings page for the app named by the configured
                            // package name, where the camera permission can be granted by hand.
                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", AppBuildConfiguration.PACKAGE_NAME, null)
                            })
                        }
                    }
                    .create().show()
            }
        }
    }

    /**
     * The file is stored in the map only after the camera reports a successful capture, so a
     * cancelled capture leaves any earlier entry in place.
     */
    private fun createIntentTakePhoto() {
        // The FileProvider authority is the package name plus ".provider". It has to match a
        // provider declared for the app, or getUriForFile throws an IllegalArgumentException.
        pendingImage = FileUtils.createFile(
            getOutputDirectory(requireContext()),
            FILENAME,
            PHOTO_EXTENSION
        ).also { file ->
            getCameraImage.launch(
                FileProvider.getUriForFile(
                    requireContext(),
                    activity?.packageName + ".provider",
                    file
                )
            )
        }
    }

    /**
     * Marks the selfie slot filled and clears its error styling: the stroke returns to width 1 in
     * the divider color and the error text is hidden. It then sets the document card's icon and
     * cancel control to match that card's own flag.
     */
    private fun setFaceSelfie() {
        faceSelfieFilled = true
        binding.itemSelfies.cardSelfie.cancelPhoto.visibility = View.VISIBLE
        binding.itemSelfies.cardSelfie.iconCamera.visibility = View.GONE
        binding.itemSelfies.cardSelfie.itemCard.setStrokeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorDivider
            )
        )
        binding.itemSelfies.cardSelfie.itemCard.strokeWidth = 1
        binding.itemSelfies.cardSelfie.textError.visibility = View.GONE

        // Example: the selfie is taken while the document slot is still empty, so resetFaceSelfie
        // runs and the document card keeps its camera icon.
        if (faceDniSelfieFilled) showFaceDniSelfieFilled()
        else resetFaceSelfie()
    }

    /**
     * Mirrors setFaceSelfie for the document slot; its last step sets the selfie card's controls
     * to match the selfie flag.
     */
    private fun setFaceDniSelfie() {
        faceDniSelfieFilled = true
        binding.itemSelfies.cardSelfieWithDocument.cancelPhoto.visibility = View.VISIBLE
        binding.itemSelfies.cardSelfieWithDocument.iconCamera.visibility = View.GONE
        binding.itemSelfies.cardSelfieWithDocument.itemCard.setStrokeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorDivider
            )
        )
        binding.itemSelfies.cardSelfieWithDocument.itemCard.strokeWidth = 1
        binding.itemSelfies.cardSelfieWithDocument.textError.visibility = View.GONE

        if (faceSelfieFilled) showFaceSelfieFilled()
        else resetFaceDniSelfie()
    }

    /**
     * Both show helpers give a card the filled look: camera icon hidden and cancel control shown.
     */
    private fun showFaceSelfieFilled() {
        binding.itemSelfies.cardSelfie.iconCamera.visibility = View.GONE
        binding.itemSelfies.cardSelfie.cancelPhoto.visibility = View.VISIBLE
    }

    private fun showFaceDniSelfieFilled() {
        binding.itemSelfies.cardSelfieWithDocument.iconCamera.visibility = View.GONE
        binding.itemSelfies.cardSelfieWithDocument.cancelPhoto.visibility = View.VISIBLE
    }

    /**
     * Shows the camera icon and hides the cancel control on the selfie card; resetFaceSelfie does
     * the same for the document card.
     */
    private fun resetFaceDniSelfie() {
        binding.itemSelfies.cardSelfie.iconCamera.visibility = View.VISIBLE
        binding.itemSelfies.cardSelfie.cancelPhoto.visibility = View.GONE
    }

    private fun resetFaceSelfie() {
        binding.itemSelfies.cardSelfieWithDocument.iconCamera.visibility = View.VISIBLE
        binding.itemSelfies.cardSelfieWithDocument.cancelPhoto.visibility = View.GONE
    }

    /**
     * Fades the cards in over 250 ms after the intro fade-out ends, and changes the label; from
     * then on, each press goes to setPhotos.
     */
    internal fun showSelfieDocumentation() {
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 250
        fadeIn.fillAfter = true
        binding.itemSelfies.selfieDocumentationLinearLayout.visibility = View.VISIBLE
        binding.itemSelfies.selfieDocumentationLinearLayout.startAnimation(fadeIn)
        _textButton.value = localized("common.continue")
    }

    private fun showPhotoDialog(message: String) {
        with(MaterialDialog) {
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .apply {
                    icon(R.drawable.ic_brightness_tint_24dp)
                    message(message)
                    // Locale.ROOT keeps the uppercasing independent of the device language.
                    positiveButton(
                        JsonUtil.getTranslationIfExists("mobile.common.ok").uppercase(Locale.ROOT)
                    )
                }
                .create().show()
        }
    }

    /**
     * The upload starts only when validateSelfies passes. Otherwise an alert is shown in addition
     * to the card highlights that validateSelfies set.
     */
    internal fun setPhotos() {
        validateSelfies()
        if (selfiesValidated) {
            getUrls()
        } else
            FeedbackUtil.createErrorAlert(
                requireContext(),
                "errors.fieldsAndImagesForm",
                true
            )
    }

    private fun validateSelfies() {
        var allImagesValidated = true
        // Passes only when at least two files are stored. Example: only the selfie was captured,
        // so the size is 1 and validation fails. Only the document card is marked, because
        // faceSelfieFilled is true.
        if (fileHashMap.size < 2) {
            allImagesValidated = false
            if (!faceSelfieFilled) {
                binding.itemSelfies.cardSelfie.itemCard.setStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorError
                    )
                )
                // The error stroke of width 2 stays until a later successful capture for that slot
                // sets it back to 1.
                binding.itemSelfies.cardSelfie.itemCard.strokeWidth = 2
                binding.itemSelfies.cardSelfie.iconCamera.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorError
                    )
                )
                binding.itemSelfies.cardSelfie.textError.visibility = View.VISIBLE
                binding.itemSelfies.cardSelfie.textError.text =
                    localized("errors.mustAddImage")
            }
            if (!faceDniSelfieFilled) {
                binding.itemSelfies.cardSelfieWithDocument.itemCard.setStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorError
                    )
                )
                binding.itemSelfies.cardSelfieWithDocument.itemCard.strokeWidth = 2
                binding.itemSelfies.cardSelfieWithDocument.iconCamera.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorError
                    )
                )
                binding.itemSelfies.cardSelfieWithDocument.textError.visibility = View.VISIBLE
                binding.itemSelfies.cardSelfieWithDocument.textError.text =
                    localized("errors.mustAddImage")
            }
        }
        selfiesValidated = allImagesValidated
    }

    private fun getUrls() {
        // One progress dialog per press: it is shown on Loading and dismissed on Error or Success.
        val progressDialog = ProgressDialogFragment.newInstance()
        // Each call observes a new LiveData from the view model, tied to the view lifecycle so
        // that updates stop when the view is destroyed.
        registerViewModel.registerSelfieimage(fileHashMap).observe(viewLifecycleOwner) { resultWrapper ->
            when (resultWrapper) {
                is ResultWrapper.Loading -> {
                    // The button stays disabled while loading, which blocks another upload until
                    // an error enables it again.
                    _isEnabledButton.value = false
                    progressDialog.showNotCancelable(parentFragmentManager, "ProgressDialogFragment")
                }
                is ResultWrapper.Error -> {
                    progressDialog.dismiss()
                    _isEnabledButton.value = true
                    FeedbackUtil.showErrorDialogWithMessage(
                        resultWrapper,
                        resultWrapper.error.toString(),
                        requireContext()
                    )
                }
                is ResultWrapper.Success -> {
                    progressDialog.dismiss()
                    // A null or blank status dismisses the dialog but neither navigates nor
                    // enables the button again.
                    resultWrapper.value?.let {
                        if (it.isNotBlank()) {
                            AppPreferenceManager().setUserStatus(resultWrapper.value)

                            // Users with these statuses go straight to the main screen
                            if(resultWrapper.value == "PRV" || resultWrapper.value == "VAO" || resultWrapper.value == "VAL") {
                                startActivity(Intent(requireContext(), MainActivity::class.java).apply {
                                    // NEW_TASK together with CLEAR_TASK starts MainActivity as the
                                    // root of a fresh task and removes the registration screens
                                    // from the back stack.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                })
                            } else {
                                // Any other non-blank status moves on to the fifth step.
                                findNavController().navigate(R.id.registerStep5Fragment)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Passed to FileUtils.createFile together with the output directory and the extension to
         * make each capture file.
         */
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"

        /**
         * Slot keys used in both maps and matched in the capture callback.
         */
        private const val FACE_SELFIE = "face_selfie"
        private const val FACE_DNI_SELFIE = "face_dni_selfie"

        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        /**
         * Prefers a folder named after the app inside the first external media directory and
         * creates it if needed. It falls back to the internal files directory when there is no
         * media directory or the folder still does not exist after mkdirs.
         */
        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
            }
            return if (mediaDir != null && mediaDir.exists())
                mediaDir else appContext.filesDir
        }
    }
}
