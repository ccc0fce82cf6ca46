/*
 * Shows a subscription built from the ReservationPriceInfo and StageCRM in the arguments, with its
 * prices, payment methods and terms, and starts it. When the view is created it fills the labels,
 * puts a PaymentMethodSelectorFragment in a child container and asks the activity-scoped
 * PayReservationViewModel for the price of the request that subscriptionToCreate builds. The start
 * button checks the terms, the payment methods and the PIN preference, then sends that same
 * request with the PIN. An error carrying Stripe data that needs authentication goes through
 * Stripe confirmPayment, and its outcome comes back in onActivityResult and is reported with
 * confirmReserve. isCreating and subscriptionCreatedId carry the state across that round trip, and
 * success opens SubscriptionCreatedActivity and finishes the host activity.
 */
package com.melledor.core.ui.reservation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.melledor.core.R
import com.melledor.core.compose.subscriptions.ui.SubscriptionCreatedActivity
import com.melledor.core.databinding.InputPinDialogBinding
import com.melledor.core.databinding.PaySubscriptionDetailFragmentBinding
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.CRMCONFIRMATION
import com.melledor.core.models.CRMPENDINGPAYMENT
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.StageCRM
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.payment_methods.CreatePaymentMethodActivity
import com.melledor.core.ui.payment_methods.PaymentMethodSelectorFragment
import com.melledor.core.ui.support.PolicyAndTermsDetailActivity
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.reservation.PayReservationViewModel
import com.melledor.core.webservice.NOT_ACCEPTABLE
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.ResponseErrorPaymentStripe
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.TimeZone

/**
 * Tag del bundle cuando hay que trabajar con el precio de la reserva
 */
private const val ARG_RESERVATION_PRICE_INFO = "reservation_price"
/**
 * Bundle argument key for the CRM stage object.
 */
private const val ARG_STAGE_CRM_OBJECT: String = "stageCRMObject"

/**
 * Bottom sheet that confirms a subscription priced from the price info: its prices, the payment
 * method and the terms. Starting it (after the PIN when the operator asks for one) creates the
 * subscription and charges its first payment; a declined charge leaves it pending of payment.
 */
class PaySubscriptionDetailFragment : BottomSheetDialogFragment(), PaymentMethodSelectorFragment.PaymentMethodsLoadListener {

