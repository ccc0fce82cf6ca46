/*
 * Lets the user enter a home-delivery or pick-up address and stores it in shared AppGeneralInfo
 * state. Which of the two it handles depends on the "isDelivery" extra. setInitConfiguration must
 * call getIntents first, because the message, title, hint and prefilled text all branch on
 * isDelivery. Reading the service message also sets isObligatory, which the continue button later
 * checks. On continue, setDelivery or setPickUp rebuilds ADDITIONAL_SERVICES_CATEGORY_SELECTED and
 * closes the screen.
 */
package com.melledor.core.ui.category

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.databinding.DeliveryAndPickUpActivityBinding
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.hideSoftKeyboard
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Code
import com.melledor.core.ui.compose.buttons.ColoredButton

class DeliveryAndPickUpActivity : AppCompatActivity() {

    private lateinit var binding: DeliveryAndPickUpActivityBinding
    /**
     * True selects the "HOD" service and CURRENT_DELIVERY; false selects "HOP" and CURRENT_PICKUP.
     */
    private var isDelivery = false
    private var isFromReservation = false
    /**
     * Set by getAdditionalServiceMessage from the matching service's mandatory flag and copied
     * into any service this screen adds.
     */
    private var isObligatory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeliveryAndPickUpActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        getIntents()
        setI18NTranslations()
        setComposeView()
        setToolbar()
        removeErrorFromTextInput()
        setData()
    }

    private fun getIntents() {
        // Both extras default to false, so an intent without "isDelivery" opens the pick-up mode.
        isFromReservation = intent.getBooleanExtra("isFromReserve", false)
        isDelivery = intent.getBooleanExtra("isDelivery", false)
    }

    private fun setI18NTranslations() {
        // This call also sets isObligatory, so it must run before the continue button can be
        // pressed.
        val messageService = getAdditionalServiceMessage()
        if (messageService.isNotBlank()) {
            binding.messageDeliveryServices.textMessage.text = messageService
        } else {
            binding.messageDeliveryServices.textMessage.text =
                if (isDelivery) localized("deliveryDefaultInformativeMessage") else localized("pickUpDefaultInformativeMessage")
        }
        setToolbarDelivery()
        setDeliveryTextInputHint()
    }

    private fun setComposeView() {
        // The continue button is a Compose view hosted inside the view-based layout.
        binding.continueButton.setContent {
            ColoredButton(
                onClick = { checkDeliveryAndPickUp() },
                text = localized("common.continue")
            )
        }
    }

    private fun setToolbarDelivery() {
        if (isDelivery) {
            binding.toolbarDelivery.actionBarTitle.text = localized("homeDelivery")
        } else {
            binding.toolbarDelivery.actionBarTitle.text = localized("homePickUp")
        }
    }

    private fun setDeliveryTextInputHint() {
        if (isDelivery) {
            binding.deliveryTextInput.hint = localized("deliveryAddress")
        } else {
            binding.deliveryTextInput.hint = localized("pickUpAddress")
        }
    }

    private fun setData() {
        if (isDelivery) {
            // Prefills the field with the address saved on an earlier visit, so reopening the
            // screen shows the current value.
            binding.delivery.setText(AppGeneralInfo.CURRENT_DELIVERY)
        } else {
            binding.delivery.setText(AppGeneralInfo.CURRENT_PICKUP)
        }
    }

    private fun setToolbar() {
        binding.toolbarDelivery.toolbar.setNavigationIcon(R.drawable.chevron_left)
        binding.toolbarDelivery.toolbar.setNavigationIconTint(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )
        binding.toolbarDelivery.toolbar.setNavigationOnClickListener {
            this.finish()
        }

        // Tapping the background dismisses the keyboard.
        binding.root.setOnClickListener {
            hideSoftKeyboard()
        }
    }

    // A blank address drops the selected delivery service; otherwise it is replaced with one holding the new address.
    private fun setDelivery() {
        // The trimmed text is saved even when blank, so a cleared field also clears the stored
        // address.
        AppGeneralInfo.CURRENT_DELIVERY = binding.delivery.text.toString().trim()
        val deliveryServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.type.code == "HOD" }
        // Snapshot of the selected services without any "HOD" entry, taken before the list is
        // changed below.
        val listServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter { it.type?.code != "HOD" }

        // A blank address with an "HOD" service available only removes the selected "HOD" entry.
        // For example, [A, HOD] becomes [A].
        if (deliveryServices.isNotEmpty() && AppGeneralInfo.CURRENT_DELIVERY.isBlank()) {
            val serviceToRemove =
                AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.find { it.type?.code == "HOD" }
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.remove(serviceToRemove)
        } else {
            // Otherwise the list is rebuilt so that it holds a single "HOD" entry. For example,
            // [HOD(old), A] becomes [A, HOD(new address)]. The new entry keeps the catalogue id
            // and the mandatory flag.
            with(AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED) {
                clear()
                addAll(listServices)
                add(
                    AdditionalService(
                        id = deliveryServices[0].id,
                        deliveryAddress = AppGeneralInfo.CURRENT_DELIVERY,
                        mandatory = isObligatory,
                        type = Code("HOD")
                    )
                )
            }
        }
        // Closes the screen once the shared list is updated, returning to the previous screen.
        finish()
    }

    // A blank address drops the selected pick-up service; otherwise it is replaced with one holding the new address.
    private fun setPickUp() {
        // Follows the same steps as setDelivery but uses the "HOP" code, CURRENT_PICKUP and
        // pickUpAddress.
        AppGeneralInfo.CURRENT_PICKUP = binding.delivery.text.toString().trim()
        val pickUpServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.type.code == "HOP" }
        val listServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter { it.type?.code != "HOP" }

        if (pickUpServices.isNotEmpty() && AppGeneralInfo.CURRENT_PICKUP.isBlank()) {
            val serviceToRemove =
                AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.find { it.type?.code == "HOP" }
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.remove(serviceToRemove)
        } else {
            with(AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED) {
                clear()
                addAll(listServices)
                add(
                    AdditionalService(
                        id = pickUpServices[0].id,
                        pickUpAddress = AppGeneralInfo.CURRENT_PICKUP,
                        mandatory = isObligatory,
                        type = Code("HOP")
                    )
                )
            }
        }
        finish()
    }

    /**
     * Uses the first catalogue service with the matching code, so at least one such service must
     * exist. Returns an empty string when it has no informative text, and setI18NTranslations then
     * shows the localized default message.
     */
    private fun getAdditionalServiceMessage(): String {
        if (isDelivery) {
            val deliveryServices =
                AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.type.code == "HOD" }
            isObligatory = deliveryServices[0].mandatory
            deliveryServices[0].informativeText?.text?.let {
                return it
            }
        } else {
            val pickupServices =
                AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.type.code == "HOP" }
            isObligatory = pickupServices[0].mandatory
            pickupServices[0].informativeText?.text?.let {
                return it
            }
        }
        return ""
    }

    private fun checkDeliveryAndPickUp() {
        // For a mandatory service a blank address shows an error and keeps the screen open. For an
        // optional one a blank address is accepted, and the service is then removed from the
        // selection.
        if (isObligatory) {
            if (binding.delivery.text.toString().trim().isBlank()) {
                binding.deliveryTextInput.error = localized("mobile.commonErrors.fieldEmpty")
            } else {
                setDeliveryOrPickUp()
            }
        } else {
            setDeliveryOrPickUp()
        }
    }

    private fun setDeliveryOrPickUp() {
        if (isDelivery) {
            setDelivery()
        } else {
            setPickUp()
        }
    }

    private fun removeErrorFromTextInput() {
        binding.delivery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The length is counted on the untrimmed text, spaces included. With 250 or more
                // characters the error is shown, while 249 clears it.
                val text = s.toString().length
                val maxCount = 250
                when {
                    // The watcher only changes the error text and does not stop the continue
                    // button.
                    text >= maxCount -> {
                        binding.deliveryTextInput.error =
                            localized("errors.maxLength").replace("{count}", maxCount.toString())
                    }
                    else -> {
                        // Any edit below the limit also clears the empty-field error set by
                        // checkDeliveryAndPickUp.
                        binding.deliveryTextInput.error = null
                    }
                }
            }
        })
    }
}
