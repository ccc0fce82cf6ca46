/*
 * Runs one payment from a bottom sheet. onCreate reads the arguments that newInstance stored.
 * onViewCreated labels the view, embeds a PaymentMethodSelectorFragment whose load callback
 * enables the pay button, and loads the amounts for the payment type. pay() sends the request that
 * matches the type: success goes to paid(), which notifies the listener, confirms and dismisses,
 * while failure goes to paymentFailed(), which can start a Stripe card authentication.
 * onActivityResult serves both the add-card activity and that authentication, whose success is
 * confirmed with the server before paid().
 */
package com.melledor.core.ui.my_payments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melledor.core.R
import com.melledor.core.databinding.RealizePaymentDialogBinding
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.ExtrasAndServices
import com.melledor.core.models.Payment
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Price
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.payment_methods.CreatePaymentMethodActivity
import com.melledor.core.ui.payment_methods.PaymentMethodSelectorFragment
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.category.CategoryVM
import com.melledor.core.viewmodel.payment.CreatePaymentMethodViewModel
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

private const val ARG_PAYMENT = "payment"

/**
 * Bottom sheet that makes one payment with the default method of the owner: a payment of the
 * history (type 0), a booking (1), the extras and services changed on a booking (2) or a bail (4).
 * The listener gets the paid payment's id, or the booking's for types 1, 2 and 4.
 */
class RealizePaymentDetailFragment : BottomSheetDialogFragment(), PaymentMethodSelectorFragment.PaymentMethodsLoadListener {