    companion object {
        /**
         * Request code that onActivityResult uses to tell the add-payment-method result apart from
         * the Stripe payment result, which receives every other code.
         */
        private const val CREATE_PAYMENT_METHOD_REQUEST = 13

        @JvmStatic
        fun newInstance(reservationPriceInfo: ReservationPriceInfo?, stageCRMObject: StageCRM?): PaySubscriptionDetailFragment {
            return PaySubscriptionDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_RESERVATION_PRICE_INFO, reservationPriceInfo)
                    putSerializable(ARG_STAGE_CRM_OBJECT, stageCRMObject)
                }
            }
        }
    }

    private var _binding: PaySubscriptionDetailFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws a
     * NullPointerException, because onDestroyView sets _binding to null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the price LiveData and the calls made here share the
     * activity's view model instance.
     */
    private val payReservationViewModel: PayReservationViewModel by activityViewModel()
    private var reservationPriceInfo: ReservationPriceInfo? = null
    private var stageCRMObject: StageCRM? = null
    /**
     * Stays false until the selector reports its methods through onPaymentMethodsLoadListener.
     */
    private var hasPaymentMethods = false
    /**
     * Set by setCreating while a creation or Stripe confirmation is in flight, so onCreateClicked
     * ignores repeated taps.
     */
    private var isCreating = false
    /**
     * Created only when a payment needs authentication; while it is null, onActivityResult drops
     * any result that is not for the add-method request.
     */
    private var stripe: Stripe? = null
    /**
     * Id parsed from a payment error body and later passed to confirmReserve; 0 when the body has
     * no numeric id.
     */
    private var subscriptionCreatedId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The typed getSerializable overload exists only from API 33; older releases use the
            // untyped call with as?, which gives null for a missing or mistyped value.
            reservationPriceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_RESERVATION_PRICE_INFO, ReservationPriceInfo::class.java)
            } else {
                it.getSerializable(ARG_RESERVATION_PRICE_INFO) as? ReservationPriceInfo
            }
            stageCRMObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_STAGE_CRM_OBJECT, StageCRM::class.java)
            } else {
                it.getSerializable(ARG_STAGE_CRM_OBJECT) as? StageCRM
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PaySubscriptionDetailFragmentBinding.inflate(inflater, container, false)
        // Lets the data-bound reservationPrice variable refresh with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = localized("confirmationOfSubscription")
        binding.priceSubscriptionBase.text = localized("baseSubscriptionFee")
        binding.priceSubscriptionKm.text = localized("common.includedKm")
        binding.franchisePrice.text = localized("franchisesFee")
        binding.priceExtras.text = localized("common.extrasPrice")
        binding.totalPrice.text = localized("common.total")
        binding.paymentMethodSubtitle.text = localized("paymentMethod.title")
        binding.noMethodsTextView.text = localized("error.no.payment")
        binding.termsAndConditionsTextView.text = localized("mobile.common.acceptTermsAndCondition")
        binding.createReservationProgress.visibility = View.GONE
        // Hides the date loader at once, because the date comes from the arguments and not from
        // the network.
        binding.dateSubscription()

        binding.backButton.setOnClickListener { dismiss() }
        binding.termsAndConditionsTextView.setOnClickListener {
            val intent = Intent(requireContext(), PolicyAndTermsDetailActivity::class.java)
            intent.putExtra("type", "terms")
            startActivity(intent)
        }
        binding.addNewPaymentButton.setOnClickListener {
            val intent = Intent(requireContext(), CreatePaymentMethodActivity::class.java)
            intent.putExtra("ownerId", ownerId())
            // The result is handled in onActivityResult, which reloads the selector on RESULT_OK
            // so the new method can be chosen.
            startActivityForResult(intent, CREATE_PAYMENT_METHOD_REQUEST)
        }
        binding.createReservationButton.setContent {
            F2GTheme {
                ColoredButton(
                    text = if (reservationPriceInfo?.solicitude == true) localized("solicitudeSubscription") else localized("common.startSubscription"),
                    onClick = { onCreateClicked() }
                )
            }
        }

        // The selector and the price load independently; both results are needed before
        // onCreateClicked lets the subscription start.
        setPaymentMethods()
        getPrice()
    }

    private fun PaySubscriptionDetailFragmentBinding.dateSubscription() {
        val start = reservationPriceInfo?.dateStart
        // A null or 0 start gives an empty date; otherwise the date is shown in the owner's time
        // zone, or in the device zone when none is given.
        date.text = if (start != null && start != 0L)
            CalendarUtil.getFullDateTextZone(start, reservationPriceInfo?.ownerTimeZone ?: TimeZone.getDefault().id) else ""
        loaderDateSubscription.visibility = View.GONE
    }

    /**
     * Falls back to the owner stored in preferences when there is no price info or it has no
     * idOwner.
     */
    private fun ownerId(): Int = reservationPriceInfo?.idOwner ?: AppPreferenceManager().owner

    /**
     * Builds a new request on each call, reading the selected extras and additional services from
     * AppGeneralInfo at that moment; the price query and the creation both use it.
     */
    private fun subscriptionToCreate() = ResponseReservationPriceToCreate(
        idCategory = reservationPriceInfo?.categoryId,
        earlyPay = reservationPriceInfo?.earlyPay,
        franchise = reservationPriceInfo?.franchiseSelected,
        timeZone = TimeZone.getDefault().id,
        dateStart = reservationPriceInfo?.dateStart,
        dateFinish = reservationPriceInfo?.dateFinish,
        branchId = reservationPriceInfo?.branchOfficeId,
        branchOfficeReturn = reservationPriceInfo?.branchOfficeFinishId,
        extra = AppGeneralInfo.EXTRAS_CATEGORY_SELECTED,
        additionServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED,
        subscriptionKM = reservationPriceInfo?.subscriptionKM,
        permanence = reservationPriceInfo?.permanence,
        idOwner = reservationPriceInfo?.idOwner,
        entry = reservationPriceInfo?.entry
    )

    private fun getPrice() {
        setPriceLoaders(true)
        // Resetting to null keeps a price left from an earlier screen of the same activity from
        // showing; the null first emission keeps the loaders visible.
        payReservationViewModel.reservationPrice.value = null
        payReservationViewModel.reservationPrice.observe(viewLifecycleOwner) { price ->
            binding.reservationPrice = price
            if (price != null) {
                setPriceLoaders(false)
                binding.priceValueSubscriptionBase.text = price.permanencePrice?.toStringWithTaxFormatted() ?: ""
                binding.priceValueSubscriptionKm.text = price.kmPrice?.toStringWithTaxFormatted() ?: ""
                binding.franchisePriceValue.text = price.franchisePrice.toStringWithTaxFormatted()
                binding.priceExtrasValue.text = price.extrasPrice?.toStringWithTaxFormatted() ?: ""
                binding.totalPriceValue.text = price.totalPrice.toStringWithTaxFormatted()
            }
        }
        // The observer is attached before the request is made, so no emission from this request
        // can arrive unobserved.
        payReservationViewModel.calculatePriceToCreate(
            null,
            reservationPriceInfo?.categoryId,
            true,
            AppGeneralInfo.EXTRAS_CATEGORY_SELECTED,
            subscriptionToCreate()
        )
    }

    private fun setPriceLoaders(isLoading: Boolean) {
        val visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.loaderTablePayments.visibility = visibility
        binding.loaderTotalPayments.visibility = visibility
        // The extra-service-only loaders are always hidden on this screen, whatever isLoading is.
        binding.loaderExtraServiceOnly.visibility = View.GONE
        binding.totalLoaderExtraServiceOnly.visibility = View.GONE
    }

    private fun setPaymentMethods() {
        // replace swaps in a fresh selector on each call, so calling this again after a method is
        // added reloads the list.
        val selector = PaymentMethodSelectorFragment.newInstance(ownerId())
        selector.paymentMethodsLoadListener = this
        childFragmentManager.beginTransaction()
            .replace(R.id.payment_methods_fragment_container, selector, PaymentMethodSelectorFragment.TAG)
            .commit()
    }

    override fun onPaymentMethodsLoadListener(methods: List<PaymentMethod>?) {
        // A null or empty list counts as having no methods and shows the no-payments card.
        hasPaymentMethods = !methods.isNullOrEmpty()
        binding.noPaymentsCard.visibility = if (hasPaymentMethods) View.GONE else View.VISIBLE
    }

    private fun onCreateClicked() {
        if (isCreating) return
        if (!binding.termsAndConditionsCheckBox.isChecked) {
            showError(localized("mustCompleteAllFields"))
            return
        }
        // Null while the price has not loaded; null is not 0.0, so without a payment method the
        // check below also blocks an unloaded price.
        val totalToPay = payReservationViewModel.reservationPrice.value?.totalPriceToPay?.value
        // Without a method only a subscription with nothing to pay can start.
        if (!hasPaymentMethods && totalToPay != 0.0) {
            showError(localized("error.no.payment"))
            return
        }
        // When the PIN preference is on, the PIN action class takes over; otherwise creation
        // starts at once with a null PIN.
        if (AppPreferenceManager().pinIsAvailable) PaySubscriptionShowInputPinAction(this).invoke()
        else createSubscription(null)
    }

    internal fun showInputPinDialog() {
        val dialogBinding = InputPinDialogBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(localized("mobile.auth.introducePin"))
        with(MaterialDialog) {
            builder.view(dialogBinding.root)
            // The positive button's click handler receives a lambda that creates the subscription
            // with the PIN it is given.
            builder.positiveButton(StyleUtil.ACCEPT, PinPositiveClick({ pin -> createSubscription(pin) }, dialogBinding))
            builder.negativeButton(localized("common.cancel"))
        }
        val dialog = builder.create()
        dialog.show()
        // The buttons exist only once the dialog is shown, so the disable must come after show;
        // the text watcher added next receives the dialog and its binding.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        dialogBinding.pinEditText.addTextChangedListener(PaySubscriptionPinTextWatcher(dialog, dialogBinding))
    }

    private fun setCreating(creating: Boolean) {
        isCreating = creating
        binding.createReservationProgress.visibility = if (creating) View.VISIBLE else View.GONE
    }

    private fun createSubscription(pin: String?) {
        setCreating(true)
        // The same request as the price query, plus the PIN, which is null when no PIN was asked
        // for.
        val request = subscriptionToCreate().apply { this.pin = pin }
        // A missing category is sent as 0. Loading is ignored, and a Success with a null id still
        // reports creation, with id 0.
        payReservationViewModel.createSubscriptionReservation(reservationPriceInfo?.categoryId ?: 0, request)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ResultWrapper.Loading -> {}
                    is ResultWrapper.Success -> subscriptionCreated(result.value ?: 0)
                    is ResultWrapper.Error -> creationFailed(result)
                }
            }
    }

    private fun creationFailed(error: ResultWrapper.Error) {
        // Only errors with the NOT_ACCEPTABLE code are parsed as Stripe payment errors; a body
        // that fails to parse gives null and falls through to the plain error message.
        val errorStripe = if (error.code == NOT_ACCEPTABLE) {
            try {
                Gson().fromJson(error.error, ResponseErrorPaymentStripe::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
        // The id arrives as a string; a missing or non-numeric one leaves 0.
        subscriptionCreatedId = errorStripe?.id?.toIntOrNull() ?: 0
        // Authentication goes ahead only when the status asks for it and both the client secret
        // and the payment method id are present; any other Stripe error is handled as a declined
        // payment below.
        if (errorStripe?.paymentIntentStatus == "authentication_required"
            && errorStripe.clientSecret != null && errorStripe.paymentMethodId != null) {
            val paymentMethodId: String = errorStripe.paymentMethodId
            val clientSecret: String = errorStripe.clientSecret
            payReservationViewModel.getStripeKey(ownerId()).observe(viewLifecycleOwner) { key ->
                val publicKey = (key as? ResultWrapper.Success)?.value?.publicKey
                // A missing or blank public key ends the attempt with a payment error.
                if (publicKey.isNullOrBlank()) {
                    setCreating(false)
                    showError(localized("errorWithPayment"))
                } else {
                    stripe = Stripe(requireContext(), publicKey)
                    // Stripe opens its authentication flow from this fragment, and the outcome
                    // returns through onActivityResult.
                    stripe?.confirmPayment(this, ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret))
                }
            }
            // Returns without clearing isCreating, so the button stays blocked until
            // confirmReserve settles the payment.
            return
        }
        setCreating(false)
        // A parsed Stripe error marks the CRM stage as pending payment. The message joins the
        // payment error and Stripe's text with a line break, so a null errorMessage leaves just
        // the payment error and an empty line.
        if (errorStripe != null) setCrmStage(CRMPENDINGPAYMENT)
        showError(if (errorStripe != null) localized("errorWithPayment") + "\n" + (errorStripe.errorMessage ?: "") else error.error)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled add-method screen changes nothing; returning here keeps this result from
        // reaching Stripe.
        if (requestCode == CREATE_PAYMENT_METHOD_REQUEST) {
            if (resultCode == Activity.RESULT_OK) setPaymentMethods()
            return
        }
        // Stripe reads only results of its own requests; when stripe is null nothing happens.
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                // Accepted only when the intent's status is Succeeded; a null intent id is sent as
                // an empty string.
                confirmReserve(result.intent.id ?: "", result.intent.status == StripeIntent.Status.Succeeded)
            }

            override fun onError(e: Exception) {
                // A failed authentication is still reported, with no intent id and accept false.
                confirmReserve("", false)
            }
        })
    }

    private fun confirmReserve(paymentIntentId: String, accept: Boolean) {
        // Reports the outcome for subscriptionCreatedId. A Success with accept finishes creation
        // with the returned id, or the stored one when none is returned. A Success without accept
        // leaves the subscription pending of payment. An Error shows the server message.
        payReservationViewModel.confirmReserve(subscriptionCreatedId, paymentIntentId, accept).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    if (accept) subscriptionCreated(result.value ?: subscriptionCreatedId)
                    else {
                        setCreating(false)
                        setCrmStage(CRMPENDINGPAYMENT)
                        showError(localized("errorWithPayment"))
                    }
                }
                is ResultWrapper.Error -> {
                    setCreating(false)
                    showError(result.error)
                }
                else -> {}
            }
        }
    }

    private fun setCrmStage(stage: String) {
        // Without a StageCRM object no stage is sent, and the CRM preference must also be on.
        val stageBody = stageCRMObject ?: return
        if (AppPreferenceManager().getCrmActivated())
            payReservationViewModel.setCrmStage(stage, stageBody).observe(viewLifecycleOwner) { PaySubscriptionCrmStageHandler(stage).invoke(it) }
    }

    private fun subscriptionCreated(id: Int) {
        setCreating(false)
        // The confirmation stage is requested before the screen is left.
        setCrmStage(CRMCONFIRMATION)
        val intent = Intent(requireContext(), SubscriptionCreatedActivity::class.java)
        intent.putExtra("isSubscriptionCreated", true)
        intent.putExtra("id", id)
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing SubscriptionCreatedActivity in the task,
        // clearing the activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        dismiss()
        // The sheet closes and the host activity finishes, so the back button does not return to
        // the payment flow.
        activity?.finish()
    }

    private fun showError(error: String?) {
        val builder = MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)
        with(MaterialDialog) {
            // A null or blank message falls back to the generic error text.
            builder.message(if (error.isNullOrBlank()) localized("errors.generic") else error)
            builder.positiveButton(StyleUtil.ACCEPT)
        }
        builder.create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view, while the fragment itself may outlive it.
        _binding = null
    }
}
