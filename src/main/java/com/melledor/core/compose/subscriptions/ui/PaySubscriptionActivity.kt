/*
 * Runs the payment step of a subscription through PaySubscriptionViewModel, which the Compose page
 * renders and which calls back into this activity through PaySubscriptionCallbacks. onCreate reads
 * the price info and CRM stage from the intent, then loads the price and the owner's payment
 * methods. Starting the subscription sends the stored request with the entered PIN. A 406 answer
 * is parsed as a Stripe error: it leads either to on-device card authentication, whose outcome
 * reaches confirmReserve through onActivityResult, or to an error with the CRM stage set to
 * pending payment. onActivityResult also receives the result of adding a card, told apart by its
 * request code.
 */
package com.melledor.core.compose.subscriptions.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.melledor.core.R
import com.melledor.core.compose.subscriptions.ui.pages.PaySubscription
import com.melledor.core.compose.subscriptions.ui.pages.PaySubscriptionCallbacks
import com.melledor.core.compose.subscriptions.viewmodel.PaySubscriptionViewModel
import com.melledor.core.databinding.PaySubscriptionActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.CRMCONFIRMATION
import com.melledor.core.models.CRMPENDINGPAYMENT
import com.melledor.core.models.StageCRM
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.payment_methods.CreatePaymentMethodActivity
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.ui.support.PolicyAndTermsDetailActivity
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.payment.PaymentMethodsViewModel
import com.melledor.core.webservice.NOT_ACCEPTABLE
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.ResponseErrorPaymentStripe
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import dagger.hilt.android.AndroidEntryPoint
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Last step of a subscription: its prices, the payment method and the terms; starting it creates
 * the subscription and charges the first payment. A declined charge leaves the subscription
 * pending of payment.
 */
@AndroidEntryPoint
class PaySubscriptionActivity : Hilt_PaySubscriptionActivity() {

    companion object {
        /**
         * Request code of the add-card screen; any other code reaching onActivityResult is handed
         * to Stripe.
         */
        private const val CREATE_PAYMENT_METHOD_REQUEST = 13
    }

