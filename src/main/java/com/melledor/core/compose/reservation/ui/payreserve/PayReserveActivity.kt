package com.melledor.core.compose.reservation.ui.payreserve

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.melledor.core.compose.reservation.viewmodel.PayReserveVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.CRMCONFIRMATION
import com.melledor.core.models.CRMPENDINGPAYMENT
import com.melledor.core.models.StageCRM
import com.melledor.core.ui.payment_methods.CreatePaymentMethodActivity
import com.melledor.core.ui.reservation.PayReservationCrmStageHandler
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.ui.reservation.ReserveDetailActivity
import com.melledor.core.ui.support.PolicyAndTermsDetailActivity
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.GenericUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.ResponseErrorPaymentStripe
import com.google.gson.Gson
import com.melledor.core.webservice.NOT_ACCEPTABLE
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Last step of a booking: shows the price of the booking as configured on the previous screens
 * (received under "reservation_price"), the user's payment methods of the booking's owner, and
 * creates the booking. A charge that needs the card's authentication is confirmed through Stripe
 * and then with the backend; a created booking opens its detail.
 */
@AndroidEntryPoint
class PayReserveActivity : Hilt_PayReserveActivity() {

    private val vm: PayReserveVM by viewModels()

    private var stageCRMObject: StageCRM? = null
    private var stripe: Stripe? = null

    /**
     * Id of the booking whose charge is waiting for the card's authentication or was declined.
     */
    private var reservationIdToConfirm: Int? = null

    private val createPaymentMethodLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A card added (or not) reloads the list; the pay button's request continues there.
            getUserPaymentMethods()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.takeIf { it.containsKey("reservationIdToConfirm") }?.let {
            reservationIdToConfirm = it.getInt("reservationIdToConfirm")
        }

        setContent {
            F2GTheme {
                PayReserve(
                    vm = vm,
                    callbacks = PayReserveCallbacks(
                        onBack = { finish() },
                        onCreatePaymentMethod = { goToCreatePaymentMethod() },
                        onSelectPaymentMethod = { setDefaultPayment(it) },
                        onTermsAndConditions = { goToTermsAndConditions() },
                        onCreateReserve = { createReservation() }
                    )
                )
            }
        }

