/*
 * Shows one rental's details in a four-tab pager and lets the user share that rental. onCreate
 * inflates the binding and runs setInitConfiguration. That method first reads rentalId from either
 * an https deep link or an intent extra, then sets up the toolbar and title, starts the view model
 * load and wires the tabs. The view model's rental LiveData fills the bound layout and picks which
 * date fields appear. A null rental, or any value on the error LiveData, opens a full-screen fail
 * dialog whose back button closes the activity.
 */
package com.melledor.core.ui.rental

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melledor.core.R
import com.melledor.core.databinding.RentalDetailTabsActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.Rental
import com.melledor.core.ui.error.ErrorFragment
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.JsonUtil
import com.melledor.core.viewmodel.rental.RentalDetailViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView

import java.io.InputStream
import java.net.URL
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.viewModel

class RentalDetailTabsActivity : AppCompatActivity() {
    /**
     * Koin supplies this view model. getRental both starts its load and observes its LiveData, and
     * shareRental later reads its current rental value.
     */
    private val rentalDetailViewModel: RentalDetailViewModel by viewModel()

    private lateinit var binding: RentalDetailTabsActivityBinding
    /**
     * Stays 0 when the intent carries no readable id. It has to be set before getRental runs,
     * which setInitConfiguration ensures by calling getIntents first.
     */
    private var rentalId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RentalDetailTabsActivityBinding.inflate(layoutInflater)
        // Window features must be requested before content is added, so this comes ahead of
        // setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        setContentView(binding.root)

        setInitConfiguration()
    }