    private val paySubscriptionViewModel: PaySubscriptionViewModel by viewModels()
    /**
     * Obtained through Koin's viewModel() delegate, unlike the Hilt-provided view model above.
     */
    private val paymentMethodsViewModel: PaymentMethodsViewModel by viewModel()
    private lateinit var binding: PaySubscriptionActivityBinding
    /**
     * Null when the intent has no stage; setCrmStage then does nothing.
     */
    private var stageCRMObject: StageCRM? = null
    /**
     * Created only when a payment needs authentication; onActivityResult forwards non-card results
     * to it only while it exists.
     */
    private var stripe: Stripe? = null
    /**
     * The subscription id from a 406 body, or 0 when the body has none or it is not a number;
     * confirmReserve sends it back to the server.
     */
    private var subscriptionCreatedId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaySubscriptionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.paySubscriptionCompose.setContent {
            F2GTheme {
                PaySubscription(
                    paySubscriptionViewModel,
                    PaySubscriptionCallbacks(
                        onBack = { finish() },
                        onCreatePaymentMethod = { goToCreatePaymentMethod() },
                        onSelectedPaymentMethod = { setDefaultPayment(it) },
                        onTermsAndConditions = { goToTermsAndConditions() },
                        onCreateSubscription = { createSubscription() }
                    )
                )
            }
        }
        // The intent is read first because ownerId() takes the owner from the price info it
        // stores; without it, the stored preference owner is used.
        getIntents()
        getPriceOfSubscription()
        getPaymentMethods()
    }

    private fun getIntents() {
        // From Android 13 the typed overload is used; older versions cast with as?, which yields
        // null for a missing or mismatched extra.
        val reservationPriceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("reservationPriceInfo", ReservationPriceInfo::class.java)
        } else {
            intent.getSerializableExtra("reservationPriceInfo") as? ReservationPriceInfo
        }
        stageCRMObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("stageCRMObject", StageCRM::class.java)
        } else {
            intent.getSerializableExtra("stageCRMObject") as? StageCRM
        }
        // The id and the request to create are taken from the info, so it goes first.
        paySubscriptionViewModel.setProcessSubscriptionInfo(reservationPriceInfo)
        paySubscriptionViewModel.setSubscriptionId()
        paySubscriptionViewModel.setSubscriptionToCreate()
    }

    /**
     * The owner of the price info, falling back to the owner kept in preferences when no info is
     * set.
     */
    private fun ownerId(): Int =
        paySubscriptionViewModel.processSubscriptionInfo.value?.idOwner ?: AppPreferenceManager().owner

    private fun getPriceOfSubscription() {
        paySubscriptionViewModel.getPriceOfProcessSubscription().observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> paySubscriptionViewModel.setLoadingVisible(true)
                is ResultWrapper.Success -> {
                    paySubscriptionViewModel.setLoadingVisible(false)
                    paySubscriptionViewModel.setSubscriptionPrice(result.value)
                }
                is ResultWrapper.Error -> {
                    paySubscriptionViewModel.setLoadingVisible(false)
                    showError(result.error)
                }
                // A null value still hides the loading indicator, so the page is never left
                // spinning.
                null -> paySubscriptionViewModel.setLoadingVisible(false)
            }
        }
    }

    private fun getPaymentMethods() {
        paymentMethodsViewModel.getUserPaymentMethods(ownerId()).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> paySubscriptionViewModel.setVisibleLoadingPaymentMethods(true)
                is ResultWrapper.Success -> {
                    paySubscriptionViewModel.setVisibleLoadingPaymentMethods(false)
                    // A null list becomes empty, so the page always receives a list; for example,
                    // no cards sets the at-least-one flag to false.
                    val methods = ArrayList(result.value ?: listOf())
                    paySubscriptionViewModel.setPaymentMethods(methods)
                    paySubscriptionViewModel.setAlmostOnePaymentMethod(methods.isNotEmpty())
                    // A card added from the start button goes straight on to the subscription.
                    if (methods.isNotEmpty() && paySubscriptionViewModel.needToCreateReservation.value == true) {
                        // The flag is cleared before continuing, so a later refresh of the list
                        // cannot start a second subscription.
                        paySubscriptionViewModel.setNeedCreateReservation(false)
                        // When PIN entry is enabled, the PIN field is shown and creation waits for
                        // the user; otherwise it starts at once.
                        if (AppPreferenceManager().pinIsAvailable) paySubscriptionViewModel.setVisiblePIN(true)
                        else createSubscription()
                    }
                }
                is ResultWrapper.Error -> {
                    paySubscriptionViewModel.setVisibleLoadingPaymentMethods(false)
                    // On failure the list is cleared and the page is told no method exists.
                    paySubscriptionViewModel.setPaymentMethods(null)
                    paySubscriptionViewModel.setAlmostOnePaymentMethod(false)
                }
            }
        }
    }

    private fun setDefaultPayment(cardId: String) {
        // On success the whole list is reloaded so the new default shows; loading states are
        // ignored.
        paymentMethodsViewModel.setDefaultPayment(cardId, ownerId()).observe(this) { result ->
            when (result) {
                is ResultWrapper.Success -> getPaymentMethods()
                is ResultWrapper.Error -> showError(result.error)
                else -> {}
            }
        }
    }

    private fun goToCreatePaymentMethod() {
        val intent = Intent(this, CreatePaymentMethodActivity::class.java)
        intent.putExtra("ownerId", ownerId())
        // The result comes back through onActivityResult under CREATE_PAYMENT_METHOD_REQUEST.
        startActivityForResult(intent, CREATE_PAYMENT_METHOD_REQUEST)
    }

    private fun goToTermsAndConditions() {
        val intent = Intent(this, PolicyAndTermsDetailActivity::class.java)
        intent.putExtra("type", "terms")
        startActivity(intent)
    }

    private fun createSubscription() {
        // Without a prepared request this returns silently and the button never starts loading.
        val subscriptionToCreate = paySubscriptionViewModel.subscriptionToCreate.value ?: return
        // The PIN is set on the request just before sending, so one typed after the screen opened
        // is included.
        subscriptionToCreate.pin = paySubscriptionViewModel.pin.value
        paySubscriptionViewModel.setVisibleLoadingButton(true)
        // A missing category becomes 0. The loading button stays on until success, a failure
        // branch, or the authentication outcome turns it off.
        paySubscriptionViewModel.createSubscriptionReservation(
            paySubscriptionViewModel.processSubscriptionInfo.value?.categoryId ?: 0,
            subscriptionToCreate
        ).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> subscriptionCreated(result.value ?: 0)
                is ResultWrapper.Error -> creationFailed(result)
            }
        }
    }

    /**
     * A 406 carries Stripe's answer: a card authentication to make on the device, or a decline
     * that leaves the subscription created with its payment pending.
     */
    private fun creationFailed(error: ResultWrapper.Error) {
        // Only a 406 body is read as a Stripe error; for any other code, or a body Gson cannot
        // parse, errorStripe is null and the raw error text is shown.
        val errorStripe = if (error.code == NOT_ACCEPTABLE) {
            try {
                Gson().fromJson(error.error, ResponseErrorPaymentStripe::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
        subscriptionCreatedId = errorStripe?.id?.toIntOrNull() ?: 0
        // Example: a 406 with status "authentication_required", a client secret and a payment
        // method id goes to authentication and returns with the button still loading.
        if (errorStripe?.paymentIntentStatus == "authentication_required"
            && errorStripe.clientSecret != null && errorStripe.paymentMethodId != null) {
            authenticatePayment(errorStripe.paymentMethodId, errorStripe.clientSecret)
            return
        }
        paySubscriptionViewModel.setVisibleLoadingButton(false)
        // Only a Stripe decline marks the CRM stage as pending payment; other errors leave the
        // stage alone.
        if (errorStripe != null) setCrmStage(CRMPENDINGPAYMENT)
        // For a Stripe error the message is the localized payment error, a line break, then
        // Stripe's own message, or nothing after the break if Stripe sent none.
        val message = if (errorStripe != null) localized("errorWithPayment") + "\n" + (errorStripe.errorMessage ?: "") else error.error
        paySubscriptionViewModel.setMessageError(message ?: "")
        paySubscriptionViewModel.setVisibleError(true)
        showError(message)
    }

    private fun authenticatePayment(paymentMethodId: String, clientSecret: String) {
        // Stripe needs the owner's public key before it can confirm; a blank key ends the attempt
        // with the payment error.
        paymentMethodsViewModel.getStripeKey(ownerId()).observe(this) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    val key = result.value?.publicKey
                    if (key.isNullOrBlank()) {
                        paySubscriptionViewModel.setVisibleLoadingButton(false)
                        showError(localized("errorWithPayment"))
                    } else {
                        stripe = Stripe(this, key)
                        // Stripe runs the authentication and returns its outcome to
                        // onActivityResult, which hands it to stripe.onPaymentResult.
                        stripe?.confirmPayment(this, ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret))
                    }
                }
                is ResultWrapper.Error -> {
                    paySubscriptionViewModel.setVisibleLoadingButton(false)
                    showError(result.error)
                }
                else -> {}
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A card-creation result is handled here and never reaches Stripe; the list is reloaded
        // only on RESULT_OK.
        if (requestCode == CREATE_PAYMENT_METHOD_REQUEST) {
            if (resultCode == RESULT_OK) getPaymentMethods()
            return
        }
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                // The server confirms the subscription with the authenticated payment, or drops it.
                confirmReserve(result.intent.id ?: "", result.intent.status == StripeIntent.Status.Succeeded)
            }

            override fun onError(e: Exception) {
                // A Stripe failure is still reported to the server, with an empty intent id and
                // accept false.
                confirmReserve("", false)
            }
        })
    }

    private fun confirmReserve(paymentIntentId: String, accept: Boolean) {
        paySubscriptionViewModel.confirmReserve(subscriptionCreatedId, paymentIntentId, accept).observe(this) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    // With accept true, the server's id is used, or the id from the 406 when the
                    // server returns none.
                    if (accept) subscriptionCreated(result.value ?: subscriptionCreatedId)
                    else {
                        // A refused authentication ends with the payment error even when the
                        // server call itself succeeds.
                        paySubscriptionViewModel.setVisibleLoadingButton(false)
                        showError(localized("errorWithPayment"))
                    }
                }
                is ResultWrapper.Error -> {
                    paySubscriptionViewModel.setVisibleLoadingButton(false)
                    showError(result.error)
                }
                else -> {}
            }
        }
    }

    private fun setCrmStage(stage: String) {
        val stageBody = stageCRMObject ?: return
        // The stage is sent only when a stage object came with the intent and the CRM setting is
        // on; the result goes to CrmStageErrorLogger.
        if (AppPreferenceManager().getCrmActivated())
            paySubscriptionViewModel.setCrmStage(stage, stageBody).observe(this) { CrmStageErrorLogger(it) }
    }

    private fun subscriptionCreated(id: Int) {
        paySubscriptionViewModel.setVisibleLoadingButton(false)
        // The CRM stage is set to confirmation before leaving, while this activity can still
        // observe that call.
        setCrmStage(CRMCONFIRMATION)
        val intent = Intent(this, SubscriptionCreatedActivity::class.java)
        intent.putExtra("isSubscriptionCreated", true)
        intent.putExtra("id", id)
        // The flag clears activities above an existing instance of the target, and finish()
        // removes this screen, so Back does not return to the payment.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun showError(error: String?) {
        val builder = MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)
        with(MaterialDialog) {
            // A null or blank error falls back to the generic localized text; accepting the dialog
            // also hides the error on the page.
            builder.message(if (error.isNullOrBlank()) localized("errors.generic") else error)
            builder.positiveButton(StyleUtil.ACCEPT) { paySubscriptionViewModel.setVisibleError(false) }
        }
        builder.create().show()
    }
}
