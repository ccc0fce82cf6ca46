package com.melledor.core.ui.payment_methods

import android.content.Intent
import androidx.activity.ComponentActivity
import com.stripe.android.ApiResultCallback
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stripe's side of a card confirmation in tests. Stripe is a billing service that no server here
 * answers: by default the card comes back unconfirmed; a test sets [confirms] to have it confirmed.
 * Stripe's own confirmation screen is a started activity whose result comes back to the screen.
 */
@Implements(Stripe::class)
class ShadowStripe {

    companion object {
        const val SETUP_REQUEST_CODE = 50001
        var confirms = false
        var paymentMethodId = "pm_standin_visa_1881"

        private fun setupIntent(status: StripeIntent.Status): SetupIntent {
            val constructor = SetupIntent::class.java.constructors.first { it.parameterCount == 17 }
            return constructor.newInstance(
                "seti_standin", null, System.currentTimeMillis() / 1000, "ES", "seti_standin_secret", null, false,
                null, if (status == StripeIntent.Status.Succeeded) paymentMethodId else null, listOf("card"), status,
                null, null, emptyList<String>(), emptyList<String>(), null, null
            ) as SetupIntent
        }

        private fun result(intent: SetupIntent): SetupIntentResult {
            val constructor = SetupIntentResult::class.java.constructors.first { it.parameterCount == 3 }
            return constructor.newInstance(intent, if (intent.status == StripeIntent.Status.Succeeded) 1 else 2, null) as SetupIntentResult
        }
    }

    @Implementation
    fun confirmSetupIntent(activity: ComponentActivity, params: ConfirmSetupIntentParams, idempotencyKey: String?) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(Intent("com.stripe.android.CONFIRM_SETUP_INTENT"), SETUP_REQUEST_CODE)
    }

    @Implementation
    fun onSetupResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<SetupIntentResult>): Boolean {
        if (requestCode != SETUP_REQUEST_CODE) return false
        callback.onSuccess(result(setupIntent(if (confirms) StripeIntent.Status.Succeeded else StripeIntent.Status.RequiresPaymentMethod)))
        return true
    }
}
