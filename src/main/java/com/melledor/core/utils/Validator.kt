/*
 * Validates form input with regular expressions and compares paired email or password fields. On a
 * mismatch it writes a translated error onto the second field's layout, and on a match it clears
 * it. Each pattern is compiled on every call and must match the whole string.
 */
package com.melledor.core.utils

import com.melledor.core.utils.JsonUtil.Companion.getTranslationIfExists
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class Validator {

    companion object {

        fun isEmailValid(email: String): Boolean {
            return Pattern.compile(
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE
            ).matcher(email).matches()
        }

        /**
         * Lookaheads demand a digit, a letter (CASE_INSENSITIVE makes both letter checks accept
         * either case), one listed symbol, and no whitespace, plus eight or more characters, so
         * "abcdef1!" passes.
         */
        fun isPasswordValid(password: String): Boolean {
            return Pattern.compile(
                "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[-@_.¡¿?#\$%!^&+=])(?=\\S+$).{8,}",
                Pattern.CASE_INSENSITIVE
            ).matcher(password).matches()
        }

        /**
         * The concatenation gives .{8,}, which accepts any eight or more characters other than
         * line terminators, so "abc" fails.
         */
        fun isSimplePasswordValid(password: String): Boolean {
            return Pattern.compile(
                "." + "{8,}",
                Pattern.CASE_INSENSITIVE
            ).matcher(password).matches()
        }

        /**
         * Requires exactly four ASCII digits: "0042" passes, while "42" and "00420" fail.
         */
        fun isPinValid(pin: String): Boolean {
            return Pattern.compile(
                "^[0-9]{4}$"
            ).matcher(pin).matches()
        }

        /**
         * Compares exactly and case-sensitively, clearing the error on a match, so calling it
         * again after an edit refreshes the field's state.
         */
        fun emailsAreEquals(firstField: String, secondField: String, secondFieldInput: TextInputLayout): Boolean {
            if (firstField == secondField) {
                secondFieldInput.error = null
                return true
            } else {
                secondFieldInput.error = getTranslationIfExists("errors.differentEmails")
            }
            return false
        }

        fun passwordsAreEquals(firstField: String, secondField: String, secondFieldInput: TextInputLayout): Boolean {
            if (firstField == secondField) {
                secondFieldInput.error = null
                return true
            } else {
                secondFieldInput.error = getTranslationIfExists("errors.passwordsNotMatch")
            }
            return false
        }


    }
}
