/*
 * Loads the user's payment methods into the activity. A progress dialog shows while loading. On
 * success the list is stored and paymentOk is set from whether it has entries. On failure the
 * error text appears in a snackbar.
 */
package com.melledor.core.ui.travel

import com.melledor.core.models.PaymentMethod
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.snackbar.Snackbar

internal class PaymentMethodsCallback(
    private val progressDialog: ProgressDialogFragment,
    private val context: FinishTravelActivity
) : (ResultWrapper<List<PaymentMethod>>) -> Unit {

    override fun invoke(wrapper: ResultWrapper<List<PaymentMethod>>) {
        when (wrapper) {
            is ResultWrapper.Loading -> {
                progressDialog.showNotCancelable(context.supportFragmentManager, "ProgressDialogFragment")
            }
            is ResultWrapper.Success -> {
                progressDialog.dismiss()
                // The value is cast to ArrayList, so the result must be an ArrayList or null for
                // this cast to pass.
                context.myPaymentsList = wrapper.value as ArrayList<PaymentMethod>?
                if (!context.myPaymentsList.isNullOrEmpty()) {
                    context.binding.paymentOk = true
                    // The payment method list is built only when at least one method exists.
                    context.setListPaymentMethods()
                }
                else context.binding.paymentOk = false
            }
            is ResultWrapper.Error -> {
                progressDialog.dismiss()
                Snackbar.make(context.binding.root, wrapper.error.toString(), Snackbar.LENGTH_SHORT).show()

            }
        }
    }
}
