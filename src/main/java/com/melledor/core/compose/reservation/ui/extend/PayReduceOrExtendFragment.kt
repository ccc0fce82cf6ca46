/*
 * Runs the sheet that changes a booking's return date. The creation arguments go into
 * ReduceOrExtendReserveVM, and the Compose content's callbacks lead back to this fragment's
 * methods. On view creation it fetches the price of an extension together with the payment
 * methods, or the price of a reduction. Confirming sends the change through the same view model. A
 * NOT_ACCEPTABLE error carrying Stripe's answer either starts the card's authentication, which is
 * then confirmed through ModifyReservationViewModel, or shows the decline. That failure sets
 * isExtensionToConfirm, which turns the next confirmation into a confirmation of the pending
 * extension.
 */
package com.melledor.core.compose.reservation.ui.extend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.melledor.core.compose.payments.viewmodel.ReduceOrExtendReserveVM
import com.melledor.core.compose.reservation.viewmodel.ModifyReservationViewModel
import com.melledor.core.databinding.PayReduceOrExtendFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.ui.payment_methods.CreatePaymentMethodActivity
import com.melledor.core.ui.theme.F2GTheme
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
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Payment sheet of a change of dates of a booking: shows what the new return date costs (extend)
 * or gives back (shorten), the payment methods when extending, and applies the change. Whoever
 * opens it hears through OnReduceOrExtendDismissListener whether the change went through.
 */
@AndroidEntryPoint
class PayReduceOrExtendFragment : Hilt_PayReduceOrExtendFragment() {

    /**
     * Told when the sheet closes: isError with the reason when the change could not be made.
     */
    interface OnReduceOrExtendDismissListener {
        /**
         * isError is false with an empty message when the user closes the sheet, and true with the
         * server's message, or the generic one, when a price check fails.
         */
        fun onReduceOrExtendDismiss(isError: Boolean, message: String)
    }

    private lateinit var binding: PayReduceOrExtendFragmentBinding
    /**
     * Served by Hilt's factory from the base class, while the Koin-backed view model below is
     * resolved by Koin's own delegate.
     */
    private val vm: ReduceOrExtendReserveVM by viewModels()
    private val modifyReservationViewModel: ModifyReservationViewModel by viewModel()

    private var onReduceOrExtendDismissListener: OnReduceOrExtendDismissListener? = null
    /**
     * Kept after confirmPayment so onActivityResult passes the authentication's result to the same
     * client; it stays null until authenticatePayment builds it.
     */
    private var stripe: Stripe? = null

