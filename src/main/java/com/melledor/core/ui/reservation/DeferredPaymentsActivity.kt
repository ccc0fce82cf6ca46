/*
 * Shows a reservation's two payment options: pay a percentage now and the rest later, or pay
 * everything now, with a discount when one is offered. The user's choice is then carried to the
 * next reservation step. onCreate reads the reservation data from the launching intent, asks
 * PayReservationViewModel for a price by category or by vehicle, and redraws both option cards
 * each time the view model's reservationPrice LiveData emits. Tapping either card or its radio
 * button marks that option, stores it in reservationPriceInfo.earlyPay and enables the Compose
 * Continue button. Continue then opens the franchise screen, the extras screen or the payment
 * screen, in that order of precedence.
 */
package com.melledor.core.ui.reservation

import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melledor.core.R
import com.melledor.core.compose.reservation.ui.FranchiseActivity
import com.melledor.core.compose.reservation.ui.payreserve.PayReserveActivity
import com.melledor.core.databinding.DeferredPaymentsActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.PackRate
import com.melledor.core.models.StageCRM
import com.melledor.core.ui.category.ExtraAndAdditionalServicesActivity
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.utils.StyleUtil.Companion.formatDoubleToString
import com.melledor.core.viewmodel.reservation.PayReservationViewModel
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.MessageFormat
import java.util.Locale
import java.util.TimeZone

class DeferredPaymentsActivity : AppCompatActivity() {

    /**
     * Resolved lazily through Koin on first use, which happens in getDeferredPayment after the
     * intent has been read.
     */
    private val payReservationViewModel by viewModel<PayReservationViewModel>()

    companion object {
        const val TAG = "DeferredPaymentsActivity"
    }

    private lateinit var binding: DeferredPaymentsActivityBinding
    /**
     * Reservation data from the caller; haveCost and earlyPay are updated on it here before it is
     * passed to whichever screen comes next. When the launching intent lacks it, this stays null
     * and pricing falls back to the vehicle request with default values.
     */
    private var reservationPriceInfo: ReservationPriceInfo? = null
    /**
     * Set once in getIntents; it decides the franchise branch in goToNextStep.
     */
    private var isVisibleFranchises: Boolean = false
    private var isVisibleExtrasAndAdditionalServices: Boolean = false
    private var stageCRMObject: StageCRM? = null
    /**
     * Latest price from the view model; it is null until the first emission, so every view method
     * reads it with safe calls.
     */
    private var deferredPayment: ResponseReservationPriceAfterCreation? = null
    /**
     * Id of the PackRate parsed from packRateInfo; it is sent with both price requests and stays
     * null when there is no pack.
     */
    private var idPackRate: Int? = null
    /**
     * True only when the pack lists more than one franchise, so a pack with a single franchise
     * does not by itself force the franchise screen.
     */
    private var packRateHasFranchises: Boolean = false
    /**
     * Starts false so Continue is disabled until the user picks an option; both option setters set
     * it to true and nothing sets it back.
     */
    private val _enableButton = MutableLiveData(false)
    private val enableButton: LiveData<Boolean> = _enableButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeferredPaymentsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    /**
     * Order matters: getIntents must run before getDeferredPayment, because the price request
     * reads reservationPriceInfo and idPackRate.
     */
    private fun setInitConfiguration() {
        setI18NTranslations()
        getIntents()
        setIcons()
        setOnClickListener()
        getDeferredPayment()
        checkBoxesListeners()
        setComposeView()
    }

    private fun setI18NTranslations() {
        binding.messageDeferredPayment.text = localized("mobile.payments.deferredMessage")
        binding.toolbar.actionBarTitle.text = localized("common.payment")
    }

    private fun setComposeView() {
        // observeAsState recomposes the button whenever _enableButton changes; a null value is
        // treated as disabled.
        binding.continueButton.setContent {
            val isButtonEnable = enableButton.observeAsState()
            ColoredButton(
                enabled = isButtonEnable.value ?: false,
                text = localized("common.continue"),
            ) {
                goToNextStep()
            }
        }
    }