    companion object {
        private const val TAG = "RealizePaymentDetail"
        /**
         * Lets onActivityResult tell the add-card result apart from Stripe's authentication
         * result; any other request code is handed to Stripe.
         */
        private const val CREATE_PAYMENT_METHOD_REQUEST = 13
        const val PAYMENT_TYPE_PAYMENT = 0
        const val PAYMENT_TYPE_RESERVATION = 1
        const val PAYMENT_TYPE_EXTRAS = 2
        const val PAYMENT_TYPE_BAIL = 4

        /**
         * The defaults of 0 and -1 match the fallbacks in onCreate, so leaving an argument out
         * gives the same state as never setting it.
         */
        @JvmStatic
        fun newInstance(
            payment: Payment,
            paymentType: Int,
            reservationId: Int = 0,
            rentalId: Int = 0,
            ownerId: Int = -1
        ): RealizePaymentDetailFragment {
            return RealizePaymentDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PAYMENT, payment)
                    putInt("paymentType", paymentType)
                    putInt("reservationId", reservationId)
                    putInt("rentalId", rentalId)
                    putInt("ownerId", ownerId)
                }
            }
        }
    }

    fun interface PaymentPaidListener {
        fun paidPayment(id: Int)
    }

    private var _binding: RealizePaymentDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Both ViewModels are resolved in this fragment's own store, so they are created anew for each
     * sheet.
     */
    private val createPaymentMethodViewModel: CreatePaymentMethodViewModel by viewModel()
    private val categoryVM: CategoryVM by viewModel()

    private var paymentPaidListener: PaymentPaidListener? = null
    private var payment: Payment? = null
    private var paymentType = PAYMENT_TYPE_PAYMENT
    private var reservationId = 0
    private var rentalId = 0
    private var ownerId = -1
    /**
     * Built in authenticatePayment and kept so that onActivityResult can hand the authentication
     * result back to the same client; until then it is null and Stripe results are ignored.
     */
    private var stripe: Stripe? = null

    fun setOnPaymentPaidListener(listener: PaymentPaidListener) {
        paymentPaidListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and later read the value through the typed overload, older versions cast it;
            // either way a missing or foreign value leaves payment null.
            payment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_PAYMENT, Payment::class.java)
            } else {
                it.getSerializable(ARG_PAYMENT) as? Payment
            }
            paymentType = it.getInt("paymentType")
            reservationId = it.getInt("reservationId")
            rentalId = it.getInt("rentalId")
            // Read with -1 as default so that a missing key matches the default of newInstance.
            ownerId = it.getInt("ownerId", -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RealizePaymentDialogBinding.inflate(inflater, container, false)
        // Lets the layout's bindings follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.realizePaymentTitle.text = localized("mobile.payments.realizePayment")
        binding.importOfPayTitle.text = localized("payment.price")
        binding.discountPayTitle.text = localized("common.discountApplied")
        binding.importToPayTitle.text = localized("mobile.payments.importToPay")
        binding.paymentMethodSubtitle.text = localized("paymentMethod.title")
        binding.noMethodsTextView.text = localized("error.no.payment")
        binding.realizePaymentButton.text = localized("mobile.payments.pay")
        binding.realizePaymentProgress.visibility = View.GONE
        binding.discountPayLayout.visibility = View.GONE
        // Paying stays off until the selector reports at least one method through
        // onPaymentMethodsLoadListener.
        binding.realizePaymentButton.isEnabled = false

        binding.addNewPaymentButton.setOnClickListener {
            val intent = Intent(requireContext(), CreatePaymentMethodActivity::class.java)
            intent.putExtra("ownerId", ownerId)
            // The new method's result comes back in onActivityResult under
            // CREATE_PAYMENT_METHOD_REQUEST.
            startActivityForResult(intent, CREATE_PAYMENT_METHOD_REQUEST)
        }
        binding.realizePaymentButton.setOnClickListener { pay() }

        // Both run after the labels and disabled state above are set, so their callbacks only
        // change visibility and amounts.
        setPaymentMethods()
        getAmountToPay()
    }

    private fun setPaymentMethods() {
        // replace drops any earlier selector, so calling this again after a card is added reloads
        // the list from scratch.
        val selector = PaymentMethodSelectorFragment.newInstance(ownerId)
        selector.paymentMethodsLoadListener = this
        childFragmentManager.beginTransaction()
            .replace(R.id.realize_payment_methods, selector, PaymentMethodSelectorFragment.TAG)
            .commit()
    }

    /**
     * A null list counts as empty, so the button stays disabled and the no-methods message shows.
     */
    override fun onPaymentMethodsLoadListener(methods: List<PaymentMethod>?) {
        // Paying needs a method; without one only the add button and its message remain.
        val hasMethods = !methods.isNullOrEmpty()
        binding.noMethodsTextView.visibility = if (hasMethods) View.GONE else View.VISIBLE
        binding.realizePaymentButton.isEnabled = hasMethods
    }

    private fun getAmountToPay() {
        when (paymentType) {
            PAYMENT_TYPE_RESERVATION -> {
                // Without a payment nothing is requested and the amount fields keep their layout
                // values.
                val paymentId = payment?.id ?: return
                // With a total of 100, a discount of 10 and a final price of 90, the sheet shows
                // 100, a discount row of 10, and 90 to pay. When the request fails, the stored
                // amount fills both prices and no discount row shows.
                createPaymentMethodViewModel.getPendingReservationWithPromotions(paymentId).observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ResultWrapper.Loading -> binding.progressPaymentData.visibility = View.VISIBLE
                        is ResultWrapper.Success -> {
                            binding.progressPaymentData.visibility = View.GONE
                            setAmounts(result.value?.totalPriceNoDiscount, result.value?.discount, result.value?.totalPrice)
                        }
                        is ResultWrapper.Error -> {
                            binding.progressPaymentData.visibility = View.GONE
                            setAmounts(payment?.amount, null, payment?.amount)
                        }
                    }
                }
            }
            PAYMENT_TYPE_EXTRAS -> {
                binding.progressPaymentData.visibility = View.VISIBLE
                // The price is computed from the extras and services currently selected, the same
                // selection pay() later commits. On error no amounts are set and only the error
                // dialog shows.
                categoryVM.editExtrasAndAdditionalServicesPrice(reservationId, extrasAndServices()).observe(viewLifecycleOwner) { result ->
                    binding.progressPaymentData.visibility = View.GONE
                    when (result) {
                        is ResultWrapper.Success -> setAmounts(result.value, null, result.value)
                        is ResultWrapper.Error -> showError(result.error)
                        else -> {}
                    }
                }
            }
            else -> {
                binding.progressPaymentData.visibility = View.GONE
                // Types 0 and 4, and any other value, take the stored payment amount as both price
                // and amount to pay, with no discount.
                setAmounts(payment?.amount, null, payment?.amount)
            }
        }
    }

    private fun setAmounts(importOfPay: Price?, discount: Price?, importToPay: Price?) {
        binding.priceOfPayAmount.text = StyleUtil.formatPriceWithLocalCurrency(importOfPay)
        binding.priceAmount.text = StyleUtil.formatPriceWithLocalCurrency(importToPay)
        // The discount row only shows when there is one.
        if (discount?.value != null && discount.value != 0.0) {
            binding.discountPayLayout.visibility = View.VISIBLE
            binding.priceDiscountAmount.text = StyleUtil.formatPriceWithLocalCurrency(discount)
        } else {
            binding.discountPayLayout.visibility = View.GONE
        }
    }

    /**
     * Reads the selections held in AppGeneralInfo at call time; resetExtrasAndServicesVars clears
     * these same lists.
     */
    private fun extrasAndServices() = ExtrasAndServices(
        AppGeneralInfo.EXTRAS_CATEGORY_SELECTED,
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED
    )

    /**
     * Shows the progress and blocks the button while a request or authentication is in flight;
     * every ending path of pay() calls it with false.
     */
    private fun setPaying(isPaying: Boolean) {
        binding.realizePaymentProgress.visibility = if (isPaying) View.VISIBLE else View.GONE
        binding.realizePaymentButton.isEnabled = !isPaying
    }

    private fun pay() {
        setPaying(true)
        // A missing payment is sent as id 0.
        val paymentId = payment?.id ?: 0
        when (paymentType) {
            PAYMENT_TYPE_RESERVATION -> {
                // The server's returned id is reported when present, otherwise the reservationId
                // from the arguments.
                createPaymentMethodViewModel.payPendingReservation(paymentId).observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ResultWrapper.Success -> paid(result.value ?: reservationId)
                        is ResultWrapper.Error -> paymentFailed(paymentId, result)
                        else -> {}
                    }
                }
            }
            PAYMENT_TYPE_EXTRAS -> {
                // A success here does not go through paid(): the sheet stays open behind a dialog
                // that cannot be cancelled, until Accept runs ResetExtrasAndServicesAction.
                categoryVM.editExtrasAndAdditionalServices(reservationId, extrasAndServices()).observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ResultWrapper.Success -> {
                            setPaying(false)
                            paymentPaidListener?.paidPayment(reservationId)
                            // Accepting closes the sheet and the extras screen, with the selection emptied.
                            MaterialDialog.createSuccessDialog(requireContext()) {
                                with(MaterialDialog) {
                                    message(localized("mobile.payments.paymentDone"))
                                    positiveButton(StyleUtil.ACCEPT, ResetExtrasAndServicesAction(this@RealizePaymentDetailFragment))
                                }
                                setCancelable(false)
                            }.show()
                        }
                        is ResultWrapper.Error -> paymentFailed(paymentId, result)
                        else -> {}
                    }
                }
            }
            else -> {
                // Types 0 and 4 are both paid through the unpaid-payment call. A bail reports the
                // reservationId to the listener, and type 0 reports the payment's own id.
                createPaymentMethodViewModel.payUnpaidConfirm(paymentId).observe(viewLifecycleOwner) { result ->
                    when (result) {
                        is ResultWrapper.Success -> paid(if (paymentType == PAYMENT_TYPE_BAIL) reservationId else paymentId)
                        is ResultWrapper.Error -> paymentFailed(paymentId, result)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * A 406 carries Stripe's answer: a card authentication to make on the device, or a decline.
     */
    private fun paymentFailed(paymentId: Int, error: ResultWrapper.Error) {
        // Only a NOT_ACCEPTABLE response is parsed as a Stripe answer; a body that fails to parse
        // gives null and falls through to the plain server error.
        val errorStripe = if (error.code == NOT_ACCEPTABLE) {
            try {
                Gson().fromJson(error.error, ResponseErrorPaymentStripe::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
        // Authentication needs the status plus both the client secret and the method id. Without
        // them the answer counts as a decline and shows the Stripe message after the generic text.
        if (errorStripe?.paymentIntentStatus == "authentication_required"
            && errorStripe.clientSecret != null && errorStripe.paymentMethodId != null) {
            // setPaying stays true here, so the progress keeps showing until the authentication
            // result arrives.
            authenticatePayment(paymentId, errorStripe.paymentMethodId, errorStripe.clientSecret)
        } else {
            setPaying(false)
            showError(
                if (errorStripe != null) localized("errorWithPayment") + "\n" + (errorStripe.errorMessage ?: "")
                else error.error
            )
        }
    }

    private fun authenticatePayment(paymentId: Int, paymentMethodId: String, clientSecret: String) {
        // The Stripe publishable key is fetched per owner, so the card is confirmed against that
        // owner's account; a missing or blank key ends the attempt with a generic payment error.
        createPaymentMethodViewModel.getStripeKey(ownerId).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    val key = result.value?.publicKey
                    if (key.isNullOrBlank()) {
                        setPaying(false)
                        showError(localized("errorWithPayment"))
                    } else {
                        stripe = Stripe(requireContext(), key)
                        // confirmPayment runs the authentication flow for this fragment, and its
                        // outcome arrives in onActivityResult, which passes it to onPaymentResult.
                        stripe?.confirmPayment(this, ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret))
                    }
                }
                is ResultWrapper.Error -> {
                    setPaying(false)
                    showError(result.error)
                }
                else -> {}
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled add-card activity changes nothing. The return keeps this request code away
        // from Stripe.
        if (requestCode == CREATE_PAYMENT_METHOD_REQUEST) {
            // A new card reloads the selector.
            if (resultCode == Activity.RESULT_OK) setPaymentMethods()
            return
        }
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentId = payment?.id ?: 0
                // Only a Succeeded intent is confirmed with the server, sending the intent id, or
                // an empty string when it has none; any other status ends with a generic payment
                // error.
                if (result.intent.status == StripeIntent.Status.Succeeded) {
                    createPaymentMethodViewModel.confirmUnpaidPayment(paymentId, result.intent.id ?: "").observe(viewLifecycleOwner) { confirmed ->
                        when (confirmed) {
                            is ResultWrapper.Success -> paid(if (paymentType == PAYMENT_TYPE_PAYMENT) paymentId else reservationId)
                            is ResultWrapper.Error -> {
                                setPaying(false)
                                showError(confirmed.error)
                            }
                            else -> {}
                        }
                    }
                } else {
                    setPaying(false)
                    showError(localized("errorWithPayment"))
                }
            }

            override fun onError(e: Exception) {
                setPaying(false)
                showError(e.message)
            }
        })
    }

    /**
     * The listener is told before the confirmation dialog opens, and the sheet is dismissed right
     * after it is shown; the dialog's Accept only closes it.
     */
    private fun paid(id: Int) {
        setPaying(false)
        paymentPaidListener?.paidPayment(id)
        MaterialDialog.createSuccessDialog(requireContext()) {
            with(MaterialDialog) {
                message(localized("mobile.payments.paymentDone"))
                positiveButton(StyleUtil.ACCEPT)
            }
        }.show()
        dismiss()
    }

    /**
     * Empties the shared extras, services, luggage and driver selections and zeroes the luggage
     * count. It is internal so that ResetExtrasAndServicesAction can call it.
     */
    internal fun resetExtrasAndServicesVars() {
        AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.clear()
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
        AppGeneralInfo.ADDITIONAL_SERVICES_LUGGAGE_SELECTED.clear()
        AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.clear()
        AppGeneralInfo.CURRENT_LUGGAGE = 0
    }

    private fun showError(error: String?) {
        val builder = MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)
        with(MaterialDialog) {
            // A null or blank message is replaced by the generic error text, so the dialog never
            // opens empty.
            builder.message(if (error.isNullOrBlank()) localized("errors.generic") else error)
            builder.positiveButton(StyleUtil.ACCEPT)
        }
        builder.create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view can be freed while the fragment lives on.
        _binding = null
    }
}
