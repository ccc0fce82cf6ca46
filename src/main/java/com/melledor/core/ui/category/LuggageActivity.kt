/*
 * Lets the user enter a number of luggage packages and records it as a luggage ("LUS") additional
 * service in shared AppGeneralInfo state, then finishes. Launch extras give the limit, the service
 * code, reservation mode and the count already booked; onCreate reads them first, then localizes
 * text, sets up the Compose continue button and the toolbar, and prefills the field. On continue,
 * getLuggage turns the text into a count, and setLuggage either stores a new service, removes the
 * existing one, or shows a field error. In reservation mode the service goes to
 * ADDITIONAL_SERVICES_LUGGAGE_SELECTED and CURRENT_LUGGAGE grows; otherwise it replaces the LUS
 * entry in ADDITIONAL_SERVICES_CATEGORY_SELECTED.
 */
package com.melledor.core.ui.category

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.databinding.LuggageActivityBinding
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Code
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.utils.StyleUtil
import java.text.MessageFormat

class LuggageActivity : AppCompatActivity() {

    private lateinit var binding: LuggageActivityBinding
    private var maxPackages: Int = 0
    private var code: Int = 0
    private var isFromReservation: Boolean = false
    private var oldLuggage: Int = 0
    private var additionalService = AdditionalService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LuggageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        // Extras must be read first, because checkLuggage and every later check compare against
        // maxPackages, oldLuggage and isFromReservation.
        getIntents()
        setI18NTranslations()
        setOnClickListeners()
        setToolbar()
        this.resetPackageField()
        checkLuggage()
    }

    private fun getIntents() {
        maxPackages = intent.getIntExtra("maxPackages", 0)
        code = intent.getIntExtra("code", 0)
        isFromReservation = intent.getBooleanExtra("isFromReserve", false)
        oldLuggage = intent.getIntExtra("oldLuggage", 0)
    }

    private fun setI18NTranslations() {
        binding.toolbarLuggage.actionBarTitle.text = localized("categorySection.luggageStorage")
        // The first LUS service in the category list supplies the informative text; with no match,
        // or no text on it, the localized default is shown.
        val additionalServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.type.code == "LUS" }
        if (additionalServices.isNotEmpty() && additionalServices[0].informativeText != null) {
            binding.messageExtraServices.textMessage.text = additionalServices[0].informativeText!!.text
        } else {
            binding.messageExtraServices.textMessage.text = localized("categorySection.messageLuggageStorage")
        }
        binding.luggageTextInput.hint = localized("categorSection.numberLuggage")
    }

    private fun setOnClickListeners() {
        binding.continueButton.setContent {
            ColoredButton(
                text = localized("common.continue"),
                onClick = { setLuggage() }
            )
        }
    }

    private fun setToolbar() {
        binding.toolbarLuggage.toolbar.setNavigationIcon(R.drawable.chevron_left)
        // When primary and header colors are equal, the icon takes colorOnHeader so it is not
        // drawn in the header's own color.
        val colorIcon = if (ContextCompat.getColor(this, R.color.colorPrimary) ==
            ContextCompat.getColor(this, R.color.colorHeader)
        ) {
            ContextCompat.getColor(this, R.color.colorOnHeader)
        } else {
            ContextCompat.getColor(this, R.color.colorPrimary)
        }

        binding.toolbarLuggage.toolbar.setNavigationIconTint(colorIcon)
        binding.toolbarLuggage.toolbar.setNavigationOnClickListener {
            AppGeneralInfo.CURRENT_LUGGAGE = AppGeneralInfo.CURRENT_LUGGAGE
            finish()
        }
    }

    private fun checkLuggage() {
        getLuggageFromAdditionalServiceCategorySelected()
    }

    private fun getLuggageFromAdditionalServiceCategorySelected() {
        // The field is prefilled with the packages already counted (oldLuggage plus
        // CURRENT_LUGGAGE), and left empty when that total is 0.
        if (oldLuggage + AppGeneralInfo.CURRENT_LUGGAGE > 0) {
            binding.luggage.setText((oldLuggage + AppGeneralInfo.CURRENT_LUGGAGE).toString())
        } else {
            binding.luggage.setText("")
        }
        // In reservation mode, once the booked total reaches maxPackages, both input and button
        // are disabled, so no more can be added; for example, max 3 with 2 old and 1 current.
        if (oldLuggage + AppGeneralInfo.CURRENT_LUGGAGE >= maxPackages && isFromReservation) {
            binding.continueButton.isEnabled = false
            binding.luggageTextInput.isEnabled = false
        }
    }

    fun setLuggage() {
        val newLuggage = this.getLuggage()
        if (isFromReservation) {
            // Here newLuggage is only the amount added above what is booked, so any positive value
            // is stored, even one that matches oldLuggage.
            if (newLuggage > 0) {
                addLuggage()
            } else  {
                setActionsFromNoModifiedLuggage(newLuggage)
            }
        } else {
            // Outside reservation mode, re-entering the original count is treated as no change and
            // goes to the no-change path.
            if (newLuggage > 0 && oldLuggage != newLuggage) {
                addLuggage()
            } else  {
                setActionsFromNoModifiedLuggage(newLuggage)
            }
        }
    }

    private fun addLuggage() {
        // numberPackages calls getLuggage again; the field is unchanged since setLuggage read it,
        // so it yields the same count.
        additionalService = AdditionalService(
            code,
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.size,
            null,
            null,
            null,
            null,
            numberPackages = getLuggage(),
            type = Code("LUS")
        )
        addInAdditionalServices()
    }

    /**
     * Reached with 0, an unchanged count or -1. Only -1 stays on screen, showing an error chosen
     * by whether the entry is too high or below what is already booked.
     */
    private fun setActionsFromNoModifiedLuggage(newLuggage: Int) {
        if (newLuggage == 0 || newLuggage == oldLuggage) {
            // Luggage cleared: drop the selected luggage service
            if (newLuggage != oldLuggage) {
                val additionalService = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.find {
                    it.type?.code == "LUS"
                }
                if (additionalService != null) {
                    AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.remove(additionalService)
                }
            }
            finish()
        } else {
            if (!checkNumberPackages()) {
                binding.luggageTextInput.error = MessageFormat.format(
                    localized("categorySection.invalidadNumPackages"), maxPackages)

            } else {
                // With max 5, old 1, current 1 in reservation mode, entering 1 fails this check
                // and shows higherNumberPackages; entering 6 already failed checkNumberPackages
                // above.
                if (binding.luggage.text.toString().toInt() < oldLuggage + (if (isFromReservation) AppGeneralInfo.CURRENT_LUGGAGE else 0)) {
                    binding.luggageTextInput.error = localized("higherNumberPackages")
                } else {
                    binding.luggageTextInput.error = MessageFormat.format(
                        localized("categorySection.invalidadNumPackages"), maxPackages)
                }
            }
        }
    }

    private fun addInAdditionalServices() {
        // Any existing LUS entry is dropped so the category list keeps at most one luggage
        // service, appended at the end.
        var additionalServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter {
            it.type?.code != "LUS"
        }.toMutableList()

        if (isFromReservation) {
            AppGeneralInfo.ADDITIONAL_SERVICES_LUGGAGE_SELECTED.clear()
            AppGeneralInfo.ADDITIONAL_SERVICES_LUGGAGE_SELECTED.add(additionalService)
            // Example: 1 old, 1 current, entry 4 gives numberPackages 2, raising CURRENT_LUGGAGE
            // from 1 to 3.
            AppGeneralInfo.CURRENT_LUGGAGE += additionalService.numberPackages ?: 0

        } else {
            additionalServices.add(additionalService)
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.addAll(additionalServices)
        }
        finish()
    }

    private fun getLuggage(): Int {
        var luggage = 0
        // A blank field counts as 0 and returns before checkNumberPackages, whose toInt needs
        // digits.
        if (binding.luggage.text.isNullOrBlank()) {
            return 0
        }

        if (this.checkNumberPackages()) {
            if (!isFromReservation) {
                luggage = binding.luggage.text.toString().toIntOrNull() ?: 0
            } else if (checkOldLuggage()) {
                // Reservation mode returns only the increase, for example entry 4 minus (1 old
                // plus 1 current) gives 2; an entry equal to the booked total gives 0.
                luggage = (binding.luggage.text.toString().toIntOrNull() ?: 0) - (oldLuggage + AppGeneralInfo.CURRENT_LUGGAGE)
            } else {
                luggage = -1
            }
        } else {
            // -1 marks an entry above maxPackages, or in reservation mode below what is already booked;
            // setLuggage routes it to the error branch.
            luggage = -1
        }
        return luggage
    }

    private fun checkNumberPackages(): Boolean {
        return binding.luggage.text.toString().toInt() <= this.maxPackages
    }

    private fun checkOldLuggage(): Boolean {
        return binding.luggage.text.toString().toInt() >= this.oldLuggage + AppGeneralInfo.CURRENT_LUGGAGE
    }

    private fun resetPackageField() {
        StyleUtil.clearErrorFieldEditText(binding.luggage, binding.luggageTextInput)
    }
}
