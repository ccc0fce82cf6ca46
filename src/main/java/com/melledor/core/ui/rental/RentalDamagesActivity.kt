/*
 * Lists the damages recorded for one rented vehicle and lets the user add exterior or interior
 * damages. The vehicle id, registration and type arrive as intent extras, are read once during
 * setup and are later forwarded to AddDamageActivity from a bottom sheet. The view model's
 * LiveData fills the shared list behind the adapter, or an empty-state illustration chosen by
 * vehicle type is shown instead. Each successful return from the add screen increments a counter,
 * calls getRentalDamages on the view model and shows a pending-review banner. On back, a nonzero
 * counter is reported to the caller as RESULT_OK.
 */
package com.melledor.core.ui.rental

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.RentalDamagesActivityBinding
import com.melledor.core.databinding.RentalDamagesDialogBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.Damage
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.damage.AddDamageActivity
import com.melledor.core.viewmodel.damage.RentalDamagesViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

class RentalDamagesActivity : AppCompatActivity() {
    private lateinit var binding: RentalDamagesActivityBinding

    private val rentalDamagesViewModel by viewModel<RentalDamagesViewModel>()

    private var vehicleId: Int = -1
    private var regNumber: String? = null
    private var vehicleType: String? = null

    /**
     * Counts successful returns from AddDamageActivity during this activity instance; back
     * handling only tests whether it is above zero.
     */
    private var registeredDamages: Int = 0

    /**
     * The adapter keeps a reference to this same list, so the observer changes it in place rather
     * than replacing it.
     */
    private val damagesList = ArrayList<Damage>()
    private val damagesAdapter = RentalDamageAdapter(damagesList, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature has to run before any content is set, so it comes ahead of super.onCreate
        // and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        super.onCreate(savedInstanceState)
        binding = RentalDamagesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        setCallbackOnBackPressed()
        setI18N()

        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementsUseOverlay = false

        // Extras must be read before the illustration lookup and before any dialog click, because
        // both use vehicleType and the other vehicle fields.
        getIntents()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = damagesAdapter

        setToolbar()

        setComposeView()

        // The fetch starts before the observer is attached; LiveData hands its latest value to a
        // new observer, so a result that is already set still reaches the list.
        rentalDamagesViewModel.getUserTravelDamages()

        binding.emptyListImage.setImageResource(getSingleIllustrationByVehicleType())

        rentalDamagesTravelObserver()
    }

    private fun setComposeView() {
        binding.addDamageButton.setContent {
            ColoredButton(
                text = localized("common.addDamage"),
                onClick = { this.registerDamageButtonLogic() }
            )
        }
    }

    internal fun registerDamageButtonLogic() {
        val dialog = BottomSheetDialog(this)
        // This local binding shadows the activity's binding field, so inside this method it refers
        // to the dialog layout.
        val binding = RentalDamagesDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.dismissWithAnimation = true
        binding.addDamageTitle.text = localized("common.addDamage")
        binding.addExternalDamage.text = localized("mobile.damages.addExternalDamage")
        binding.addInternalDamage.text = localized("mobile.damages.addInternalDamage")

        binding.addExternalDamage.setOnClickListener {
            dialog.dismiss()
            val addDamageIntent = Intent(this@RentalDamagesActivity, AddDamageActivity::class.java)
            addDamageIntent.putExtra("vehicleId", vehicleId)
            addDamageIntent.putExtra("vehicleRegNumber", regNumber)
            addDamageIntent.putExtra("damageType", "EXT")
            addDamageIntent.putExtra("vehicleType", vehicleType)
            // The result returns through onActivityResult under REQUEST_ADD_DAMAGE.
            startActivityForResult(addDamageIntent, REQUEST_ADD_DAMAGE)
        }

        // Bicycles and mopeds have no interior, so the interior damage option is hidden
        if (vehicleType != "BIC" && vehicleType != "MOP") {
            // A null vehicleType is neither "BIC" nor "MOP", so the interior option stays visible
            // when the extra is missing.
            binding.hideInteriorDamage.visibility = View.VISIBLE
        } else {
            binding.hideInteriorDamage.visibility = View.GONE
        }

        binding.addInternalDamage.setOnClickListener {
            dialog.dismiss()
            val addDamageIntent = Intent(this@RentalDamagesActivity, AddDamageActivity::class.java)
            addDamageIntent.putExtra("vehicleId", vehicleId)
            addDamageIntent.putExtra("vehicleRegNumber", regNumber)
            addDamageIntent.putExtra("damageType", "INS")
            addDamageIntent.putExtra("vehicleType", vehicleType)
            startActivityForResult(addDamageIntent, REQUEST_ADD_DAMAGE)
        }
        dialog.show()
    }

