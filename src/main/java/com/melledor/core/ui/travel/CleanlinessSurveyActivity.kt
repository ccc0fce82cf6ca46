/*
 * Collects an interior cleanliness rating for one rental, plus interior photos when the rating is
 * "DIR", and reports the outcome to the caller through the activity result. The rental id comes
 * from the launching intent into the Compose view model, the three rating buttons store a code
 * there and show or hide the photo section, and the photo strip is backed by fileList, which ends
 * in a null slot until the cap is reached. On continue, the rating and photo count are posted; the
 * returned URL list drives sequential image uploads. Both the post failure path and the upload
 * path end in returnToTravelSurvey, which sets RESULT_OK or RESULT_ERROR and finishes.
 */
package com.melledor.core.ui.travel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.compose.travel.ui.Clean
import com.melledor.core.compose.travel.ui.Dirty
import com.melledor.core.compose.travel.ui.Normal
import com.melledor.core.compose.travel.viewmodel.CleanlinessVM
import com.melledor.core.databinding.CleanlinessSurveyActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.uiadapters.adapter.AddImageAdapter
import com.melledor.core.utils.FileUtils
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.viewmodel.travel.CleanlinessSurveyViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class CleanlinessSurveyActivity : Hilt_CleanlinessSurveyActivity(), CoroutineScope by CoroutineScope(Dispatchers.Main) {

    companion object {
        /**
         * Set by returnToTravelSurvey when posting or any upload fails; Contract maps it to false,
         * the same as a user cancel.
         */
        const val RESULT_ERROR = 30
        private const val REQUEST_CODE_CAMERA = 21
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        private const val TAKE_PHOTO_LIST = 11
        /**
         * Cap on fileList size including the trailing null slot: with 7 photos the list is 7 files
         * plus null, and after the 8th photo no new slot is appended.
         */
        private const val INTERIOR_PHOTOS_COUNT = 8

        /**
         * Uses an app-named folder under the first external media directory, creating it if
         * needed, and falls back to internal filesDir when no media dir exists or the folder could
         * not be created.
         */
        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() } }
            return if (mediaDir != null && mediaDir.exists())
                mediaDir else appContext.filesDir
        }
    }

    /**
     * Index in fileList that the pending camera capture writes to; kept across the permission
     * request so the retry targets the same slot.
     */
    private var selected = 0
    private lateinit var addImageAdapter: AddImageAdapter
    private var progressDialog: ProgressDialogFragment? = null

    private val cleanlinessSurveyViewModel: CleanlinessSurveyViewModel by viewModel()
    internal val vm: CleanlinessVM by viewModels()

    /**
     * URLs from the post response, paired by index with the non-null entries of fileList in list
     * order.
     */
    private var preassignedUrlList = ArrayList<String>()
    /**
     * The entry that takePicture overwrote, put back by onActivityResult if the capture does not
     * succeed.
     */
    private var previousFile: File? = null
    /**
     * Set once before posting and never cleared here, so repeated taps on continue cannot send a
     * second post.
     */
    private var posting = false

    /**
     * Passes the rental id as the "rentalId" extra and reports true only for RESULT_OK;
     * RESULT_ERROR and a back-press finish (no result set) both give false.
     */
    class Contract : ActivityResultContract<Int, Boolean>() {

        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(context, CleanlinessSurveyActivity::class.java).putExtra("rentalId", input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
    }

    private val fileList = ArrayList<File?>()
    internal lateinit var binding: CleanlinessSurveyActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CleanlinessSurveyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    override fun onDestroy() {
        // Cancels running uploads before teardown so a coroutine cannot call setResult or finish
        // on a destroyed activity.
        cancel()
        super.onDestroy()
    }

    private fun setInitConfiguration() {
        setI18NTranslations()
        getIntentData()
        setImageAddRecyclerView()
        setComposeView()
        setToolbar()
    }

    private fun getIntentData() {
        // A missing extra yields 0, and postCleanliness does nothing while the rental id is 0.
        vm.setRentalId(intent.getIntExtra("rentalId", 0))
    }

    private fun setI18NTranslations() {
        binding.apply {
            materialTextView2.text = "mobile.quiz.quizHeader".localized()
            materialTextView3.text = "mobile.quiz.quizText".localized()
            addInternalPhotos.text = "mobile.quiz.addPhotosInt".localized()
        }
    }

    private fun setComposeView() {

        binding.okButton.setContent {
            // The value is null before any rating is chosen, which the button treats as disabled.
            val enabled: Boolean? by vm.enabledButton.observeAsState()
            ColoredButton(enabled = enabled ?: false, text = "common.continue".localized()) { setOkButton() }
        }

        binding.buttonsCleanCompose.setContent {
            val cleanliness: String? by vm.cleanlinessSelected.observeAsState()
            F2GTheme {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each option stores its code, toggles the photo views and enables continue;
                    // only "DIR" shows the photo strip and hides imageClean.
                    Dirty(isSelected = (cleanliness == "DIR")) {
                        vm.setCleanlinessSelected("DIR")
                        binding.addInternalPhotos.visibility = View.VISIBLE
                        binding.addImageRecyclerView.visibility = View.VISIBLE
                        binding.imageClean.visibility = View.GONE
                        vm.setEnabledButton(true)
                    }
                    MinSectionSpacer()
                    Normal(isSelected = (cleanliness == "NOR")) {
                        vm.setCleanlinessSelected("NOR")
                        binding.addInternalPhotos.visibility = View.GONE
                        binding.addImageRecyclerView.visibility = View.GONE
                        binding.imageClean.visibility = View.VISIBLE
                        vm.setEnabledButton(true)
                    }
                    MinSectionSpacer()
                    Clean(isSelected = (cleanliness == "CLE")) {
                        vm.setCleanlinessSelected("CLE")
                        binding.addInternalPhotos.visibility = View.GONE
                        binding.addImageRecyclerView.visibility = View.GONE
                        binding.imageClean.visibility = View.VISIBLE
                        vm.setEnabledButton(true)
                    }
                }
            }
        }
    }

    private fun setImageAddRecyclerView() {
        // Seeds the list with one null entry so the strip starts with a single empty slot.
        fileList.add(null)
        addImageAdapter = AddImageAdapter(fileList, this)
        binding.addImageRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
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

    private fun imageClick(position: Int) {
        // Stored before the permission check because onRequestPermissionsResult calls takePicture,
        // which reads this index.
        selected = position
        if (allPermissionsGranted()) {
            takePicture()
        } else {
            with(MaterialDialog) {
                MaterialAlertDialogBuilder(this@CleanlinessSurveyActivity, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                    .apply {
                        message("cameraNotAllowedQuestion".localized())
                        negativeButton(text = "common.cancel".localized())
                        positiveButton(text = "common.accept".localized()) {
                            // The outcome arrives in onRequestPermissionsResult under
                            // REQUEST_CODE_CAMERA.
                            requestPermissions(PermissionUtil.permissionsCamera(), REQUEST_CODE_CAMERA)
                        }
                    }.create().show()
            }
        }
    }

    private fun takePicture() {
        // Saves the old entry, then points the slot at a fresh file before launching the camera,
        // which writes the image there through a FileProvider URI; the authority must match a
        // provider declared for this package.
        previousFile = fileList[selected]
        fileList[selected] = FileUtils.createFile(getOutputDirectory(this), FILENAME, PHOTO_EXTENSION)
        fileList[selected]?.let { file ->
            val photoURI = FileProvider.getUriForFile(this, this.packageName + ".provider", file)
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(takePictureIntent, TAKE_PHOTO_LIST)
        }
    }

    private fun allPermissionsGranted() = PermissionUtil.permissionsCamera().all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun deleteImageClick(position: Int) {

        // The last allowed index (7) is cleared instead of removed, keeping a trailing null;
        // otherwise the entry is removed and a null slot re-added if needed. Example: 8 photos,
        // delete index 2 gives 7 files, last non-null, so null is appended back to size 8.
        if (position + 1 >= INTERIOR_PHOTOS_COUNT) {
            fileList[position] = null
        } else {
            fileList.removeAt(position)
            if (fileList.last() != null && fileList.size < INTERIOR_PHOTOS_COUNT) {
                fileList.add(null)
            }
        }
        addImageAdapter.notifyDataSetChanged()
    }

    internal fun setOkButton() {

        // "DIR" needs at least one photo; other ratings post with a count of zero.
        if (vm.cleanlinessSelected.value == "DIR" && fileList.filterNotNull().isEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), "mobile.quiz.notImageCleanliness".localized(), Snackbar.LENGTH_SHORT).show()
        } else {
            postCleanliness()
        }

    }

    private fun uploadImages() {

        progressDialog = ProgressDialogFragment.Companion.newInstance()
        progressDialog?.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")

        launch {
            var error = false
            // Uploads run one after another only when there are at least as many URLs as photos; a
            // failed upload marks the error but the loop continues with the rest.
            if (fileList.filterNotNull().size <= preassignedUrlList.size) {
                fileList.filterNotNull().forEachIndexed { i, file ->
                    val url = preassignedUrlList[i]
                    val result = cleanlinessSurveyViewModel.uploadImage(url, file)
                    if (result is ResultWrapper.Error) {
                        error = true
                    }
                }
            }
            // Runs after every upload has returned, so the progress dialog stays up for the whole
            // batch.
            returnToTravelSurvey(error)
        }
    }

    private fun postCleanliness() {

        if (vm.rentalId.value != 0 && !posting) {
            posting = true

            // Falls back to "CLE" when no rating is stored.
            val cleanliness: String = vm.cleanlinessSelected.value ?: "CLE"

            // Sends the non-null photo count with the rating and rental id; the LiveData is
            // observed with this activity as lifecycle owner.
            cleanlinessSurveyViewModel.postCleanliness(cleanliness, fileList.filterNotNull().size, vm.rentalId.value ?: 0).observe(this) {
                when(it) {
                    is ResultWrapper.Success -> {
                        preassignedUrlList = it.value ?: arrayListOf()
                        // An empty or null URL list skips uploading and finishes as success.
                        if (preassignedUrlList.size > 0) {
                            uploadImages()
                        } else {
                            returnToTravelSurvey(false)
                        }
                    }
                    is ResultWrapper.Error -> { setPostCleanlinessError(it) }
                    else -> { setPostCleanlinessError(ResultWrapper.Error(0, "")) }
                }
            }
        }
    }

    private fun setPostCleanlinessError(result: ResultWrapper.Error) {
        val errorMessage = result.error
        // Shows the returned error text when present, otherwise the generic message, then always
        // finishes with RESULT_ERROR.
        if (!errorMessage.isNullOrEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT).show()
        } else {
            Snackbar.make(findViewById(android.R.id.content), "errors.generic".localized(), Snackbar.LENGTH_SHORT).show()
        }
        returnToTravelSurvey(true)
    }

    private fun returnToTravelSurvey(error: Boolean) {
        // The dialog is null when no upload was started, so this is skipped on the no-photo and
        // post-error paths.
        progressDialog?.dismiss()
        if (error) {
            setResult(RESULT_ERROR)
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }

    private fun setToolbar() {
        val toolbar = binding.actionBar.toolbar
        binding.actionBar.actionBarTitle.text = "rental.interiorStatus".localized()
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.chevron_left)
        // When the primary and header colours are equal, the icon uses colorOnHeader so it does
        // not match the header it sits on.
        val colorPrimary =
            if (ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                ) == ContextCompat.getColor(
                    this,
                    R.color.colorHeader
                )
            ) {
                ContextCompat.getColor(this, R.color.colorOnHeader)
            } else {
                ContextCompat.getColor(this, R.color.colorPrimary)
            }
        toolbar.navigationIcon?.setTint(colorPrimary)
        toolbar.setNavigationOnClickListener {
            // Finishes without setting a result, so Contract reports false.
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful capture, adds a new slot if the last entry is now filled and the cap
        // is not reached. Example: [f1, null], shoot at index 1, giving [f1, f2], size 2 < 8, so
        // it becomes [f1, f2, null].
        if (requestCode == TAKE_PHOTO_LIST && resultCode == RESULT_OK) {
            if (fileList.last() != null && fileList.size < INTERIOR_PHOTOS_COUNT) {
                fileList.add(null)
            }
            binding.addImageRecyclerView.smoothScrollToPosition(fileList.size - 1)
            addImageAdapter.notifyDataSetChanged()
        } else if (requestCode == TAKE_PHOTO_LIST && selected < fileList.size) {
            fileList[selected] = previousFile
            addImageAdapter.notifyDataSetChanged()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_CAMERA) {
            // Retries the capture only when every camera permission is now granted, reusing the
            // stored selected index.
            if (allPermissionsGranted()) {
                takePicture()
            }
        }
    }
}
