/*
 * Drives the screen setup once the vehicle is fetched. Loading shows a progress dialog and a
 * loading state for the vehicle section. Success replaces that state with the section and runs the
 * activity's setup steps in sequence. Errors only hide the progress and the loading state.
 */
package com.melledor.core.ui.travel

import com.melledor.core.models.Vehicle
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.webservice.ResultWrapper

internal class VehicleCallback(
    private val progressDialogFragment: ProgressDialogFragment,
    private val context: FinishTravelActivity
) : (ResultWrapper<Vehicle>) -> Unit {

    override fun invoke(resultWrapper: ResultWrapper<Vehicle>) {

        when (resultWrapper) {
            is ResultWrapper.Loading -> {
                progressDialogFragment.showNotCancelable(
                    context.supportFragmentManager,
                    "FinishTravel"
                )
                context.showLoadingInfoVehicle()
            }
            is ResultWrapper.Success -> {
                progressDialogFragment.dismiss()
                context.hideLoadingInfoVehicle()
                context.showSectionInfoVehicle()
                context.setVehicleVars(resultWrapper)
                context.setVehicleSurvey(resultWrapper.value)
                // The owner id falls back to 0 when the vehicle or its owner is missing.
                context.getUserPaymentMethods((resultWrapper.value?.owner?.id) ?: 0)
                context.initProcess()
                context.getValidationList()
                // Free-floating texts are switched on only when the reserve type code is "FRE".
                context.setFreeFloatingTexts(resultWrapper.value?.reserveType?.code == "FRE", resultWrapper.value?.freeFloatingTravelPrice)
                // A missing unlock type is stored as an empty string.
                context.typeDeviceVehicle = context.vehicle?.deviceUnlockType ?: ""
                context.setCloseOrValidationList()
                context.setNeedCharging()
                context.binding.fuelLevelTextView.text = context.vehicle?.petrol?.levelStringResource
                // A missing electronic flag, or a null vehicle, is treated as electronic.
                context.customizeRowsByVehicle(resultWrapper.value?.electronic ?: true)
                context.setClickListenersByVehicle()
                context.setClickListeners()

                // Promotions are applied only when a vehicle was returned, while the steps above
                // still run with a null value.
                resultWrapper.value?.let {
                    context.setPromotionsToFreeFloating(resultWrapper, it)
                }
            }
            is ResultWrapper.Error -> {
                progressDialogFragment.dismiss()
                context.hideLoadingInfoVehicle()
            }
        }
    }
}