/* ************************ */
/* Private methods          */
/* ************************ */

    private fun setInitConfiguration() {
        // Order matters here: getIntents fills rentalId, and getRental then passes that value to
        // the view model.
        getIntents()
        setToolbar()
        setI18NTranslations()
        getRental()
        setTabLayout()
    }

    private fun setTabLayout() {
        binding.viewPager.adapter = RentalActivityPagerAdapter(this)

        // Icons are chosen by the same position constants the pager adapter uses to create
        // fragments. For example, position 1 gets the euro icon and shows RentalPaymentsFragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                RENTAL_MAIN -> {
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.newspaper)
                }

                RENTAL_PAYMENTS -> {
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.eurosign_circle)
                }

                RENTAL_TRAVEL -> {
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.map)
                }

                RENTAL_SUPPORT -> {
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.message)
                }
            }
        }.attach()
    }

    private fun getIntents() {
        // For a deep link, only https URIs whose host equals AppBuildConfiguration.HOST_SCHEME are
        // read. A rentalId query value of "42" gives 42, while a missing or non-numeric value
        // gives 0.
        if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.run {
                val scheme = scheme
                val host = host
                if (scheme == "https" && host == AppBuildConfiguration.HOST_SCHEME) {
                    rentalId = getQueryParameter("rentalId")?.toIntOrNull() ?: 0
                }
            }
        } else if (intent.extras != null && intent.extras!!.containsKey("rentalId")) {
            // The extra may arrive as a String or as an Int, so its runtime type is checked before
            // choosing between getStringExtra and getIntExtra.
            rentalId = if (intent.extras!![("rentalId")] is String) {
                intent.getStringExtra("rentalId")?.toInt() ?: 0
            } else {
                intent.getIntExtra("rentalId", 0)
            }
        }
    }

    private fun setI18NTranslations() {
        binding.rentalToolbar.actionBarTitle.text = "mobile.rentals.summary".localized()
    }

    private fun setToolbar() {
        val toolbar = binding.rentalToolbar.toolbar
        toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.chevron_left)

        // If the primary colour equals the header background, an icon tinted with it would match
        // the header. In that case colorOnHeader is used instead.
        val color: Int =
            if (ContextCompat.getColor(toolbar.context, R.color.colorPrimary) == ContextCompat.getColor(
                    toolbar.context,
                    R.color.colorHeader
                )
            ) {
                ContextCompat.getColor(toolbar.context, R.color.colorOnHeader)
            } else {
                ContextCompat.getColor(toolbar.context, R.color.colorPrimary)
            }

        toolbar.navigationIcon?.setTint(color)
        toolbar.setNavigationOnClickListener {
            // Back navigation goes through the dispatcher, so any back callbacks registered there
            // still run.
            onBackPressedDispatcher.onBackPressed()
        }

        menuInflater.inflate(R.menu.travel_toolbar_menu, toolbar.menu)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.share -> {
                    shareRental()
                }

                else -> {}
            }
            // Every menu click is reported as handled, including ids other than share.
            true
        }
    }

    private fun getRental() {
        rentalDetailViewModel.getRental(rentalId)
        // The activity is the lifecycle owner, so updates stop once it is destroyed. A null rental
        // is handled the same way as an error.
        rentalDetailViewModel.rental.observe(this) { result ->
            if (result != null) {
                binding.rental = result
                // FRE and SUB show only the vehicle take date in rentalStart. USC shows the
                // reservation start and finish. Any other type shows a no-information text in
                // rentalStart.
                when (result.vehicleReserveType) {
                    "FRE", "SUB" -> {
                        setTimeDuration(result)
                    }

                    "USC" -> {
                        setReservedDuration(result)
                    }

                    else -> {
                        setNoInfo()
                    }
                }
            } else {
                showFailDialog()
            }
        }
        rentalDetailViewModel.rentalError.observe(this) { result ->
            if (result != null) {
                showFailDialog()
            }
        }
    }

    private fun setNoInfo() {
        // Each of the three display helpers sets visibility on all three date views, so switching
        // between types leaves no stale field showing.
        binding.reservationStart.visibility = View.GONE
        binding.reservationEnd.visibility = View.GONE

        binding.rentalStart.visibility = View.VISIBLE
        binding.rentalStart.text = "common.noInformation".localized()
    }

    private fun setReservedDuration(result: Rental) {
        binding.reservationStart.visibility = View.VISIBLE
        binding.reservationEnd.visibility = View.VISIBLE

        binding.rentalStart.visibility = View.GONE
        // Timestamps are formatted in the rental's own time zone, falling back to the device's
        // default zone id when the rental has none.
        binding.reservationStart.text = CalendarUtil.getFullDateTextZone(
            timeInMillis = result.reservationDateStart,
            timeZone = result.timeZone ?: TimeZone.getDefault().id
        )
        binding.reservationEnd.text = CalendarUtil.getFullDateTextZone(
            timeInMillis = result.reservationDateFinish,
            timeZone = result.timeZone ?: TimeZone.getDefault().id
        )
    }

    private fun setTimeDuration(result: Rental) {
        binding.reservationStart.visibility = View.GONE
        binding.reservationEnd.visibility = View.GONE

        binding.rentalStart.visibility = View.VISIBLE
        binding.rentalStart.text = CalendarUtil.getFullDateTextZone(
            timeInMillis = result.vehicleTakeDate,
            timeZone = result.timeZone ?: TimeZone.getDefault().id
        )
    }

    private fun shareRental() {
        // Downloading the image and writing it to the media store are done on the IO dispatcher;
        // the share sheet and the snackbar are shown on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // If no rental is loaded yet, or it has no share body, the let block is skipped and
            // the elvis branch shows a snackbar instead.
            rentalDetailViewModel.rental.value?.shareRentalBody?.let {
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.type = "text/plain"

                val vehiclePrimaryImage = rentalDetailViewModel.vehiclePrimaryImage
                if (vehiclePrimaryImage != null) {
                    try {
                        val url = URL(vehiclePrimaryImage)
                        // use closes the downloaded stream once decoding finishes.
                        val bmp = (url.content as InputStream).use { stream ->
                            BitmapFactory.decodeStream(stream)
                        }
                        val contentValues = ContentValues()
                        val uri = contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                        if (uri != null) {
                            // The image is written as JPEG at quality 100 into the stream opened
                            // on the new media store entry.
                            contentResolver.openOutputStream(uri)?.use { outputStream ->
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            }
                            share.type = "image/*"
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                    } catch (e: Exception) {
                    }
                }

                // The share body text is attached whether or not an image was added.
                share.putExtra(Intent.EXTRA_TEXT, it)
                withContext(Dispatchers.Main) {
                    // The chooser title is looked up through JsonUtil rather than localized(),
                    // using the "mobile.common.share" key.
                    startActivity(
                        Intent.createChooser(share, JsonUtil.getTranslationIfExists("mobile.common.share"))
                    )
                }
            } ?: withContext(Dispatchers.Main) {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    JsonUtil.getTranslationIfExists("mobile.rentals.noShareRental"),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showFailDialog() {
        // The dialog layout is inflated without a parent because the Dialog sets it as its whole
        // content.
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.fail_dialog, null)

        val backButton = dialogView.findViewById<MaterialButton>(R.id.back_button)
        val failText = dialogView.findViewById<MaterialTextView>(R.id.fail_text)

        backButton.text = "mobile.common.back".localized()
        failText.text = "mobile.auth.errorLoadingInfo".localized()

        // Pressing back in the dialog closes the whole activity, not just the dialog.
        backButton.setOnClickListener { finish() }

        val dialog = Dialog(this, R.style.FullScreenDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // When the dialog is cancelled, the activity's back handling runs, so dismissing it also
        // leads away from this screen.
        dialog.setOnCancelListener {
            onBackPressedDispatcher.onBackPressed()
        }
        dialog.setContentView(dialogView)
        dialog.show()
    }

/* ************************ */
/* Companion object         */
/* ************************ */
    companion object {
        /**
         * These tab positions are shared by the tab mediator and the pager adapter, which keeps
         * icons and fragments in step.
         */
        private const val RENTAL_MAIN = 0
        private const val RENTAL_PAYMENTS = 1
        private const val RENTAL_TRAVEL = 2
        private const val RENTAL_SUPPORT = 3
    }

    private inner class RentalActivityPagerAdapter(fm: FragmentActivity) :
        FragmentStateAdapter(fm) {
        override fun createFragment(position: Int): Fragment {
            // Return a NEW fragment instance in createFragment(int)
            return when (position) {
                RENTAL_MAIN -> RentalMainFragment()
                RENTAL_PAYMENTS -> RentalPaymentsFragment()
                RENTAL_TRAVEL -> RentalTravelFragment()
                RENTAL_SUPPORT -> RentalSupportFragment()
                else -> ErrorFragment()
            }
        }

        /**
         * The fixed count of 4 matches the four position constants, so the adapter only asks for
         * positions 0 to 3 and never reaches the ErrorFragment branch.
         */
        override fun getItemCount(): Int {
            return 4
        }
    }
}
