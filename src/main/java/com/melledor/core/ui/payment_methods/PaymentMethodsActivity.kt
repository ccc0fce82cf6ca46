/*
 * Shows the owner's saved payment methods in a list and lets the user add one on a separate
 * screen, delete one after confirming, or make one the default. onCreate inflates the bindings,
 * then runs setup in a fixed order: click listeners, the launch flag, the toolbar, the list and
 * finally the first load. Each server call goes through the view model and returns a LiveData of
 * ResultWrapper states observed here. Loading shows a progress indicator, Success updates the
 * shared paymentMethods list and the adapter, and Error shows a Snackbar with the error text. A
 * successful return from the create screen triggers a reload.
 */
package com.melledor.core.ui.payment_methods

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.databinding.GenericPagerAlertBinding
import com.melledor.core.databinding.PaymentMethodsActivityBinding
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.localized
import com.melledor.core.models.PaymentMethod
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.BaseActivity
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.uiadapters.payment_methods.PaymentMethodsAdapter
import com.melledor.core.utils.PagerAlertsUtil
import com.melledor.core.viewmodel.payment.PaymentMethodsViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.View

class PaymentMethodsActivity : BaseActivity() {

    companion object {
        /**
         * Request code matched in onActivityResult to recognise the return from
         * CreatePaymentMethodActivity.
         */
        private const val CREATE_PAYMENT_METHOD_REQUEST = 13
    }

    private var _bindingGenericPagerAlert: GenericPagerAlertBinding? = null
    /**
     * Non-null accessor that throws if read before onCreate inflates the pager alert binding.
     */
    private val bindingGenericPagerAlert get() = _bindingGenericPagerAlert!!

    /**
     * The load path replaces this list, and the remove and default paths change it in place. The
     * adapter starts with the initial empty instance and receives later lists through setData.
     */
    var paymentMethods: ArrayList<PaymentMethod> = ArrayList()
    var paymentMethodsAdapter: PaymentMethodsAdapter? = null

