/*
 * Shows a bottom sheet that settles one pending payment. The arguments go into PayPaymentVM, the
 * composable reads its LiveData, and user actions come back through callbacks to the fragment's
 * methods. Paying calls the backend first. A 406 reply read as Stripe's answer can lead to
 * authenticatePayment, which fetches the owner's public key and hands the card check to Stripe;
 * Stripe's result returns through onActivityResult to confirmUnpaidPayment. Success ends in paid,
 * and error results end in showError; the owner id read from the arguments, with -1 as its
 * default, scopes every backend call except paying and confirming.
 */
package com.melledor.core.compose.payments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.melledor.core.R
import com.melledor.core.compose.components.PaymentsMethodsHorizontal
import com.melledor.core.compose.payments.viewmodel.PayPaymentVM
import com.melledor.core.compose.reservation.ui.AddPaymentMethodHeader
import com.melledor.core.databinding.PayPendingFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.Payment
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.payment_methods.CreatePaymentMethodActivity
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.StyleUtil
import com.melledor.core.webservice.NOT_ACCEPTABLE
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.ResponseErrorPaymentStripe
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.MessageFormat
import java.util.Locale

/**
 * Bundle key that newInstance writes the Payment under and onCreate reads it back from.
 */
private const val ARG_PAYMENT = "payment"

/**
 * Bottom sheet that pays one pending payment with the user's default method of the payment's owner.
 * A charge that needs the card's authentication goes through Stripe and is then confirmed.
 */
class PayPendingFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Lets onActivityResult tell the card-creation screen's result apart from Stripe's
         * authentication result.
         */
        private const val CREATE_PAYMENT_METHOD_REQUEST = 13

        @JvmStatic
        fun newInstance(payment: Payment, ownerId: Int): PayPendingFragment {
            // The payment goes in as a Serializable, so Payment must be Serializable; the owner id
            // has its own "ownerId" key, which onCreate reads with -1 as the default.
            return PayPendingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PAYMENT, payment)
                    putInt("ownerId", ownerId)
                }
            }
        }
    }

    /**
     * Called by paid with the settled payment's id, before the sheet dismisses itself.
     */
    interface PaymentPaidListener {
        fun paidPayment(id: Int)
    }

    private lateinit var binding: PayPendingFragmentBinding
    private val payPaymentVM: PayPaymentVM by viewModel()
    private var paymentPaidListener: PaymentPaidListener? = null
    /**
     * Created only in authenticatePayment and kept so that onActivityResult can read Stripe's
     * result from the same instance; while it is null, any result other than card creation is
     * ignored.
     */
    private var stripe: Stripe? = null

    fun setOnPaymentPaidListener(listener: PaymentPaidListener) {
        paymentPaidListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Android 13 adds the typed getSerializable overload; older versions cast instead, and
            // as? yields null if the stored value is not a Payment.
            val payment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_PAYMENT, Payment::class.java)
            } else {
                it.getSerializable(ARG_PAYMENT) as? Payment
            }
            // The payment is stored even when null, but its id is set only for a non-null payment,
            // so payPendingPayment and confirmUnpaidPayment return early when there is none.
            payPaymentVM.setPayment(payment)
            payment?.let { p -> payPaymentVM.setPaymentId(p.id) }
            payPaymentVM.setOwnerId(it.getInt("ownerId", -1))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayPendingFragmentBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout observe LiveData for as long as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The composable receives fragment methods as callbacks, not the fragment itself, so every
        // backend call and dialog stays here.
        binding.payPendingCompose.setContent {
            F2GTheme {
                PayPendingPayment(
                    payPaymentVM,
                    PayPendingPaymentCallbacks(
                        onCreatePaymentMethod = { goToCreatePaymentMethod() },
                        onSelectPaymentMethod = { setDefaultPayment(it) },
                        onPayPendingPayment = { payPendingPayment() }
                    )
                )
            }
        }
        getUserPaymentMethods()
    }

    /**
     * Returns -1 when the VM holds no owner id, the same default onCreate uses.
     */
    private fun ownerId(): Int = payPaymentVM.ownerId.value ?: -1

    /**
     * Each call attaches a new observer tied to the view's lifecycle; the loading flag switches
     * the composable between the skeleton bar and the method list.
     */
    private fun getUserPaymentMethods() {
        payPaymentVM.getUserPaymentMethods(ownerId()).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> payPaymentVM.setVisibleLoadingPaymentMethods(true)
                is ResultWrapper.Success -> {
                    payPaymentVM.setVisibleLoadingPaymentMethods(false)
                    // A null list becomes an empty one, copied into a new ArrayList.
                    payPaymentVM.setPaymentMethods(ArrayList(result.value ?: listOf()))
                }
                is ResultWrapper.Error -> {
                    payPaymentVM.setVisibleLoadingPaymentMethods(false)
                    showError(result.error)
                }
            }
        }
    }

    /**
     * Picking a card makes it the owner's default; on success the list is reloaded so the row
     * shows what the server now holds, and Loading changes nothing on screen.
     */
    private fun setDefaultPayment(cardId: String) {
        payPaymentVM.setDefaultPayment(cardId, ownerId()).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> getUserPaymentMethods()
                is ResultWrapper.Error -> showError(result.error)
            }
        }
    }

    private fun goToCreatePaymentMethod() {
        val intent = Intent(requireContext(), CreatePaymentMethodActivity::class.java)
        intent.putExtra("ownerId", ownerId())
        // Because the fragment starts the activity, the result comes back to this fragment's
        // onActivityResult with the same request code.
        startActivityForResult(intent, CREATE_PAYMENT_METHOD_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Card-creation results return here so they never reach Stripe; a cancelled creation
        // returns without reloading.
        if (requestCode == CREATE_PAYMENT_METHOD_REQUEST) {
            if (resultCode == android.app.Activity.RESULT_OK) getUserPaymentMethods()
            return
        }
        // The card's authentication result comes back from Stripe; a confirmed intent settles the payment.
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                // Only a Succeeded intent is confirmed with the backend; any other status after
                // the check, such as one that still needs a payment method, is shown as an error.
                if (result.intent.status == StripeIntent.Status.Succeeded) {
                    confirmUnpaidPayment(result.intent.id)
                } else {
                    payPaymentVM.setVisibleLoading(false)
                    showError(localized("errorWithPayment"))
                }
            }

            override fun onError(e: Exception) {
                payPaymentVM.setVisibleLoading(false)
                showError(e.message)
            }
        })
    }

    private fun payPendingPayment() {
        // Without a payment id nothing happens and the loading state stays off.
        val paymentId = payPaymentVM.paymentId.value ?: return
        // Loading stays on through the backend call, the optional Stripe check and the
        // confirmation; each way out of that chain turns it off again.
        payPaymentVM.setVisibleLoading(true)
        payPaymentVM.payPendingPayment(paymentId).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> paid(paymentId)
                is ResultWrapper.Error -> {
                    // A 406 carries Stripe's answer: an authentication to make on the device or a decline.
                    val errorStripe = if (result.code == NOT_ACCEPTABLE) {
                        // A body that is not valid JSON gives null, so it is handled like any
                        // non-Stripe error and its raw text is shown.
                        try {
                            Gson().fromJson(result.error, ResponseErrorPaymentStripe::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                    // All three values are needed before authenticating; for example, status
                    // "authentication_required" with a null clientSecret falls to the else branch
                    // and shows "errorWithPayment" followed by Stripe's message, or by nothing.
                    if (errorStripe?.paymentIntentStatus == "authentication_required"
                        && errorStripe.clientSecret != null && errorStripe.paymentMethodId != null) {
                        authenticatePayment(errorStripe.paymentMethodId, errorStripe.clientSecret)
                    } else {
                        payPaymentVM.setVisibleLoading(false)
                        showError(
                            if (errorStripe != null) localized("errorWithPayment") + "\n" + (errorStripe.errorMessage ?: "")
                            else result.error
                        )
                    }
                }
            }
        }
    }

    /**
     * The public key is fetched for the owner each time a check is needed; Loading and any other
     * result fall into the empty else.
     */
    private fun authenticatePayment(paymentMethodId: String, clientSecret: String) {
        payPaymentVM.getStripeKey(ownerId()).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    val key = result.value?.publicKey
                    if (key.isNullOrBlank()) {
                        payPaymentVM.setVisibleLoading(false)
                        showError(localized("errorWithPayment"))
                    } else {
                        // A new Stripe client replaces any earlier one. confirmPayment with this
                        // fragment starts the on-device check, whose result arrives in
                        // onActivityResult.
                        stripe = Stripe(requireContext(), key)
                        stripe?.confirmPayment(
                            this,
                            ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret)
                        )
                    }
                }
                is ResultWrapper.Error -> {
                    payPaymentVM.setVisibleLoading(false)
                    showError(result.error)
                }
                else -> {}
            }
        }
    }

    /**
     * The Stripe intent id goes with the payment id so the backend can settle the payment against
     * that intent; without a payment id the call is skipped.
     */
    private fun confirmUnpaidPayment(paymentIntentId: String?) {
        val paymentId = payPaymentVM.paymentId.value ?: return
        payPaymentVM.confirmUnpaidPayment(paymentId, paymentIntentId).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Success -> paid(paymentId)
                is ResultWrapper.Error -> {
                    payPaymentVM.setVisibleLoading(false)
                    showError(result.error)
                }
                else -> {}
            }
        }
    }

    /**
     * Clears loading, raises the success flag, tells the listener, then shows the success dialog
     * before dismissing, while requireContext still has a context to return.
     */
    private fun paid(paymentId: Int) {
        payPaymentVM.setVisibleLoading(false)
        payPaymentVM.setVisibleSuccessPaymentAlert(true)
        paymentPaidListener?.paidPayment(paymentId)
        MaterialDialog.createSuccessDialog(requireContext()) {
            with(MaterialDialog) {
                message(localized("mobile.payments.paymentDone"))
                positiveButton(StyleUtil.ACCEPT)
            }
        }.show()
        dismiss()
    }

    private fun showError(error: String?) {
        // The error flag is cleared only by the accept button's handler.
        payPaymentVM.setVisibleErrorPaymentAlert(true)
        val builder = MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)
        // message and positiveButton on the builder resolve through with(MaterialDialog).
        with(MaterialDialog) {
            // Null or blank errors fall back to the generic text.
            builder.message(if (error.isNullOrBlank()) localized("errors.generic") else error)
            builder.positiveButton(StyleUtil.ACCEPT) { payPaymentVM.setVisibleErrorPaymentAlert(false) }
        }
        builder.create().show()
    }
}

