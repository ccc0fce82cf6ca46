/*
 * Loads a rental's photos and shows the end-of-travel exterior ones in a horizontal pager, then
 * sets a result code for the caller. onCreate inflates the binding and runs setup in a fixed
 * order: translations, reading the rentalId extra, the Compose OK button, the toolbar, and then
 * the image request. getImagesManager observes the view model's LiveData. Loading shows a progress
 * dialog, success filters the URLs into the pager, and an error shows a Snackbar and sets an error
 * result. The OK button sets RESULT_OK and finishes, while the toolbar arrow finishes without
 * setting a result.
 */
package com.melledor.core.ui.travel

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.melledor.core.R
import com.melledor.core.databinding.SeeExteriorPhotosFinalTravelActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.viewmodel.travel.InitialSurveyViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class SeeExteriorPhotosFinalTravelActivity : AppCompatActivity() {

    private lateinit var binding: SeeExteriorPhotosFinalTravelActivityBinding
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * Read from the "rentalId" extra, so it is -1 when the extra is absent, and that value is
     * still passed to getRentalImages.
     */
    private var rentalId = 0
    private val initialSurveyViewModel: InitialSurveyViewModel by viewModel()
    /**
     * Holds the full, unfiltered list from the last successful load. onActivityResult hands this
     * whole list to the pager, while the success path shows only a filtered copy.
     */
    private var photos: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeeExteriorPhotosFinalTravelActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        setI18NTranslations()
        // Must run before setClickListeners, because the image request reads rentalId at the
        // moment it is made.
        rentalId = intent.getIntExtra("rentalId", -1)
        setComposeView()
        setToolbar()
        setClickListeners()
    }

    private fun setI18NTranslations() {
        binding.exteriorButton.setText(localized("common.continue"))
    }

    private fun setComposeView() {
        // On tap, returnToTravelSurvey(false) sets RESULT_OK first, and only then is the screen
        // closed.
        binding.okButton.setContent {
            ColoredButton(
                text = localized("mobile.common.ok"),
                onClick = {
                    returnToTravelSurvey(false)
                    finish()
                }
            )
        }
    }

    private fun setToolbar() {
        val toolbar = binding.toolbar
        val actionBarView = binding.actionBar
        binding.actionBarTitle.text = localized("mobile.rentals.exteriorPhotos")
        toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)
            // If colorPrimary differs from colorHeader, the icon uses colorPrimary; when the two
            // are equal, colorOnHeader is used so the icon does not take the header's own color.
            navigationIcon?.setTint(
                if (ContextCompat.getColor(context, R.color.colorPrimary) != ContextCompat.getColor(
                        context,
                        R.color.colorHeader
                    )
                ) {
                    ContextCompat.getColor(context, R.color.colorPrimary)
                } else {
                    ContextCompat.getColor(
                        context,
                        R.color.colorOnHeader
                    )
                }
            )
            setNavigationOnClickListener {
                finish()
            }
        }
    }

    private fun setClickListeners() {
        // Only starts the image request; no click handler is attached in this method.
        getImagesManager()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code REQUEST_CAMERA_EXTERIOR_PHOTOS with RESULT_OK. It then shows
        // the pager with the whole photos list, unlike the success path, which filters it.
        if (requestCode == REQUEST_CAMERA_EXTERIOR_PHOTOS && resultCode == RESULT_OK) {
            binding.exteriorButton.visibility = View.INVISIBLE
            binding.viewPager.visibility = View.VISIBLE
            binding.okButton.visibility = View.VISIBLE
            val adapter = ExteriorManagerImageLargeAdapter(photos, this)
            binding.viewPager.adapter = adapter
            binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // ViewPager2 keeps up to three pages built on each side of the current one.
            binding.viewPager.offscreenPageLimit = 3
        }
    }

    private fun getImagesManager() {
        // One dialog instance per request is shared by all three handlers, so the dismiss on
        // success or error targets the same dialog that was shown while loading.
        val progressDialogFragment = ProgressDialogFragment.newInstance()
        val response =
            initialSurveyViewModel.getRentalImages(rentalId)
        response.observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> setGetImagesManagerLoading(progressDialogFragment)
                is ResultWrapper.Success -> setGetImagesManagerSuccess(progressDialogFragment, result)
                is ResultWrapper.Error -> setGetImagesManagerError(progressDialogFragment, result)
                else -> {}
            }
        }
    }

    private fun setGetImagesManagerLoading(progressDialog: ProgressDialogFragment) {
        // Shown under TAG in the support fragment manager until the success or error handler
        // dismisses it.
        progressDialog.showNotCancelable(supportFragmentManager, TAG)
    }

    private fun setGetImagesManagerSuccess(progressDialog: ProgressDialogFragment, result: ResultWrapper.Success<ArrayList<String>>) {
        progressDialog.dismiss()

        // A null value skips all pager setup, so only the dialog is dismissed.
        result.value?.let { value ->
            photos = value
            // Only the photos taken at the end of the travel are shown
            val exteriorPhotos = photos.filter { photo -> photo.contains("TRA") }

            binding.exteriorButton.visibility = View.INVISIBLE
            binding.viewPager.visibility = View.VISIBLE
            binding.okButton.visibility = View.VISIBLE
            // The copy turns the List returned by filter into the ArrayList the adapter takes. For
            // example, from ["a_TRA.jpg", "b.jpg"] only "a_TRA.jpg" reaches the pager.
            val adapter = ExteriorManagerImageLargeAdapter(ArrayList(exteriorPhotos), this)
            binding.viewPager.adapter = adapter
            binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            binding.viewPager.offscreenPageLimit = 3
        }
    }

    private fun setGetImagesManagerError(progressDialog: ProgressDialogFragment, result: ResultWrapper.Error) {
        progressDialog.dismiss()
        val rootView: View = findViewById(android.R.id.content)
        // Uses a string template, so a null error is shown as the text "null".
        Snackbar.make(rootView, "${result.error}", Snackbar.LENGTH_SHORT).show()
        // Sets the error result but does not finish, so the screen stays open until the user
        // leaves it.
        returnToTravelSurvey(true)
    }

    /**
     * Only sets the result code; callers decide whether to finish afterwards, as the OK button
     * does.
     */
    internal fun returnToTravelSurvey(error: Boolean) {
        progressDialog?.dismiss()
        if (error) {
            setResult(ExteriorInspectionManagerPhotosActivity.RESULT_ERROR)
        } else {
            setResult(RESULT_OK)
        }
    }

    companion object {
        private const val TAG = "SeeExteriorPhotosFinalTravelActivity"
        /**
         * Matched against requestCode in onActivityResult.
         */
        private const val REQUEST_CAMERA_EXTERIOR_PHOTOS = 30
    }

}