    private lateinit var binding: PaymentMethodsActivityBinding
    /**
     * When true, a successful default change closes this screen instead of staying on the list.
     */
    var fromFinishTravel = false
    private val paymentMethodsViewModel by viewModel<PaymentMethodsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentMethodsActivityBinding.inflate(layoutInflater)
        // Inflated but never set as content. It only supplies views to the explanation alert
        // opened from the info button.
        _bindingGenericPagerAlert = GenericPagerAlertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setRecyclerView runs before getUserPayments so the adapter already exists when the first
        // Success arrives. Otherwise the safe call to setData would be skipped.
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        setOnClickListeners()
        setFromFinishTravel()
        setToolbar()
        setRecyclerView()
        getUserPayments()
    }

    private fun setFromFinishTravel() {
        // Only the presence of the key matters; its value is never read.
        if (intent.hasExtra("fromFinishTravel")) fromFinishTravel = true
    }

    private fun setOnClickListeners() {
        // The owner id is read from preferences at click time, not at setup.
        binding.addNewPaymentButton.setContent {
            ColoredButton(
                text = localized("mobile.payments.addNewPaymentMethod"),
                onClick = {
                    val intent = Intent(this, CreatePaymentMethodActivity::class.java)
                    intent.putExtra("ownerId", AppPreferenceManager().owner)
                    startActivityForResult(intent, CREATE_PAYMENT_METHOD_REQUEST)
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only on RESULT_OK, so a cancelled create leaves the list unchanged.
        if (requestCode == CREATE_PAYMENT_METHOD_REQUEST) {
            if (resultCode == RESULT_OK) {
                getUserPayments()
            }
        }
    }

    private fun setToolbar() {
        binding.actionBarTitle.text = localized("mobile.menu.payMethod")

        val toolbar = binding.toolbarPayments
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.chevron_left)
        val accentColor = ContextCompat.getColor(toolbar.context, R.color.colorPrimary)
        val headerColor = ContextCompat.getColor(toolbar.context, R.color.colorHeader)
        val onHeaderColor = ContextCompat.getColor(toolbar.context, R.color.colorOnHeader)
        // If the accent colour equals the header colour, the chevron would match its background,
        // so the on-header colour is used instead.
        val iconTintColor = if (accentColor == headerColor) onHeaderColor else accentColor
        toolbar.navigationIcon?.setTint(iconTintColor)
        toolbar.setNavigationOnClickListener {
            // Clears this global flag before leaving the screen.
            AppComponents.IS_VISIBLE_RESERVES = false
            finish()
        }

        binding.infoPayments.setOnClickListener {
            PagerAlertsUtil.paymentMethodExplanationAlert(layoutInflater, this, bindingGenericPagerAlert)
        }
    }

    private fun setRecyclerView() {
        binding.paymentMethodsList.apply {
            layoutManager = LinearLayoutManager(this@PaymentMethodsActivity)
            addItemDecoration(
                DividerItemDecoration(
                    this.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        paymentMethodsAdapter = PaymentMethodsAdapter(paymentMethods, this)
        binding.paymentMethodsList.adapter = paymentMethodsAdapter
        paymentMethodsAdapter?.setOnPaymentClickListener(object : PaymentMethodsAdapter.OnPaymentClickListener {
            override fun onItemClicked(payment: PaymentMethod?) {
                // Null payments are ignored. Tapping a row asks the server to make that method the
                // default.
                payment?.let { setDefaultPayment(it) }
            }

            override fun onRemoveClicked(payment: PaymentMethod?) {
                payment?.let { showRemoveDialogFragment(it) }
            }
        })
    }

    private fun showRemoveDialogFragment(payment: PaymentMethod) {
        val builder = MaterialAlertDialogBuilder(
            this,
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(" ")
        // Brings the icon, message and button helpers used on builder into scope.
        with(MaterialDialog) {
            builder.icon(R.drawable.xmark_bin)
            builder.message(localized("mobile.payments.deletePaymentMethod"))
            // Not cancelable, so the dialog closes only through its two buttons.
            builder.setCancelable(false)
            builder.positiveButton(localized("common.delete")) {
                // Deletion starts only from the confirm button.
                removePaymentMethod(payment)
            }
            builder.negativeButton(localized("common.cancel"))
        }
        val confirmDialog = builder.create()
        confirmDialog.show()
    }

    private fun setIndeterminateBarVisible(visible: Boolean) {
        binding.indeterminateBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun getUserPayments() {
        paymentMethodsViewModel.getUserPaymentMethods(AppPreferenceManager().owner)
            .observe(this) {
                when (it) {
                    is ResultWrapper.Loading -> {
                        setIndeterminateBarVisible(true)
                    }
                    is ResultWrapper.Success -> {
                        setIndeterminateBarVisible(false)
                        it.value?.let { pMethods ->
                            paymentMethods = (pMethods as ArrayList<PaymentMethod>?)!!
                            // When exactly one method exists, it is made default automatically.
                            // This makes a server call and, if fromFinishTravel is set, closes the
                            // screen on success.
                            if (paymentMethods.size == 1) {
                                setDefaultPayment(paymentMethods[0])
                            }
                            paymentMethodsAdapter?.setData(paymentMethods)
                        }
                        // Stores whether the owner has at least one method, for example false for
                        // a size of 0. This line also runs when value is null, and then it
                        // reflects the previous list.
                        AppPreferenceManager().setUserFirstPaymentMethodPreference(paymentMethods.size > 0)
                        binding.emptyListMessage.visibility =
                            if (paymentMethods.isEmpty()) View.VISIBLE else View.GONE
                    }
                    is ResultWrapper.Error -> {
                        setIndeterminateBarVisible(false)
                        Snackbar.make(findViewById(android.R.id.content), it.error.toString(), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }
            }
    }

    private fun removePaymentMethod(payment: PaymentMethod) {
        val progress = ProgressDialogFragment.newInstance()

        // The server removal is keyed by stripeCardId. The local list changes only after Success.
        paymentMethodsViewModel.removePayment(payment.stripeCardId).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    progress.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
                }
                is ResultWrapper.Success -> {
                    progress.dismiss()
                    // Removes the same object that the adapter passed to the remove callback.
                    paymentMethods.remove(payment)
                    paymentMethodsAdapter?.notifyDataSetChanged()
                }
                is ResultWrapper.Error -> {
                    progress.dismiss()
                    Snackbar.make(findViewById(android.R.id.content), it.error.toString(), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setDefaultPayment(payment: PaymentMethod) {
        val progress = ProgressDialogFragment.newInstance()

        // Uses stripeCardId and the owner for the server call. Local isDefault flags are updated
        // only on Success.
        paymentMethodsViewModel.setDefaultPayment(payment.stripeCardId, AppPreferenceManager().owner).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    progress.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
                }
                is ResultWrapper.Success -> {
                    progress.dismiss()
                    setPaymentDefault(payment)
                    paymentMethodsAdapter?.notifyDataSetChanged()
                    // When the screen was opened from finishing a travel, it returns to the caller
                    // as soon as a default is chosen.
                    if (fromFinishTravel)
                        finish()
                }
                is ResultWrapper.Error -> {
                    progress.dismiss()
                    Snackbar.make(findViewById(android.R.id.content), it.error.toString(), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Marks defaults locally by comparing cardId, not stripeCardId, against every entry. For the
     * list A, B, C with B chosen, the flags become false, true, false. Any entry sharing B's
     * cardId is also marked true, and an empty list is left untouched.
     */
    fun setPaymentDefault(paymentDefault: PaymentMethod) {
        if (!paymentMethods.isEmpty()) {
            for ((i, paymentDef) in paymentMethods.withIndex()) {
                paymentMethods[i].isDefault = paymentDef.cardId == paymentDefault.cardId
            }
        }
    }

}