    private fun getIntents() {
        // If the extra is absent, vehicleId stays at -1 and is forwarded unchanged to the add
        // screen.
        vehicleId = intent.getIntExtra("vehicleId", -1);
        regNumber = intent.getStringExtra("vehicleRegNumber")
        vehicleType = intent.getStringExtra("vehicleType")
    }

    private fun setCallbackOnBackPressed() {
        // Because the callback is created enabled, it handles every back press, including the
        // toolbar arrow that dispatches through onBackPressed.
        val callback = object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                // Tell the caller that new damages were registered
                if (registeredDamages > 0) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        }
        this.onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun setI18N(){
        binding.emptyListText.text = localized("mobile.damages.noDamage")
    }

    private fun getSingleIllustrationByVehicleType(): Int {
        // A null or unrecognised type falls through to vehicle_ok, the same image used for "CAR".
        return when (vehicleType) {
            "BIC" -> R.drawable.bicycle_no_damages
            "BOA" -> R.drawable.boat_no_damages
            "CAR" -> R.drawable.vehicle_ok
            "E-S" -> R.drawable.escooter_no_damages
            "MOP" -> R.drawable.moped_no_damages
            "VAN" -> R.drawable.van_no_damages
            else -> R.drawable.vehicle_ok
        }
    }

    private fun rentalDamagesTravelObserver() {
        binding.indeterminateBar.visibility = View.VISIBLE;
        // The observer is bound to this activity's lifecycle, and it hides the progress bar on
        // every delivered value.
        rentalDamagesViewModel.userRentalDamages.observe(this) { result ->
            binding.indeterminateBar.visibility = View.INVISIBLE
            // A null or empty result only shows the empty message; damagesList is left as it is,
            // so rows that were loaded earlier stay in the adapter.
            if (result.isNullOrEmpty()) {
                binding.emptyListMessage.visibility = View.VISIBLE
            } else {
                binding.emptyListMessage.visibility = View.GONE
                // Clearing and refilling the list in place, then notifyDataSetChanged, redraws
                // every row from the new result.
                damagesList.clear()
                damagesList.addAll(result)
                damagesAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setToolbar(){
        binding.actionBarTitle.text = localized("mobile.damages.damageOnTravel")

        with(binding.toolbar) {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)
            // When colorPrimary and colorHeader resolve to the same value, the icon is tinted with
            // colorOnHeader; otherwise it is tinted with colorPrimary.
            val color = if (ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                ) == ContextCompat.getColor(context, R.color.colorHeader)
            ) ContextCompat.getColor(
                context,
                R.color.colorOnHeader
            ) else ContextCompat.getColor(context, R.color.colorPrimary)

            navigationIcon?.setTint(color)

            setNavigationOnClickListener {
                // The arrow goes through the dispatcher instead of calling finish, so the
                // callback's RESULT_OK logic still runs.
                this@RentalDamagesActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled return, or any other request code, leaves the counter, the list and the
        // banner unchanged.
        if (requestCode == REQUEST_ADD_DAMAGE && resultCode == Activity.RESULT_OK) {
            registeredDamages++
            rentalDamagesViewModel.getRentalDamages()
            binding.warningAlert.warning.visibility = View.VISIBLE
            binding.warningAlert.warningText.text = localized("Los daños añadidos están pendientes de revisión")
        }
    }

    companion object {
        private const val REQUEST_ADD_DAMAGE = 26
    }
}