/**
 * Draws the pay sheet from PayPaymentVM's payment, method-list loading flag and methods, and
 * routes its three user actions to the callbacks.
 */
@Composable
fun PayPendingPayment(
    payPaymentVM: PayPaymentVM,
    callbacks: PayPendingPaymentCallbacks
) {
    val payment by payPaymentVM.payment.observeAsState()
    val isLoadingPaymentMethods by payPaymentVM.isLoadingPaymentMethods.observeAsState(false)
    val paymentsMethods by payPaymentVM.paymentsMethods.observeAsState(ArrayList())

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = AppF2GTheme.dimens.size16)
                    ) {
                        Body1Bold(
                            text = localized("mobile.payments.realizePayment"),
                            color = AppF2GTheme.colors.primary,
                            textAlign = TextAlign.Start
                        )

                        SectionSpacer()

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top
                        ) {
                            Body2Bold(
                                modifier = Modifier.weight(1f),
                                text = MessageFormat.format(
                                    localized("importConceptToPay"),
                                    payment?.concept?.lowercase(Locale.ROOT) ?: ""
                                ),
                                textAlign = TextAlign.Start
                            )

                            Body2Strong(
                                text = StyleUtil.formatPriceWithLocalCurrency(payment?.amount)
                            )
                        }
                        SectionSpacer()
                    }

                    // With both checks, a null amount passes the first test (null != 0.0) but
                    // fails the second, so it is hidden; 0.0 is hidden; 12.5 shows the method
                    // section.
                    if (payment?.amount.let { it?.value != 0.0 }) {
                        if (payment?.amount?.value != null) {
                            AddPaymentMethodHeader(
                                onCreatePaymentMethod = { callbacks.onCreatePaymentMethod() }
                            )

                            ThinSectionSpacer()

                            if (isLoadingPaymentMethods) {
                                // Skeleton width is the sum of the 128 and 48 theme sizes.
                                ProgressLinearSkeleton(
                                    width = AppF2GTheme.dimens.size128 + AppF2GTheme.dimens.size48,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(all = AppF2GTheme.dimens.size24)
                                )
                            } else {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = AppF2GTheme.dimens.size24),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    PaymentsMethodsHorizontal(
                                        paymentMethods = paymentsMethods ?: ArrayList(),
                                        onClick =
                                        {
                                            callbacks.onSelectPaymentMethod(it)
                                        }
                                    )
                                }
                            }
                            SectionSpacer()
                            SectionSpacer()
                        }
                    }
                }
            }

            SectionSpacer()

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The pay button is shown for every amount and method list; the fragment only
                // checks for a payment id.
                ColoredButton(
                    text = localized("mobile.payments.realizePayment"),
                    onClick = { callbacks.onPayPendingPayment() }
                )
            }

            SectionSpacer()
        }
    }
}
