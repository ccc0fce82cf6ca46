/*
 * Shows the exterior photos stored for a rental in a horizontally paged viewer and reports an
 * outcome code to the screen that launched it. The nested Contract puts the rental id into the
 * intent as an extra. onCreate reads that id, sets up the Compose buttons and the toolbar, and
 * then starts observing the image request on the survey view model. Each emitted result either
 * shows the progress dialog, or dismisses it and then swaps the continue button for the pager and
 * OK button, or shows a snackbar. Every Success or Error emission also sets RESULT_OK or
 * RESULT_ERROR, and parseResult returns that code to the caller unchanged.
 */
package com.melledor.core.ui.travel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.melledor.core.R
import com.melledor.core.databinding.ExteriorInspectionManagerPhotosActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.viewmodel.travel.InitialSurveyViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExteriorInspectionManagerPhotosActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "ExteriorInspectionManagerPhotos"
        /**
         * A custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the
         * caller's parsed Int can tell a failed load apart from a cancel.
         */
        const val RESULT_ERROR = 30
    }

    /**
     * Holds -1 after setInitConfiguration if the launching intent has no "rentalId" extra, and
     * that -1 is sent to getRentalImages as is.
     */
    private var rentalId = 0
    private val initialSurveyViewModel by viewModel<InitialSurveyViewModel>()

    /**
     * Replaced by the list from a successful load, and passed to the pager adapter.
     */
    private var photos = ArrayList<String>()

    private var progressDialog: ProgressDialogFragment? = null

    private lateinit var binding: ExteriorInspectionManagerPhotosActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExteriorInspectionManagerPhotosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        rentalId = intent.getIntExtra("rentalId", -1)
        setComposeView()
        setToolbar()
        setClickListeners()
    }

    private fun setComposeView() {
        binding.okButton.setContent {
            ColoredButton(
                text = localized("mobile.common.ok"),
                onClick = {
                    finish()
                }
            )
        }
        binding.exteriorButton.setContent {
            ColoredButton(
                text = localized("common.continue"),
                onClick = {
                    finish()
                }
            )
        }
    }

    private fun setToolbar() {
        binding.actionBarTitle.text = localized("mobile.rentals.exteriorPhotos")
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(binding.toolbar.context, R.drawable.chevron_left)
            // When the primary and header colours are equal, the chevron takes colorOnHeader
            // instead, so it does not blend into a toolbar painted in that same colour.
            val color = if (ContextCompat.getColor(context, R.color.colorPrimary) == ContextCompat.getColor(context, R.color.colorHeader)) {
                ContextCompat.getColor(context, R.color.colorOnHeader)
            } else {
                ContextCompat.getColor(context, R.color.colorPrimary)
            }
            navigationIcon?.setTint(color)
            setNavigationOnClickListener {
                // Sets the result explicitly before finishing, so tapping the toolbar arrow always
                // reports a cancel, even if a load already set RESULT_OK.
                setOnBackPressed()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun setOnBackPressed() {
        // Adds an enabled callback, so later system back presses only set RESULT_CANCELED and no
        // longer reach the default handler that would finish the activity.
        onBackPressedDispatcher.addCallback {
            setResult(Activity.RESULT_CANCELED)
        }
    }

    private fun setClickListeners() {
        getImagesManager()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Activity.RESULT_OK -> {
                binding.exteriorButton.visibility = View.INVISIBLE
                binding.viewPager.visibility = View.VISIBLE
                binding.okButton.visibility = View.VISIBLE
                binding.viewPager.adapter = ExteriorManagerImageLargeAdapter(photos, this)
                binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                binding.viewPager.offscreenPageLimit = 3
            }
        }
    }

    private fun getImagesManager() {
        val progressDialogFragment = ProgressDialogFragment.newInstance()
        // Observed with this activity as lifecycle owner, so emissions stop once it is destroyed.
        // One dialog instance is shared by the Loading, Success and Error branches.
        initialSurveyViewModel.getRentalImages(rentalId).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {
                    // Loading uses the one-argument overload, which only shows the non-cancelable
                    // progress dialog.
                    setGetImagesManagerSuccess(progressDialogFragment)
                }
                is ResultWrapper.Success -> {
                    setGetImagesManagerSuccess(progressDialogFragment, result)
                }
                is ResultWrapper.Error -> {
                    // A null error message becomes an empty string here. setGetImagesManagerError
                    // then checks result.error itself and falls back to the generic text.
                    setGetImagesManagerError(progressDialogFragment, result, result.error ?: "")
                }
            }
        }

        binding.okButton.setOnClickListener {
            finish()
        }

        binding.exteriorButton.setOnClickListener {
            finish()
        }
    }

    private fun setGetImagesManagerSuccess(progressDialogFragment: ProgressDialogFragment) {
        progressDialogFragment.showNotCancelable(supportFragmentManager, "ExteriorInspectionManagerPhotos")
    }

    private fun setGetImagesManagerSuccess(progressDialogFragment: ProgressDialogFragment, result: ResultWrapper.Success<ArrayList<String>>) {
        progressDialogFragment.dismiss()
        // When value is null, the continue button stays visible and the pager stays in its layout
        // state, yet RESULT_OK is still set below.
        result.value?.let { images ->
            photos = images

            binding.exteriorButton.visibility = View.INVISIBLE
            binding.viewPager.visibility = View.VISIBLE
            binding.okButton.visibility = View.VISIBLE
            binding.viewPager.adapter = ExteriorManagerImageLargeAdapter(photos, this)
            binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            binding.viewPager.offscreenPageLimit = 3
        }
        returnToTravelSurvey(false)
    }

    private fun setGetImagesManagerError(progressDialogFragment: ProgressDialogFragment, result: ResultWrapper.Error, error: String) {
        progressDialogFragment.dismiss()
        // For example, error "Timeout" shows "Timeout", while null or "" shows localized
        // "errors.generic". Both paths set RESULT_ERROR.
        if (!result.error.isNullOrEmpty()) {
            Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show()
            returnToTravelSurvey(true)
        } else {
            Snackbar.make(findViewById(android.R.id.content), localized("errors.generic"), Snackbar.LENGTH_SHORT).show()
            returnToTravelSurvey(true)
        }
    }

    private fun returnToTravelSurvey(hasError: Boolean) {
        progressDialog?.dismiss()
        // Only sets the result without finishing, so the code reaches the caller when the user
        // later leaves the screen through one of the buttons.
        if (hasError) {
            setResult(RESULT_ERROR)
        } else {
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Intent contract for ExteriorInspectionManagerPhotos.
     */
    class Contract : ActivityResultContract<Int, Int?>() {
        /**
         * The Int input becomes the "rentalId" extra that setInitConfiguration reads.
         */
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(context, ExteriorInspectionManagerPhotosActivity::class.java)
                .putExtra("rentalId", input)
        }

        /**
         * Returns the raw result code whatever the intent holds, for example 30 when RESULT_ERROR
         * was set, so the return value is never null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int? {
            return resultCode
        }

    }
}