        setIntents()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        reservationIdToConfirm?.let { outState.putInt("reservationIdToConfirm", it) }
    }

    @Suppress("DEPRECATION")
    private fun setIntents() {
        val reservationPriceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("reservation_price", ReservationPriceInfo::class.java)
        } else {
            intent.getSerializableExtra("reservation_price") as? ReservationPriceInfo
        }
        stageCRMObject = intent.getSerializableExtra("stageCRMObject") as? StageCRM

        reservationPriceInfo?.let {
            vm.setReservationInfo(it) { getPricesOfReserve() }
        }
        getUserPaymentMethods()

        stageCRMObject?.let { setCrmStage(CRMPENDINGPAYMENT, it) }
    }

    private fun ownerId(): Int = vm.reservationInfo.value?.ownerId ?: -1

    private fun getPricesOfReserve() {
        vm.getPricesOfReserve().observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> vm.setVisibleLoadingPrices(true)
                is ResultWrapper.Success -> {
                    vm.setReservationPrice(result.value)
                    vm.setVisibleLoadingPrices(false)
                }
                is ResultWrapper.Error -> {
                    vm.setVisibleLoadingPrices(false)
                    showError(result.error)
                }
            }
        }
    }

    private fun getUserPaymentMethods() {
        vm.getUserPaymentMethods(ownerId()).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> vm.setVisibleLoadingPaymentMethods(true)
                is ResultWrapper.Success -> {
                    val paymentMethods = ArrayList(result.value ?: listOf())
                    vm.setUserPaymentMethods(paymentMethods)
                    vm.setAlmostOnePaymentMethod(paymentMethods.isNotEmpty())
                    vm.setVisibleLoadingPaymentMethods(false)
                    // The pay button sent the user to add a card: with one now, the booking goes on.
                    if (vm.needToCreateReservation.value == true && paymentMethods.isNotEmpty()) {
                        vm.setNeedCreateReservation(false)
                        createReservation()
                    }
                }
                is ResultWrapper.Error -> {
                    vm.setVisibleLoadingPaymentMethods(false)
                    showError(result.error)
                }
            }
        }
    }

    private fun setDefaultPayment(cardId: String) {
        vm.setDefaultPayment(cardId, ownerId()).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> vm.setVisibleLoadingPaymentMethods(true)
                is ResultWrapper.Success -> getUserPaymentMethods()
                is ResultWrapper.Error -> {
                    vm.setVisibleLoadingPaymentMethods(false)
                    showError(result.error)
                }
            }
        }
    }

    private fun goToCreatePaymentMethod() {
        val intent = Intent(this, CreatePaymentMethodActivity::class.java)
        intent.putExtra("ownerId", ownerId())
        createPaymentMethodLauncher.launch(intent)
    }

    private fun goToTermsAndConditions() {
        val intent = Intent(this, PolicyAndTermsDetailActivity::class.java)
        intent.putExtra("type", "terms")
        startActivity(intent)
    }

    /**
     * A category id of -1 books the vehicle itself; any other books the category. A booking that a
     * declined charge left pending is paid again instead.
     */
    private fun createReservation() {
        val creation = reservationIdToConfirm?.let { vm.confirmReserve(it, "", true) }
            ?: if (vm.reservationInfo.value?.categoryId == -1) vm.createReservationVehicle()
            else vm.createCategoryReservation()
        creation.observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> vm.setVisibleLoadingButton(true)
                is ResultWrapper.Success -> reservationCreated(result.value)
                is ResultWrapper.Error -> setErrorCreatingReservation(result)
            }
        }
    }

    private fun setErrorCreatingReservation(error: ResultWrapper.Error) {
        // A 406 carries Stripe's answer for the booking's charge: an authentication to make on the
        // device, or a decline that is shown with its reason.
        val errorStripe = if (error.code == NOT_ACCEPTABLE) {
            try {
                Gson().fromJson(error.error, ResponseErrorPaymentStripe::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
        // Either way the booking stays pending: its id is kept for the confirmation or the next try.
        errorStripe?.id?.toIntOrNull()?.let { reservationIdToConfirm = it }
        if (errorStripe?.paymentIntentStatus == "authentication_required" &&
            errorStripe.clientSecret != null && errorStripe.paymentMethodId != null
        ) {
            stripe = Stripe(this, GenericUtil.getStripeKeyOfProject())
            stripe?.confirmPayment(
                this,
                ConfirmPaymentIntentParams.createWithPaymentMethodId(
                    errorStripe.paymentMethodId,
                    errorStripe.clientSecret
                )
            )
        } else {
            vm.setVisibleLoadingButton(false)
            showError(
                if (errorStripe != null) localized("errorWithPayment") + "\n" + (errorStripe.errorMessage ?: "")
                else error.error
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The card's authentication comes back from Stripe; a succeeded intent confirms the booking.
        // A Stripe client lost with the activity is made again only for a booking that waits for
        // its confirmation; any other result (the card screen's) has nothing to do here.
        val stripe = stripe ?: GenericUtil.getStripeKeyOfProject()
            .takeIf { reservationIdToConfirm != null && it.isNotBlank() }
            ?.let { key -> Stripe(this, key).also { stripe = it } } ?: return
        stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                if (result.intent.status == StripeIntent.Status.Succeeded) {
                    confirmReserve(result.intent.id)
                } else {
                    vm.setVisibleLoadingButton(false)
                    showError(localized("errorWithPayment"))
                }
            }

            override fun onError(e: Exception) {
                vm.setVisibleLoadingButton(false)
                showError(e.message)
            }
        })
    }

    private fun confirmReserve(paymentIntentId: String?) {
        val reservationId = reservationIdToConfirm ?: return
        vm.confirmReserve(reservationId, paymentIntentId ?: "", true).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> reservationCreated(result.value ?: reservationId)
                is ResultWrapper.Error -> {
                    vm.setVisibleLoadingButton(false)
                    showError(result.error)
                }
            }
        }
    }

    private fun reservationCreated(reservationId: Int?) {
        vm.setVisibleLoadingButton(false)
        stageCRMObject?.let { setCrmStage(CRMCONFIRMATION, it) }
        // The booking's detail opens in a task of its own: the configuration screens behind this
        // one are done, and going back from the detail leads to the main screen.
        val intent = Intent(this, ReserveDetailActivity::class.java)
        intent.putExtra("reservationId", reservationId ?: 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun setCrmStage(stage: String, stageCRM: StageCRM) {
        vm.setCrmStage(stage, stageCRM).observe(this) { PayReservationCrmStageHandler(stage)(it) }
    }

    /**
     * The screen's own error dialog shows the message, or the generic one.
     */
    private fun showError(message: String?) {
        vm.setMessageError(message ?: localized("errors.generic"))
        vm.setVisibleError(true)
    }
}