    /**
     * True once the charge of the extension was declined or asked for authentication: the backend
     * keeps that extension pending until it is paid.
     */
    private var isExtensionToConfirm = false

    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires; whatever the card screen returns, the payment methods are reloaded.
     */
    private val createPaymentMethodLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            getUserPaymentMethods()
        }

    fun setOnReduceOrExtendDismiss(listener: OnReduceOrExtendDismissListener) {
        onReduceOrExtendDismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            vm.setReservationId(it.getInt(ARG_RESERVATION_ID))
            vm.setOwnerId(it.getInt(ARG_OWNER))
            vm.setDateStart(it.getLong(ARG_DATE_START))
            vm.setDateFinish(it.getLong(ARG_DATE_FINISH))
            vm.setTimeZone(it.getString(ARG_OWNER_TIME_ZONE) ?: "")
            // A missing flag counts as an extension.
            vm.setIsExtendReservation(it.getBoolean(ARG_IS_EXTEND_RESERVE, true))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PayReduceOrExtendFragmentBinding.inflate(inflater, container, false)
        binding.payModifiedReserveCompose.setContent {
            F2GTheme {
                // Every callback leads back to a method of this fragment, so each call's result is
                // observed against this fragment's view lifecycle.
                PayReduceOrExtendReserve(
                    vm = vm,
                    onDismiss = { closeSheet(false, "") },
                    callbacks = ReduceOrExtendCallbacks(
                        onCreatePaymentMethod = { goToCreatePaymentMethod() },
                        onSelectedPaymentMethod = { setDefaultPayment(it) },
                        onVisiblePin = { vm.setVisiblePIN(true) },
                        onConfirm = { confirmChange() }
                    )
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an extension loads the payment methods; a reduction only fetches its price.
        if (vm.isExtendReserve.value == true) {
            checkReservationExtension()
            getUserPaymentMethods()
        } else {
            checkReservationReduction()
        }
    }

    private fun checkReservationExtension() {
        // Observed with viewLifecycleOwner, so the observer is removed when the sheet's view is
        // destroyed.
        vm.checkReservationExtension().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> vm.setVisibleLoadingPrices(true)
                is ResultWrapper.Success -> {
                    // A success without a body leaves the previous prices as they were but still
                    // ends the loading state.
                    result.value?.let {
                        vm.setMessageReduceOrExtend(it.message)
                        vm.setFranchisePrice(it.franchisePrice)
                        vm.setReservationPrice(it.extensionPrice)
                        vm.setDiscountPrice(it.discount)
                        vm.setTotalPrice(it.totalPrice)
                    }
                    vm.setVisibleLoadingPrices(false)
                }
                // The new date can't be had (taken, or past what the booking allows): the sheet
                // closes and the caller shows why.
                is ResultWrapper.Error -> closeSheet(true, result.error ?: localized("errors.generic"))
            }
        }
    }

    private fun checkReservationReduction() {
        vm.checkReservationReduction().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> vm.setVisibleLoadingPrices(true)
                is ResultWrapper.Success -> {
                    result.value?.let {
                        vm.setMessageReduceOrExtend(it.message)
                        // A reduction sets no franchise, discount or extension price: its
                        // reduction price alone fills the total.
                        vm.setTotalPrice(it.reductionPrice)
                    }
                    vm.setVisibleLoadingPrices(false)
                }
                is ResultWrapper.Error -> closeSheet(true, result.error ?: localized("errors.generic"))
            }
        }
    }

    private fun getUserPaymentMethods() {
        vm.getUserPaymentMethods().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> vm.setVisibleLoadingPaymentMethods(true)
                is ResultWrapper.Success -> {
                    // A success without a list shows an empty list rather than keeping the
                    // previous one.
                    vm.setPaymentMethods(ArrayList(result.value ?: listOf()))
                    vm.setVisibleLoadingPaymentMethods(false)
                }
                is ResultWrapper.Error -> {
                    vm.setVisibleLoadingPaymentMethods(false)
                    // Unlike a failed price check, a failure here keeps the sheet open and only
                    // shows the alert.
                    vm.setVisibleErrorPaymentAlert(true, result.error ?: localized("errors.generic"))
                }
            }
        }
    }

    private fun setDefaultPayment(cardId: String) {
        vm.setDefaultPayment(cardId).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> vm.setVisibleLoadingPaymentMethods(true)
                is ResultWrapper.Success -> getUserPaymentMethods()
                is ResultWrapper.Error -> {
                    vm.setVisibleLoadingPaymentMethods(false)
                    vm.setVisibleErrorPaymentAlert(true, result.error ?: localized("errors.generic"))
                }
            }
        }
    }

    private fun goToCreatePaymentMethod() {
        val intent = Intent(requireContext(), CreatePaymentMethodActivity::class.java)
        // -1 is sent when the view model holds no owner id.
        intent.putExtra("ownerId", vm.ownerId.value ?: -1)
        createPaymentMethodLauncher.launch(intent)
    }

    /**
     * The extend flag is read when the user confirms, so the call follows the arguments set in
     * onCreate. On success the message received with the price check is shown.
     */
    private fun confirmChange() {
        // An extension that a declined charge left pending is paid again instead of asked anew.
        if (isExtensionToConfirm) {
            // Loading is switched on by hand because confirmExtendedReserve reports through
            // callbacks, with no Loading state.
            vm.setVisibleLoading(true)
            return confirmExtendedReserve("")
        }
        val change = if (vm.isExtendReserve.value == true) vm.extendReservation() else vm.reduceReservation()
        change.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> vm.setVisibleLoading(true)
                is ResultWrapper.Success -> {
                    vm.setVisibleLoading(false)
                    // Success only shows the alert; the sheet stays open and the listener is not
                    // told here.
                    vm.setVisibleSuccessPaymentAlert(true, vm.messageReduceOrExtend.value ?: "")
                }
                is ResultWrapper.Error -> setErrorOfChange(result)
            }
        }
    }

    private fun setErrorOfChange(error: ResultWrapper.Error) {
        // A 406 of an extension carries Stripe's answer for the charge of the difference: an
        // authentication to make on the device, or a decline shown with its reason.
        val errorStripe = if (error.code == NOT_ACCEPTABLE) {
            try {
                // A body that is not Stripe's JSON makes the catch return null, and the error is
                // then shown as plain text.
                Gson().fromJson(error.error, ResponseErrorPaymentStripe::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
        // Either way the extension stays pending: the confirmation or the next try pays it.
        if (errorStripe?.id != null) isExtensionToConfirm = true
        // Authentication needs both the client secret and the payment method; without either, the
        // error falls through to the alert.
        if (errorStripe?.paymentIntentStatus == "authentication_required" &&
            errorStripe.clientSecret != null && errorStripe.paymentMethodId != null
        ) {
            authenticatePayment(errorStripe.paymentMethodId, errorStripe.clientSecret)
        } else {
            vm.setVisibleLoading(false)
            // With Stripe's answer parsed, the payment error comes first and Stripe's reason on
            // the next line; otherwise the server's text, or the generic message, is shown.
            vm.setVisibleErrorPaymentAlert(
                true,
                if (errorStripe != null) localized("errorWithPayment") + "\n" + (errorStripe.errorMessage ?: "")
                else error.error ?: localized("errors.generic")
            )
        }
    }

    private fun authenticatePayment(paymentMethodId: String, clientSecret: String) {
        // The publishable key is fetched from the server on each authentication. Loading is
        // ignored because the loading state is already on from the confirmation.
        vm.getStripeKey().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    val key = result.value?.publicKey
                    if (key.isNullOrBlank()) {
                        vm.setVisibleLoading(false)
                        vm.setVisibleErrorPaymentAlert(true, localized("errorWithPayment"))
                    } else {
                        // The client is kept in the field so that the result of confirmPayment,
                        // started from this fragment, can be handed to it in onActivityResult.
                        stripe = Stripe(requireContext(), key)
                        stripe?.confirmPayment(
                            this,
                            ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret)
                        )
                    }
                }
                is ResultWrapper.Error -> {
                    vm.setVisibleLoading(false)
                    vm.setVisibleErrorPaymentAlert(true, result.error ?: localized("errors.generic"))
                }
                else -> {}
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The card's authentication comes back from Stripe; a succeeded intent confirms the
        // extension with the backend.
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                // Only a Succeeded status confirms the extension; any other status ends in the
                // payment error alert.
                if (result.intent.status == StripeIntent.Status.Succeeded) {
                    confirmExtendedReserve(result.intent.id ?: "")
                } else {
                    vm.setVisibleLoading(false)
                    vm.setVisibleErrorPaymentAlert(true, localized("errorWithPayment"))
                }
            }

            override fun onError(e: Exception) {
                vm.setVisibleLoading(false)
                vm.setVisibleErrorPaymentAlert(true, e.message ?: localized("errorWithPayment"))
            }
        })
    }

    private fun confirmExtendedReserve(paymentIntentId: String) {
        // The result comes through the two callbacks rather than a LiveData, so each callback
        // switches loading off itself.
        modifyReservationViewModel.confirmExtendedReserve(
            vm.reservationId.value ?: 0,
            paymentIntentId,
            true,
            onSuccess = {
                vm.setVisibleLoading(false)
                vm.setVisibleSuccessPaymentAlert(true, vm.messageReduceOrExtend.value ?: "")
            },
            // A new decline comes back as the extension's did: Stripe's answer in a 406.
            onError = { setErrorOfChange(ResultWrapper.Error(NOT_ACCEPTABLE, it)) }
        )
    }

    /**
     * The listener is told before dismiss, so it learns the outcome while the sheet closes; with
     * no listener set, the sheet just closes.
     */
    private fun closeSheet(isError: Boolean, message: String) {
        onReduceOrExtendDismissListener?.onReduceOrExtendDismiss(isError, message)
        dismiss()
    }

    companion object {
        /**
         * These keys are shared by newInstance and onCreate; renaming one side alone would leave
         * onCreate reading defaults.
         */
        private const val ARG_RESERVATION_ID = "reservationId"
        private const val ARG_OWNER = "owner"
        private const val ARG_DATE_START = "dateStart"
        private const val ARG_DATE_FINISH = "dateFinish"
        private const val ARG_OWNER_TIME_ZONE = "ownerTimeZone"
        private const val ARG_IS_EXTEND_RESERVE = "isExtendReserve"

        @JvmStatic
        fun newInstance(
            reservationId: Int,
            owner: Int,
            dateStart: Long,
            dateFinish: Long,
            ownerTimeZone: String,
            isExtendReserve: Boolean
        ): PayReduceOrExtendFragment {
            val fragment = PayReduceOrExtendFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_RESERVATION_ID, reservationId)
                putInt(ARG_OWNER, owner)
                putLong(ARG_DATE_START, dateStart)
                putLong(ARG_DATE_FINISH, dateFinish)
                putString(ARG_OWNER_TIME_ZONE, ownerTimeZone)
                putBoolean(ARG_IS_EXTEND_RESERVE, isExtendReserve)
            }
            return fragment
        }
    }
}
