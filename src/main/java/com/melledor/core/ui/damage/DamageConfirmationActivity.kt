/*
 * Collects up to two photos of a vehicle damage and submits them together with the damage details
 * that arrive in the launching Intent. The nested Contract builds that Intent from an
 * AddDamageTraveledContract and turns the returned result code into a result object. onCreate
 * unpacks the extras into addDamageTraveled before any view setup reads them. fileList drives the
 * photo grid: each entry is a captured file or a null add-image slot, and _selected and
 * previousFile carry the tapped slot across the camera round trip. Confirming sends the non-null
 * files to the view model and reacts to the observed Loading, Success or Error result.
 */
package com.melledor.core.ui.damage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.DamageConfirmationActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.DamageInfo
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.uiadapters.adapter.AddImageAdapter
import com.melledor.core.utils.FileUtils
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.viewmodel.damage.DamageConfirmationViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class DamageConfirmationActivity : AppCompatActivity() {

    companion object {
        /**
         * Caps fileList at two entries, placeholder included, so once both slots hold photos no
         * empty slot is appended.
         */
        private const val MAX_IMAGE_COUNT = 2
        private const val TAKE_PHOTO_LIST = 11
        private const val REQUEST_CODE_CAMERA = 21
        /**
         * Passed with PHOTO_EXTENSION to FileUtils.createFile for each new capture.
         */
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        /**
         * Uses an app-named folder inside the first external media directory, creating it with
         * mkdirs; falls back to internal filesDir when no media directory exists or the folder
         * could not be created.
         */
        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
            }
            return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
        }
    }

    private val damageConfirmationViewModel: DamageConfirmationViewModel by viewModel()
    /**
     * Each entry is a photo file or null for an empty slot; every mutation below is followed by
     * notifyDataSetChanged so the grid matches it.
     */
    private val fileList = ArrayList<File?>()
    /**
     * Index of the slot last tapped; takePicture, the permission callback and onActivityResult all
     * read it, so it must not change between launching the camera and handling its result.
     */
    private var _selected = 0
    private val selected get() = _selected
    private lateinit var binding: DamageConfirmationActivityBinding
    private lateinit var addImageAdapter: AddImageAdapter
    private var addDamageTraveled: AddDamageTraveledContract? = null
    /**
     * Entry the slot held before takePicture overwrote it, either null or an earlier photo,
     * restored if the capture is cancelled.
     */
    private var previousFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DamageConfirmationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    /**
     * getIntents must run first because setActionBar and setData read addDamageTraveled;
     * setRecyclerView runs last and seeds the single placeholder slot.
     */
    private fun setInitConfiguration() {
        getIntents()
        setI18NTranslations()
        setSoftInputModeWindows()
        setActionBar()
        setComposeView()
        setData()
        setRecyclerView()
    }

    private fun getIntents() {
        setAddDamageTraveledObject()
        // Missing extras become "" or -1, the same defaults setAddDamageTraveledObject used.
        addDamageTraveled?.vehicleType = intent.getStringExtra("vehicleType") ?: ""
        addDamageTraveled?.regNumber = intent.getStringExtra("regNumber") ?: ""
        addDamageTraveled?.vehicleId = intent.getIntExtra("vehicleId", -1)
        addDamageTraveled?.damageType = intent.getStringExtra("damageType") ?: ""
        // API 33 and later use the typed lookup; the older path casts with as?, so a value of
        // another type yields null rather than a crash.
        addDamageTraveled?.damage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("damage", DamageInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("damage") as? DamageInfo
        }
        addDamageTraveled?.isFromInitialSurvey = intent.getBooleanExtra("isFromInitialSurvey", false)
    }

    private fun setAddDamageTraveledObject() {
        addDamageTraveled = AddDamageTraveledContract(
                -1,
                "",
                "",
                "",
                null,
                false,
        )
    }

    private fun setI18NTranslations() = with(binding) {
        explainAddImage.text = localized("mobile.damages.damageTakePicture")
    }

    private fun setComposeView() = binding.confirmButton.setContent {
        ColoredButton(text = localized("common.confirm")) {
            registerDamage()
        }
    }

    private fun setSoftInputModeWindows() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun setRecyclerView() {
        // Empty slot shown as the "add image" placeholder
        fileList.add(null)
        addImageAdapter = AddImageAdapter(fileList, this)
        // Two columns with at most two entries keeps both slots in one row.
        binding.addImageRecyclerView.layoutManager = GridLayoutManager(this, 2)
        addImageAdapter.setListener(object : AddImageAdapter.AddImageClickListener {
            override fun onImageClick(position: Int) {
                imageClick(position)
            }

            override fun onDeleteImageClick(position: Int) {
                deleteImageClick(position)
            }
        })
        binding.addImageRecyclerView.adapter = addImageAdapter
    }

    /**
     * Without camera permission a dialog asks first; accepting requests the permissions and
     * onRequestPermissionsResult resumes capture for the slot stored here.
     */
    private fun imageClick(position: Int) {
        _selected = position
        if (allPermissionsGranted()) {
            takePicture()
        } else {
            with(MaterialDialog) {
                MaterialAlertDialogBuilder(this@DamageConfirmationActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                        .apply {
                            message(localized("cameraNotAllowedQuestion"))
                            negativeButton(localized("common.cancel"))
                            positiveButton(localized("common.accept")) {
                                requestPermissions(PermissionUtil.permissionsCamera(), REQUEST_CODE_CAMERA)
                            }
                        }.create().show()
            }
        }
    }

    private fun takePicture() {
        // The slot is overwritten before the camera returns so the file exists for EXTRA_OUTPUT;
        // the old entry is kept for undo.
        previousFile = fileList[selected]
        fileList[selected] = FileUtils.createFile(
            getOutputDirectory(this),
            FILENAME,
            PHOTO_EXTENSION
        )
        fileList[selected]?.let {
            val photoURI = FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                it
            )
            // The camera app writes the full image to the FileProvider URI instead of returning it
            // in the result Intent.
            val takePictureListIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // The grant flags let the camera app read and write that content URI.
            takePictureListIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            takePictureListIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(takePictureListIntent, TAKE_PHOTO_LIST)
        }
    }

    private fun deleteImageClick(position: Int) {
        // Deleting the last allowed slot nulls it in place, turning it into the placeholder.
        // Deleting slot 0 removes it: [A, B] becomes [B], which then gets a trailing null to give
        // [B, null]; [A, null] becomes [null] and nothing is added.
        if (position + 1 >= MAX_IMAGE_COUNT) {
            fileList[position] = null
        } else {
            fileList.removeAt(position)
            if (fileList.last() != null && fileList.size < MAX_IMAGE_COUNT) fileList.add(null)
        }
        addImageAdapter.notifyDataSetChanged()
    }

    private fun setActionBar() {
        with(binding) {
            carRegistration.text = addDamageTraveled?.regNumber
            actionBarTitle.text = localized("mobile.damages.damageConfirmation")
            toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.chevron_left)
            toolbar.navigationIcon?.setTint(ContextCompat.getColor(toolbar.context, R.color.colorPrimary))
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAKE_PHOTO_LIST && resultCode == Activity.RESULT_OK) {
            // After a successful capture an empty slot is appended only if the last entry is a
            // photo and room remains. Example: [null] captured at 0 gives [A], then [A, null];
            // capturing at 1 gives [A, B] and, at size 2, nothing is added.
            val nullDefault = fileList.last()
            if (nullDefault != null && fileList.size < MAX_IMAGE_COUNT) fileList.add(null)
            binding.addImageRecyclerView.smoothScrollToPosition(fileList.size - 1)
            addImageAdapter.notifyDataSetChanged()
        } else if (requestCode == TAKE_PHOTO_LIST && selected < fileList.size) {
            fileList[selected]?.delete()
            fileList[selected] = previousFile
            addImageAdapter.notifyDataSetChanged()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Capture continues only once every camera permission is granted; a denial leaves the grid
        // unchanged.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (allPermissionsGranted()) {
                takePicture()
            }
        }
    }

    private fun setData() {
        with(binding) {
            // Shows the damage as position > element > type.
            positionDamage.text = "${addDamageTraveled?.damage?.position?.text} > ${addDamageTraveled?.damage?.element?.text} > ${addDamageTraveled?.damage?.type?.text}"
        }
    }

    /**
     * At least one photo is required; placeholders are dropped by filterNotNull, so an untouched
     * grid only shows the snackbar.
     */
    internal fun registerDamage() {
        val codDamage = addDamageTraveled?.damage?.id
        val imageList = fileList.filterNotNull()
        if (imageList.isEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), localized("mobile.damages.damageTakePicture"), Snackbar.LENGTH_SHORT)
                .show()
        } else {
            registerDamageFromUser(codDamage, imageList)
        }
    }

    private fun registerDamageFromUser(codDamage: Int?, imageList: List<File>) {
        val progressDialog = ProgressDialogFragment.newInstance()
        // A missing damage type or id is sent as "" or 0, while vehicleId and isFromInitialSurvey
        // are passed as they are, possibly null.
        damageConfirmationViewModel.registerDamage(
            addDamageTraveled?.damageType ?: "",
            codDamage ?: 0,
            imageList,
                addDamageTraveled?.vehicleId,
                addDamageTraveled?.isFromInitialSurvey,
        ).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {
                    // One progress dialog is created per submission, shown on Loading and
                    // dismissed on either outcome.
                    progressDialog.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
                }
                is ResultWrapper.Success -> {
                    progressDialog.dismiss()
                    setSuccessRegisterDamage(result)
                }
                is ResultWrapper.Error -> {
                    progressDialog.dismiss()
                    setErrorRegisterDamage(result, result.error ?: "")
                }
            }
        }
    }

    /**
     * Shows the returned message, if any; OK sets RESULT_OK and finishes, which
     * Contract.parseResult reports as true.
     */
    internal fun setSuccessRegisterDamage(result: ResultWrapper.Success<String>) {
        with(MaterialDialog) {
            MaterialAlertDialogBuilder(this@DamageConfirmationActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                    .setTitle(" ")
                    .setIcon(R.drawable.checkmark_circle_fill)
                    .apply {
                        result.value?.let { message(it) }
                        positiveButton(localized("mobile.common.ok").uppercase()) {
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }.create().show()
        }
    }

    /**
     * The snackbar shows the error argument only when result.error is non-empty; otherwise a
     * generic localized error is shown.
     */
    internal fun setErrorRegisterDamage(result: ResultWrapper.Error, error: String) {
        if (!result.error.isNullOrEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT)
                .show()
        } else {
            Snackbar.make(findViewById(android.R.id.content), localized("errors.generic"), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Stops at the first permission not granted; if PermissionUtil returns no permissions the
     * result is true.
     */
    private fun allPermissionsGranted(): Boolean {
        for (permission in PermissionUtil.permissionsCamera()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    /**
     * The extra keys written here must match the ones getIntents reads.
     */
    class Contract : ActivityResultContract<AddDamageTraveledContract, AddDamageTraveledContractResult>() {
        override fun createIntent(context: Context, input: AddDamageTraveledContract): Intent {
            return Intent(context, DamageConfirmationActivity::class.java)
                    .putExtra("vehicleId", input.vehicleId)
                    .putExtra("regNumber", input.regNumber)
                    .putExtra("vehicleType", input.vehicleType)
                    .putExtra("damageType", input.damageType)
                    .putExtra("damage", input.damage)
                    .putExtra("isFromInitialSurvey", input.isFromInitialSurvey)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): AddDamageTraveledContractResult {
            // The first flag is true only for RESULT_OK; the second is always true.
            return AddDamageTraveledContractResult(resultCode == Activity.RESULT_OK, true)
        }
    }
}
