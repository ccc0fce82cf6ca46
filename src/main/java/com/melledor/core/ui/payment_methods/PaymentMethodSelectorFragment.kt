/*
 * Shows the payment methods for one owner in a paged view with a dots indicator, and lets the user
 * tap a card to make it the default. The data comes from an activity-scoped view model, which also
 * holds the flags the host reads: canContinue and the default-payment error flag. The list loads
 * when the view is created, and it reloads after each successful default change. When exactly one
 * card is returned and it is not the default, the fragment tries to make it the default on its
 * own, unless an earlier attempt has failed. After every successful load, the list is also passed
 * to an optional listener.
 */
package com.melledor.core.ui.payment_methods

import android.graphics.ColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.melledor.core.R
import com.melledor.core.databinding.PaymentMethodSelectorFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.PaymentMethod
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.uiadapters.payment_methods.PaymentMethodsPagerAdapter
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.payment.PaymentMethodsViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PaymentMethodSelectorFragment : Fragment() {

    companion object {
        /**
         * The ownerId is stored in the arguments so it survives fragment recreation. The value -1
         * is used both as the default here and as the field's starting value.
         */
        fun newInstance(ownerId: Int = -1): PaymentMethodSelectorFragment {
            return PaymentMethodSelectorFragment().apply {
                arguments = Bundle().apply {
                    putInt("ownerId", ownerId)
                }
            }
        }

        const val TAG = "PaymentMethodSelector"
    }

    interface PaymentMethodsLoadListener {
        /**
         * Called after every successful load with the raw result, which may be null or empty.
         */
        fun onPaymentMethodsLoadListener(methods: List<PaymentMethod>?)
    }

    /**
     * Scoped to the host activity, so canContinue and the error flag are shared with the activity
     * and with any other fragment that uses the same view model.
     */
    private val paymentMethodsViewModel: PaymentMethodsViewModel by activityViewModel()
    private var _binding: PaymentMethodSelectorFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    var paymentMethodsLoadListener: PaymentMethodsLoadListener? = null
    private var ownerId = -1
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentMethodSelectorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This text is what the Error branch shows, because that branch only makes the view
        // visible. An empty success result replaces it with the no-payment text.
        binding.userPaymentsErrorMessage.text = "mobile.payments.userPaymentMethodsError".localized()

        arguments?.let {
            ownerId = it.getInt("ownerId")
        }

        // Must run after ownerId has been read from the arguments, since the request uses it.
        getUserPayments()

        personalizeProgressBar()
    }

    /**
     * Recolors two strokes of the loading animation: the stroke in "Shape Layer 2" gets
     * colorPrimary and the stroke in "Shape Layer 1" gets primary200. The key path names must
     * match the layer names inside the animation.
     */
    private fun personalizeProgressBar() {
        var primary = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        var filter = SimpleColorFilter(primary)
        var keyPath = KeyPath(
            "Shape Layer 2", "Ellipse 1", "Stroke 1"
        )
        var callback: LottieValueCallback<ColorFilter> = LottieValueCallback(filter)
        binding.progress.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)

        primary = ContextCompat.getColor(requireContext(), R.color.primary200)
        filter = SimpleColorFilter(primary)
        keyPath = KeyPath(
            "Shape Layer 1", "Ellipse 1", "Stroke 1"
        )
        callback = LottieValueCallback(filter)
        binding.progress.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
    }

    private fun getUserPayments() {
        val observable = paymentMethodsViewModel.getUserPaymentMethods(ownerId)

        observable.observe(viewLifecycleOwner) { result ->

            when (result) {
                is ResultWrapper.Loading -> {
                    // INVISIBLE keeps the list's layout space while the progress animation plays.
                    binding.paymentMethodsRecyclerView.visibility = View.INVISIBLE
                    binding.progress.visibility = View.VISIBLE
                }
                is ResultWrapper.Success -> {
                    binding.progress.visibility = View.GONE
                    // A null list and an empty list are both treated as having no payment methods.
                    if (result.value.isNullOrEmpty()) {
                        binding.userPaymentsErrorMessage.visibility = View.VISIBLE
                        binding.userPaymentsErrorMessage.text = "error.no.payment".localized()
                        binding.paymentMethodsRecyclerView.visibility = View.GONE
                        paymentMethodsViewModel.canContinue.value = false
                    } else {
                        binding.paymentMethodsRecyclerView.visibility = View.VISIBLE
                        paymentMethodsViewModel.canContinue.value = true

                        // Auto-default runs only while no earlier set-default attempt has failed,
                        // which stops a failing call from retrying on every reload. For example,
                        // one card with isDefault false triggers the call, and the reload after
                        // success returns isDefault true, so the call does not repeat. A null
                        // isDefault does not trigger it.
                        if (paymentMethodsViewModel.isErrorSettingDefaultPayment.value != true) {
                            if (result.value.size == 1 && result.value[0].isDefault == false) {
                                setDefaultPayment(result.value[0].stripeCardId)
                            }
                        }

                        // The list is rendered right away, even while an auto-default call is
                        // pending. The reload after that call succeeds renders it again.
                        setUserPaymentMethods(result.value)
                    }

                    // Fires for empty and null results as well, so listeners must handle both.
                    paymentMethodsLoadListener?.onPaymentMethodsLoadListener(result.value)
                }
                is ResultWrapper.Error -> {
                    binding.progress.visibility = View.GONE
                    binding.userPaymentsErrorMessage.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun setUserPaymentMethods(paymentMethods: List<PaymentMethod>) {
        // A new adapter is built for every load.
        val adapter = PaymentMethodsPagerAdapter(paymentMethods, requireContext())
        adapter.notifyDataSetChanged()
        adapter.setOnPaymentClickListener(object : PaymentMethodsPagerAdapter.OnPaymentClickListener {
            override fun onItemClicked(payment: PaymentMethod?) {

                // Cards with no stripeCardId are ignored. Tapping any other card, including the
                // current default, sends a set-default request and, on success, reloads the list.
                if (payment != null) {
                    payment.stripeCardId?.let {
                        setDefaultPayment(it)
                    }
                }

            }

            override fun onRemoveClicked(payment: PaymentMethod?) {
            }
        })

        with(binding.paymentMethodsRecyclerView) {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        binding.paymentsViewPager.visibility = View.VISIBLE
        binding.paymentsViewPager.adapter = adapter
        // Each reload creates a new mediator, so the previous one is detached first to leave only
        // one mediator driving the indicator. The empty tab configurator leaves the tabs as plain
        // dots.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            binding.paymentsPagerDotsIndicator,
            binding.paymentsViewPager
        ) { _, _ -> }.also { it.attach() }
    }

    /**
     * Sends the default-card request. A true result clears the error flag and reloads the list. A
     * false result, or an error, sets the flag, which blocks the auto-default check in
     * getUserPayments; an error also shows a dialog.
     */
    private fun setDefaultPayment(cardId: String) {
        val observable = paymentMethodsViewModel.setDefaultPayment(cardId, ownerId)

        observable.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> {
                }
                is ResultWrapper.Success -> {
                    if (result.value == true) {
                        paymentMethodsViewModel.setErrorDefaultPayment(false)
                        getUserPayments()
                    } else {
                        paymentMethodsViewModel.setErrorDefaultPayment(true)
                    }
                }
                is ResultWrapper.Error -> {
                    paymentMethodsViewModel.setErrorDefaultPayment(true)
                    val builder = MaterialAlertDialogBuilder(requireContext(), com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                    with(MaterialDialog) {
                        // Shows the server's error text unless it is null or empty, in which case
                        // the generic localized message is used.
                        builder.message(if (result.error.isNullOrEmpty()) "errors.generic".localized() else result.error ?: "errors.generic".localized())
                        builder.positiveButton(StyleUtil.ACCEPT)
                    }

                    val dialog = builder.create()
                    dialog.show()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The fragment can outlive its view, so the mediator is detached and the binding is released
     * here to avoid holding on to destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        _binding = null
    }
}