    private fun getIntents() {
        if (intent.hasExtra("reservationPriceInfo")) {
            val gson = Gson()
            // Android 13 and later use the typed getSerializableExtra overload; older versions use
            // the untyped one with a safe cast, which yields null for a value of another type.
            reservationPriceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.intent.getSerializableExtra(
                    "reservationPriceInfo", ReservationPriceInfo::class.java
                )
            } else {
                this.intent.getSerializableExtra("reservationPriceInfo") as? ReservationPriceInfo?
            }
            // packRateInfo holds a PackRate as JSON and is parsed only when it is non-blank;
            // otherwise idPackRate and packRateHasFranchises keep their defaults.
            if (reservationPriceInfo?.packRateInfo.isNullOrBlank().not()) {
                with(gson.fromJson(reservationPriceInfo?.packRateInfo, PackRate::class.java)) {
                    packRateHasFranchises = this.franchises?.let { it.size > 1 } ?: false
                    idPackRate = this?.id
                }
            }
        }
        // The franchise step shows when the caller asked for it or when the pack itself offers
        // several franchises.
        isVisibleFranchises = intent.getBooleanExtra("franchises", false) || packRateHasFranchises
        isVisibleExtrasAndAdditionalServices =
            intent.getBooleanExtra("extrasAdditionalServices", false)
        // haveCost is copied only when reservationPriceInfo exists; an extra that is not a Boolean
        // becomes false.
        if (intent.hasExtra("haveCost")) {
            reservationPriceInfo?.let { reservationPriceInfo ->
                reservationPriceInfo.haveCost = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.intent.getSerializableExtra(
                        "haveCost", Boolean::class.javaObjectType
                    )
                } else {
                    this.intent.getSerializableExtra("haveCost") as? Boolean?
                } ?: false
            }

        }
        if (intent.hasExtra("stageCRMObject")) {
            val stageCRM = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.intent.getSerializableExtra(
                    "stageCRMObject", StageCRM::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                this.intent.getSerializableExtra("stageCRMObject") as? StageCRM?
            }
            // The extra is read a second time with a hard cast only after the first, safe read
            // returned non-null, so the cast never meets a missing or wrongly typed value.
            if (stageCRM != null) {
                stageCRMObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.intent.getSerializableExtra(
                        "stageCRMObject", StageCRM::class.java
                    ) as StageCRM
                } else {
                    @Suppress("DEPRECATION") this.intent.getSerializableExtra("stageCRMObject") as StageCRM
                }
            }
        }
    }

    private fun setIcons() {
        binding.toolbar.toolbar.navigationIcon = ContextCompat.getDrawable(
            this, R.drawable.chevron_left
        )
        binding.toolbar.toolbar.navigationIcon?.setTint(
            ContextCompat.getColor(
                this, R.color.colorPrimary
            )
        )
    }

    private fun setOnClickListener() {
        binding.toolbar.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.payPercentageComponent.setOnClickListener {
            setPayPercentageComponent()
        }
        binding.payAllComponent.setOnClickListener {
            setPayAllComponent()
        }
    }

    private fun getDeferredPayment() {
        // The loaders show before the request starts; setDataInView hides them when a price
        // arrives, and on the category path the request's callback hides them too.
        showLoaders()
        calculatePriceAfterCreateReservation()
        setReservationPriceObserver()
    }

    private fun setReservationPriceObserver() {
        // Each emission replaces deferredPayment and redraws both cards, so a later price
        // overwrites the earlier text.
        payReservationViewModel.reservationPrice.observe(this) { reservationPrice ->
            deferredPayment = reservationPrice
            setDataInView()
        }
    }

    private fun calculatePriceAfterCreateReservation() {
        // Category pricing is used only when reservationPriceInfo says the flow came from a
        // category; a missing reservationPriceInfo goes to the vehicle request.
        reservationPriceInfo?.let {
            if (it.isFromCategory) {
                getReservationPriceFromCategory()
            } else {
                calculatePriceFromVehicleReservation()
            }
        } ?: run {
            calculatePriceFromVehicleReservation()
        }
    }

    private fun getReservationPriceFromCategory() {
        val categoryId = reservationPriceInfo?.categoryId ?: 0
        // No extra services are sent from this step, so the category price is requested without
        // them.
        val extraServicesIds = arrayListOf<Long>()
        // With no franchise selected the request carries -1; the branch offices fall back to -1 in
        // the same way, and the category and owner ids fall back to 0.
        val idFranchise = reservationPriceInfo?.franchiseSelected ?: -1
        val idReservation = ResponseReservationPriceToCreate(
            dateStart = reservationPriceInfo?.dateStart,
            dateFinish = reservationPriceInfo?.dateFinish,
            timeZone = reservationPriceInfo?.ownerTimeZone,
            earlyPay = reservationPriceInfo?.earlyPay,
            franchise = idFranchise,
            branchOffice = reservationPriceInfo?.branchOfficeId ?: -1,
            branchOfficeReturn = reservationPriceInfo?.branchOfficeFinishId ?: -1,
            subscriptionKM = null,
            permanence = null,
            idOwner = reservationPriceInfo?.idOwner ?: 0,
            packId = idPackRate
        )
        payReservationViewModel.getPriceReservationCategory(
            categoryId, extraServicesIds, idReservation
        ) {
            // This trailing lambda is the category request's completion callback and hides the
            // loaders.
            hideLoaders()
        }
    }

    private fun calculatePriceFromVehicleReservation() {
        // With no reservationPriceInfo the request goes out with vehicle 0, both dates 0, the
        // device's time zone id and franchise -1.
        val vehicleId = reservationPriceInfo?.vehicleId ?: 0
        val dateStart = reservationPriceInfo?.dateStart ?: 0L
        val dateFinish = reservationPriceInfo?.dateFinish ?: 0L
        val ownerTimeZone = reservationPriceInfo?.ownerTimeZone ?: TimeZone.getDefault().id
        val idFranchise = reservationPriceInfo?.franchiseSelected ?: -1

        payReservationViewModel.calculatePriceAfterCreateReservation(
            vehicleId,
            dateStart,
            dateFinish,
            ownerTimeZone,
            idFranchise,
            earlyPay = reservationPriceInfo?.earlyPay,
            idPackRate = idPackRate
        )
    }

    private fun setDataInView() {
        showPayPercentageSection()
        showPayAllSection()
        hideLoaders()
        setPricesOnCards()
    }

    /**
     * Only the deferred total goes on the percentage card; the pay-all card's prices are set in
     * setPayAllData and setPayAllSubtitle.
     */
    private fun setPricesOnCards() {
        binding.payPercentagePrice.text = deferredPayment?.totalPriceDeferred?.toStringWithTax()
    }

    // The collection period is given in hours; from 24 hours on it is shown in days
    private fun setPeriod(): String {
        // Stays empty when the period is null or exactly 0 hours.
        var period = ""
        deferredPayment?.takeIf { it.deferredPaymentCollectionPeriod != null }?.let { deferredPayment ->
            when {
                deferredPayment.deferredPaymentCollectionPeriod != null && deferredPayment.deferredPaymentCollectionPeriod!! < 24 -> {
                    // 1.0 pairs the formatted number with the lowercased singular common.hour
                    // text; 5.0 pairs it with common.hours.
                    if (deferredPayment.deferredPaymentCollectionPeriod == 1.0) {
                        period = "${
                            formatDoubleToString(deferredPayment.deferredPaymentCollectionPeriod)
                        } ${localized("common.hour").lowercase(Locale.getDefault())}"
                    } else if (deferredPayment.deferredPaymentCollectionPeriod != 0.0) {
                        period = "${
                            formatDoubleToString(deferredPayment.deferredPaymentCollectionPeriod)
                        } ${localized("common.hours").lowercase(Locale.getDefault())}"
                    }
                }

                // From 24 hours on the value is divided by 24: 24.0 gives 1 with the singular day
                // text, 48.0 gives 2 with days, and 36.0 gives 1.5 as formatted by
                // formatDoubleToString, with days.
                deferredPayment.deferredPaymentCollectionPeriod!! / 24 == 1.0 -> {
                    period = "${
                        formatDoubleToString(deferredPayment.deferredPaymentCollectionPeriod!! / 24)
                    } ${localized("common.day").lowercase(Locale.getDefault())}"
                }

                else -> {
                    period = "${
                        formatDoubleToString(deferredPayment.deferredPaymentCollectionPeriod!! / 24)
                    } ${localized("common.days").lowercase(Locale.getDefault())}"
                }
            }
        }
        return period
    }

    private fun hideLoaders() {
        binding.loaderPayPercentageTitle.visibility = View.GONE
        binding.loaderPayPercentageSubtitle.visibility = View.GONE
        binding.loaderPayAllTitle.visibility = View.GONE
        binding.loaderPayAllSubtitle.visibility = View.GONE
    }

    private fun showLoaders() {
        binding.loaderPayPercentageTitle.visibility = View.VISIBLE
        binding.loaderPayPercentageSubtitle.visibility = View.VISIBLE
        binding.loaderPayAllTitle.visibility = View.VISIBLE
        binding.loaderPayAllSubtitle.visibility = View.VISIBLE
    }

    private fun showPayPercentageSection() {
        // These titles become visible here; setDataInView hides the loaders right after this
        // section is filled.
        binding.payPercentageTitle.visibility = View.VISIBLE
        binding.payPercentageSubtitle.visibility = View.VISIBLE

        when {
            // A first percentage of 30.0 fills the template's placeholder with the formatted
            // number followed by "%". A null or 0.0 value shows the noPaymentNow text instead.
            deferredPayment?.deferredPaymentPorcentageFirst != null && deferredPayment?.deferredPaymentPorcentageFirst != 0.0 -> {
                binding.payPercentageTitle.text = MessageFormat.format(
                    localized("mobile.payments.payPercentageNow"),
                    "${formatDoubleToString(deferredPayment?.deferredPaymentPorcentageFirst)}%"
                )
            }

            else -> {
                binding.payPercentageTitle.text = localized("noPaymentNow")
            }
        }
        // Runs of whitespace are collapsed to one space, which removes the doubled space left
        // around the placeholder when setPeriod returns an empty string.
        binding.payPercentageSubtitle.text = MessageFormat.format(
            localized("mobile.payments.payTheRestAfter"), setPeriod()
        ).replace("\\s+".toRegex(), " ")
    }

    private fun showPayAllSection() {
        // setPayAllData makes the subtitle visible first; the branch below may hide it again.
        setPayAllData()
        deferredPayment?.let { deferredPayment ->
            when {
                // A discount above zero shows the discount line with the undiscounted price struck
                // through. A null, zero or negative discount, or no price yet, hides that line.
                deferredPayment.deferredDiscount != null && deferredPayment.deferredDiscount!! > 0.0 -> {
                    setPayAllSubtitle()
                }

                else -> {
                    hidePayAllSubtitle()
                }
            }
        } ?: run {
            hidePayAllSubtitle()
        }
    }

    private fun setPayAllData() {
        binding.payAllTitle.visibility = View.VISIBLE
        binding.payAllSubtitle.visibility = View.VISIBLE
        binding.payAllTitle.text = localized("mobile.payments.payAllNow")
        binding.payAllPrice.text = deferredPayment?.totalPriceDeferredDiscount?.toStringWithTax()
    }

    private fun setPayAllSubtitle() {
        binding.payAllSubtitle.text = MessageFormat.format(
            localized("mobile.payments.discountOfAllPayment"),
            "${formatDoubleToString(deferredPayment?.deferredDiscount)}%"
        )
        // Loads the bounce animation resource to draw attention to the discounted price.
        binding.payAllPrice.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce))
        binding.payAllSubPrice.text = deferredPayment?.reservationPrice?.toStringWithTax()
        // The assignment replaces any other paint flags on this view, leaving strike-through
        // alone.
        binding.payAllSubPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun hidePayAllSubtitle() {
        binding.payAllSubtitle.visibility = View.GONE
        binding.payAllSubtitle.visibility = View.GONE
        binding.payAllSubPrice.visibility = View.GONE
    }

    private fun checkBoxesListeners() {
        // The radio buttons and the whole cards call the same setters, so either tap selects that
        // option and unchecks the other radio button.
        binding.payAllRadioButton.setOnClickListener {
            setPayAllComponent()
        }
        binding.payPercentageRadioButton.setOnClickListener {
            setPayPercentageComponent()
        }
    }

    /**
     * Highlights the percentage card in colorPrimary with colorOnPrimary text, inverts the pay-all
     * card, and sets earlyPay to false so the following screens see deferred payment; no new price
     * is requested.
     */
    private fun setPayPercentageComponent() {
        _enableButton.value = true
        binding.payPercentageRadioButton.isChecked = true
        binding.payAllRadioButton.isChecked = false
        binding.payAllPriceCard.setCardBackgroundColor(
            ContextCompat.getColor(
                this, R.color.colorOnPrimary
            )
        )
        binding.payAllPrice.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.payAllSubPrice.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.payPercentagePriceCard.setCardBackgroundColor(
            ContextCompat.getColor(
                this, R.color.colorPrimary
            )
        )
        binding.payPercentagePrice.setTextColor(
            ContextCompat.getColor(
                this, R.color.colorOnPrimary
            )
        )
        reservationPriceInfo?.earlyPay = false
    }

    /**
     * Mirror of setPayPercentageComponent: the pay-all card gets the highlight, and earlyPay
     * becomes true.
     */
    private fun setPayAllComponent() {
        _enableButton.value = true
        binding.payAllRadioButton.isChecked = true
        binding.payPercentageRadioButton.isChecked = false
        binding.payAllPriceCard.setCardBackgroundColor(
            ContextCompat.getColor(
                this, R.color.colorPrimary
            )
        )
        binding.payAllPrice.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary))
        binding.payAllSubPrice.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary))
        binding.payPercentagePriceCard.setCardBackgroundColor(
            ContextCompat.getColor(
                this, R.color.colorOnPrimary
            )
        )
        binding.payPercentagePrice.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        reservationPriceInfo?.earlyPay = true
    }

    private fun goToNextStep() {
        // When both franchises and extras are due, the franchise screen comes first, and the
        // extras flag is forwarded to it.
        when {
            isVisibleFranchises -> goToFranchises()

            isVisibleExtrasAndAdditionalServices -> goToExtrasAndAdditionalServices()

            else -> goToPayReservation()
        }
    }

    private fun goToFranchises() {
        Intent(this, FranchiseActivity::class.java).apply {
            // Inside apply, intent is this activity's launching intent, so every incoming extra is
            // copied first; the putExtra calls after it overwrite the same keys with current
            // values.
            intent.extras?.let {
                putExtras(it)
            }
            putExtra("reservationPriceInfo", reservationPriceInfo)
            // haveCost and earlyPay also travel as separate extras, besides being inside
            // reservationPriceInfo.
            putExtra("haveCost", reservationPriceInfo?.haveCost)
            putExtra("earlyPay", reservationPriceInfo?.earlyPay)
            putExtra("extrasAdditionalServices", isVisibleExtrasAndAdditionalServices)
            stageCRMObject?.let {
                putExtra("stageCRMObject", stageCRMObject)
            }
            // None of the next-step methods finish this activity, so going back returns here; only
            // the toolbar's navigation icon finishes it.
            startActivity(this)
        }
    }

    private fun goToExtrasAndAdditionalServices() {
        Intent(this, ExtraAndAdditionalServicesActivity::class.java).apply {
            putExtra("reservationPriceInfo", reservationPriceInfo)
            stageCRMObject?.let {
                putExtra("stageCRMObject", stageCRMObject)
            }
            startActivity(this)
        }
    }

    private fun goToPayReservation() {
        Intent(this, PayReserveActivity::class.java).apply {
            // The payment screen gets reservationPriceInfo under the key "reservation_price", and
            // stageCRMObject is put even when it is null.
            putExtra("reservation_price", reservationPriceInfo)
            putExtra("stageCRMObject", stageCRMObject)
            startActivity(this)
        }
    }
}
