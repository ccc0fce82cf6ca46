/*
 * Hosts the damage screen for one vehicle. A caller launches it through the nested Contract, which
 * packs the vehicle id, registration, type, model and a rental flag into Intent extras. On create,
 * the Compose content is set, those extras are read back into DamagesVM, and the VM is asked to
 * load the user's travel damages and all reported damages. The bottom sheet offers exterior and
 * interior options; picking one builds an AddDamageTraveledContract from the VM's vehicle and
 * launches AddDamageActivity, and a successful result reloads the travel damages. The extra keys
 * written in createIntent must match the ones read in setVehicleInfo.
 */
package com.melledor.core.compose.damages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.compose.damages.viewmodel.DamagesVM
import com.melledor.core.compose.damages.viewmodel.VehicleInfoToDamage
import com.melledor.core.extensions.localized
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Header
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.damage.AddDamageActivity
import com.melledor.core.ui.damage.AddDamageTraveledContract
import com.melledor.core.ui.damage.AddDamageTraveledContractResult
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.compose.Fli2goAppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DamagesActivity: Hilt_DamagesActivity() {
    
    /**
     * Lets callers start this screen with typed input and get back an
     * AddDamageTraveledContractResult.
     */
    class Contract : ActivityResultContract<DamagesContract, AddDamageTraveledContractResult>() {
        /**
         * These keys must stay in sync with setVehicleInfo: vehicleType is stored under "type" and
         * isFromInitialSurvey under "isFromRental".
         */
        override fun createIntent(context: Context, input: DamagesContract): Intent {
            return Intent(context, DamagesActivity::class.java)
                .putExtra("vehicleId", input.vehicleId)
                .putExtra("regNumber", input.regNumber)
                .putExtra("type", input.vehicleType)
                .putExtra("model", input.model)
                .putExtra("isFromRental", input.isFromInitialSurvey)
        }

        /**
         * success is true only for RESULT_OK, which DamagesCloseAction sets. A result that was
         * never set, as on a back press, yields RESULT_CANCELED and so false. The returned intent
         * is not read, and pending is always false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): AddDamageTraveledContractResult {
            return AddDamageTraveledContractResult(
                success = resultCode == Activity.RESULT_OK,
                pending = false
            )
        }
    }

    /**
     * The action classes reach this through their activity reference.
     */
    val vm: DamagesVM by viewModels()

    /**
     * Registered as a field initializer, so it exists before the activity is started, as
     * registerForActivityResult requires. On a successful add, the travel damages are fetched
     * again.
     */
    private val addDamageContract = registerForActivityResult(AddDamageActivity.Contract()) { res ->
        if (res.success) {
            vm.getUserTravelDamages()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Fli2goAppTheme {
                DamagesAppContent(this)
            }
        }

        // Runs after setContent, so the VM is filled from the intent and the loads are requested
        // once the content is in place.
        setInitConfiguration()
    }

    @OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun AddDamageBottomSheet() {
        // Dismissing the sheet by swipe or by a tap outside only clears the visibility flag in the
        // VM.
        val onDismissRequest = { vm.setVisibleAddDamage(false) }
        val containerColor = colorResource(R.color.colorSurface)

        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            containerColor = containerColor
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppF2GTheme.dimens.size16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Header(
                    text = "common.addDamage".localized(),
                    color = colorResource(id = R.color.colorOnSurface),
                    modifier = Modifier.fillMaxWidth()
                )

                SectionSpacer()

                ExteriorOption()
                MediumDivider()
                InternalOption()

                SectionSpacer()

            }
        }
    }

    @Composable
    private fun ExteriorOption() {
        // clip comes before clickable so the touch ripple stays inside the rounded corners. A tap
        // starts AddDamageActivity with damage type "EXT".
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
                .clickable { goToAddDamageActivity("EXT") },
            shape = RoundedCornerShape(AppF2GTheme.dimens.size12),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurface)),
        ) {
            Column(
                modifier = Modifier
                    .padding(AppF2GTheme.dimens.size16)
            ) {
                Text(
                    text = "exterior",
                    fontSize = AppF2GTheme.styles.large,
                    color = colorResource(id = R.color.colorOnSurface)
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "add-damage-exterior",
                    fontSize = AppF2GTheme.styles.small,
                    color = colorResource(id = R.color.colorOnSurface)
                )
            }
        }
    }

    @Composable
    private fun InternalOption() {
        // This is the same card as ExteriorOption, but it sends damage type "INS".
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
                .clickable { goToAddDamageActivity("INS") },
            shape = RoundedCornerShape(AppF2GTheme.dimens.size12),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurface)),
        ) {
            Column(
                modifier = Modifier.padding(AppF2GTheme.dimens.size16)
            ) {
                Text(
                    text = "internal",
                    fontSize = AppF2GTheme.styles.large,
                    color = colorResource(id = R.color.colorOnSurface)
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "add-damage-internal",
                    fontSize = AppF2GTheme.styles.small,
                    color = colorResource(id = R.color.colorOnSurface)
                )
            }
        }
    }

    //region Private Functions

    private fun setInitConfiguration() {
        // The vehicle info and flags are stored before the two loads are requested.
        setVehicleInfo()
        vm.getUserTravelDamages()
        vm.getAllDamagesReported()
    }

    private fun setVehicleInfo() {
        // Missing extras fall back to -1, empty strings and false. For example, a launch without
        // "vehicleId" stores vehicleId -1.
        val vehicleId = intent.getIntExtra("vehicleId", -1)
        val regNumber = intent.getStringExtra("regNumber") ?: ""
        val type = intent.getStringExtra("type") ?: ""
        val model = intent.getStringExtra("model") ?: ""
        val isFromRental = intent.getBooleanExtra("isFromRental", false)
        
        // The constructor order is id, model, type, regNumber, which differs from the order of the
        // extras.
        vm.setVehicle(VehicleInfoToDamage(vehicleId, model, type, regNumber))
        // The screen always starts with the add-damage sheet hidden.
        vm.setVisibleAddDamage(false)
        vm.setIsFromRental(isFromRental)
    }

    private fun goToAddDamageActivity(type: String) {
        // Each field falls back to -1, an empty string or false when the VM holds no vehicle or
        // flag. damage is null, so no existing damage is passed along.
        val contract = AddDamageTraveledContract(
            vehicleId = vm.vehicle.value?.vehicleId ?: -1,
            regNumber = vm.vehicle.value?.regNumber ?: "",
            vehicleType = vm.vehicle.value?.type ?: "",
            damageType = type,
            damage = null,
            isFromInitialSurvey = vm.isFromStartRental.value ?: false
        )
        addDamageContract.launch(contract)
        // The sheet is hidden right after the launch, so it is already closed when the user comes
        // back.
        vm.setVisibleAddDamage(false)
    }

    //endregion
}
