/*
 * Lets the user pick optional rental services, shown by a Compose screen backed by
 * OptionalServiceVM. The service catalogue and current selection come from the shared lists in
 * AppGeneralInfo. Tapping an item opens a separate activity chosen by the service's type code.
 * onResume rebuilds the view model state from those lists each time the screen returns to the
 * foreground. Callers launch the screen through Contract and get true only if at least one service
 * was selected when it closed.
 */
package com.melledor.core.compose.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.melledor.core.compose.category.ui.OptionalServices
import com.melledor.core.compose.category.ui.OptionalServicesCallbacks
import com.melledor.core.compose.category.viewmodel.OptionalServiceVM
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.models.AdditionalServiceAttribute
import com.melledor.core.ui.category.AdditionalDriverActivity
import com.melledor.core.ui.category.ExtraContract
import com.melledor.core.ui.category.LuggageActivity
import com.melledor.core.ui.theme.F2GTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OptionalServicesActivity: Hilt_OptionalServicesActivity()  {
    /**
     * Holds the reservation flag, rental id, previous luggage count, service list and
     * continue-button visibility that the composable reads.
     */
    private val vm : OptionalServiceVM by viewModels()

    /**
     * Re-runs setup so that selections made in child activities show up on return, then refreshes
     * the stored luggage count.
     */
    override fun onResume() {
        super.onResume()
        setInitConfiguration()
        checkLuggage()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            F2GTheme {
                OptionalServices(
                    vm,
                    OptionalServicesCallbacks(
                        onBack = {
                            if (AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.size > 0) {
                                // Without this the activity keeps its default canceled result, so
                                // Contract.parseResult returns false.
                                setResult(RESULT_OK)
                            }
                            finish()

                        },
                        onContinue= {
                            if (AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.size > 0) {
                                setResult(RESULT_OK)
                            }
                            finish()

                        },
                        onNoAdditionalServices= {
                        },
                        onItemSelected = {
                                it -> setOptionalServiceSelected(it)
                        }), )
            }
        }
        // Fills the view model once the content is set; onResume repeats this on every return.
        setInitConfiguration()
    }

    /**
     * Intent extras are read first, then the catalogue is loaded, and the continue button is
     * evaluated last.
     */
    private fun setInitConfiguration(){
        getIntents()

        vm.setOptionalServices(AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY)
        setConfigContinueButton()

    }

    private fun getIntents() {
        // Missing extras default to false and -1.
        vm.setIsFromReserve(intent.getBooleanExtra("isFromReserve", false))
        vm.setRentalId(intent.getIntExtra("rentalId", -1))
    }

    private fun setConfigContinueButton(){
        val servicesMandatory =
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter {
                it.mandatory
            }
        // With an empty selection, isAllServicesSelected false and no mandatory service, the
        // button is hidden. A single mandatory service in the catalogue is enough to show it. The
        // == true check treats a null value as false.
        if (  (AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.size > 0  || vm.isAllServicesSelected.value ==true)  ||
            servicesMandatory.isNotEmpty()) {
            vm.setVisibleContinueButton(true)
        } else {
            vm.setVisibleContinueButton(false)
        }


    }


    fun setOptionalServiceSelected(service: AdditionalServiceAttribute){
        // Codes outside these four are ignored, so tapping such an item does nothing.
        when(service.type.code){
            "ADD"->{
               setAdditionalDrivers(service.maxNumber, service.id)
            }
            "LUS"->{
                setLuggage(service.maxNumber, service.id)
            }
            "HOD"->{
                // Outside a reservation always; otherwise only when optional and not yet selected
                if (vm.isFromReserve.value == false || !service.mandatory && checkIsDeliveryInAdditionalServices()) {
                    setDelivery(service.mandatory, service.id)
                }
            }
            "HOP"->{
                if (vm.isFromReserve.value == false || !service.mandatory && checkIsPickUpInAdditionalServices()) {
                    setPickUp(service.mandatory, service.id)
                }
            }
            else->{}
        }
    }


    /**
     * Stores numberPackages of the first selected entry with code LUS. It stores 0 when there is
     * no such entry or the count is null.
     */
    private fun checkLuggage() {
        val luggageSelected =
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED
                .filter { it.type?.code=="LUS" }
        vm.setOldLuggage(luggageSelected.getOrNull(0)?.numberPackages ?: 0)

    }
    /**
     * Returns true when no selected service has code HOD, including when the selection is empty.
     */
    private fun checkIsDeliveryInAdditionalServices(): Boolean {
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.forEach { additionalService ->
            if (additionalService.type?.code == "HOD") {
                return false
            }
        }
        return true
    }

    /**
     * Same check as the delivery version, but for code HOP.
     */
    private fun checkIsPickUpInAdditionalServices(): Boolean {
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.forEach { additionalService ->
            if (additionalService.type?.code == "HOP") {
                return false
            }
        }
        return true
    }
    /**
     * Started without awaiting a result; the updated selection is picked up in onResume.
     */
    private fun setAdditionalDrivers(maxDrivers: Int, code: Int) {
        val i = Intent(this, AdditionalDriverActivity::class.java)
        i.putExtra("maxDrivers", maxDrivers)
        i.putExtra("code", code)
        i.putExtra("isFromReserve", vm.isFromReserve.value)
        startActivity(i)
    }

    private fun setLuggage(maxPackages: Int, code: Int) {
        val i = Intent(this, LuggageActivity::class.java)
        i.putExtra("maxPackages", maxPackages)
        i.putExtra("code", code)
        i.putExtra("isFromReserve", vm.isFromReserve.value)
        // Sends the previously selected package count to LuggageActivity.
        i.putExtra("oldLuggage", vm.oldLuggage.value)
        startActivity(i)
    }

    /**
     * Delivery and pick-up open the same address activity and differ only in the isDelivery extra.
     */
    private fun setDelivery(isObligatory: Boolean, code: Int) {
        val i = Intent(this, AddressDeliveryAndPickUpActivity::class.java)
        i.putExtra("isObligatory", isObligatory)
        i.putExtra("code", code)
        i.putExtra("isFromReserve", vm.isFromReserve.value)
        i.putExtra("isDelivery", true)
        startActivity(i)
    }

    private fun setPickUp(isObligatory: Boolean, code: Int) {
        val i = Intent(this, AddressDeliveryAndPickUpActivity::class.java)
        i.putExtra("isObligatory", isObligatory)
        i.putExtra("code", code)
        i.putExtra("isFromReserve", vm.isFromReserve.value)
        i.putExtra("isDelivery", false)
        startActivity(i)
    }


    /**
     * Starts this activity with the reservation flag and rental id taken from ExtraContract.
     */
    class Contract : ActivityResultContract<ExtraContract, Boolean>() {
        override fun createIntent(context: Context, input: ExtraContract): Intent {
            return Intent(context, OptionalServicesActivity::class.java)
                .putExtra("isFromReserve", input.isFromReserve)
                .putExtra("rentalId", input.rentalId)

        }
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == RESULT_OK
        }
    }

}
