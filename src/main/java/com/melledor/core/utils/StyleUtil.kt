package com.melledor.core.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Window
import android.view.animation.AlphaAnimation
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.models.MultiLanguageText
import com.melledor.core.models.Price
import com.melledor.core.preference.AppPreferenceManager
import java.text.DecimalFormat
import java.util.Locale

class StyleUtil {

    companion object {

        /**
         * Text of the accept button, in the device language.
         */
        val ACCEPT: String
            get() = localized("common.accept")

        /**
         * Symbol of the user's currency: the chosen currency type, or the owner's when none is
         * chosen. "EUR" gives "€" and any other code "$".
         */
        val userCurrency: String
            get() {
                val preferences = AppPreferenceManager()
                val code = preferences.userCurrencyType?.takeIf { it.isNotBlank() } ?: preferences.ownerCurrency
                return if (code != "EUR") "$" else "€"
            }

        /**
         * Groups thousands and keeps at most two decimals, in the device locale: 1234.5 gives
         * "1,234.5" in English and "1.234,5" in Spanish. Null counts as 0.
         */
        fun formatDoubleToString(value: Double?): String {
            return DecimalFormat("###,##0.##").format(value ?: 0.0)
        }

        /**
         * Groups thousands in the device locale. Null counts as 0.
         */
        fun formatIntToString(value: Int?): String {
            return DecimalFormat("###,##0").format(value ?: 0)
        }

        /**
         * The price with its tax and in its own currency: "$" goes before the amount, any other
         * currency after it. A null price gives an empty text.
         */
        fun formatPriceWithLocalCurrency(price: Price?): String {
            return price?.formatPriceWithCurrency() ?: ""
        }

        /**
         * The amount followed by the user's currency symbol, with at most two decimals.
         */
        fun formatPriceWithUserCurrency(value: Double?): String {
            return "${formatDoubleToString(value)}$userCurrency"
        }

        /**
         * The text of the user's device language: Galician and Basque read Spanish, and a
         * language without its own text reads English.
         */
        fun selectLocalizedText(text: MultiLanguageText): String {
            return when (Locale.getDefault().language) {
                "es", "gl", "eu" -> text.es
                "pt" -> text.pt
                "fr" -> text.fr
                "it" -> text.it
                "ca" -> text.ca
                else -> text.en
            }
        }

        @JvmName("selectLocalizedTextOfReceiver")
        fun MultiLanguageText.selectLocalizedText(): String {
            return selectLocalizedText(this)
        }

        /**
         * A blank field shows the required error on its layout and gives false. A filled one
         * clears the error and gives true.
         */
        fun validateField(editText: EditText, textInputLayout: TextInputLayout): Boolean {
            return if (editText.text.toString().isBlank()) {
                textInputLayout.error = localized("errors.required")
                false
            } else {
                textInputLayout.error = null
                true
            }
        }

        /**
         * Once the user edits the field, its layout's error is cleared.
         */
        fun clearErrorFieldEditText(editText: EditText, textInputLayout: TextInputLayout) {
            editText.doAfterTextChanged {
                textInputLayout.error = null
            }
        }

        /**
         * Once the user picks or types a value, the layout's error is cleared.
         */
        fun clearErrorFieldAutoComplete(autoCompleteTextView: AutoCompleteTextView, textInputLayout: TextInputLayout) {
            autoCompleteTextView.doAfterTextChanged {
                textInputLayout.error = null
            }
        }

        fun convertFromDPToPX(dp: Float, context: Context): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        }

        /**
         * The icon of a document alert: "ERR" error, "WAR" warning, "SUC" success and any other
         * type information.
         */
        fun getAlertImageOfDocument(type: String): Int {
            return when (type) {
                "ERR" -> R.drawable.exclamationmark_circle_fill
                "WAR" -> R.drawable.exclamationmark_triangle_fill
                "SUC" -> R.drawable.checkmark_circle_fill
                else -> R.drawable.info_circle_fill
            }
        }

        /**
         * The colour of a document alert, for the same types as getAlertImageOfDocument.
         */
        fun getAlertColorOfDocument(context: Context, type: String): Int {
            val color = when (type) {
                "ERR" -> R.color.colorError
                "WAR" -> R.color.colorWarning
                "SUC" -> R.color.colorSuccess
                else -> R.color.colorInfo
            }
            return ContextCompat.getColor(context, color)
        }

        /**
         * The warning of a document about to expire: "today" for 0 days, else the days left.
         */
        fun recoverExpiredTextDays(days: Int): String {
            return if (days == 0) {
                localized("mobile.profile.documentationExpiresToday")
            } else {
                "${localized("mobile.profile.documentationExpiresIn")} $days ${localized(if (days == 1) "common.day" else "common.days")}"
            }
        }

        fun setAlphaAnimation(fromAlpha: Float, toAlpha: Float, duration: Long): AlphaAnimation {
            return AlphaAnimation(fromAlpha, toAlpha).apply {
                this.duration = duration
                fillAfter = true
            }
        }

        /**
         * Paints the navigation bar with the colour resource of the given name; an unknown name
         * leaves it as it is.
         */
        fun setColorNavigationButtonBar(window: Window, context: Context, colorName: String) {
            val color = context.resources.getIdentifier(colorName, "color", context.packageName)
            if (color != 0) {
                window.navigationBarColor = ContextCompat.getColor(context, color)
            }
        }

        fun setWhiteNavigationBar(dialog: Dialog, context: Context) {
            dialog.window?.navigationBarColor = Color.WHITE
        }
    }
}
