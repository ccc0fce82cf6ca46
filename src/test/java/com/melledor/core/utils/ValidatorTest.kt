/*
 * Checks Validator's email, password and PIN rules, pairing one accepted value with rejected
 * values that each break one trait.
 */
package com.melledor.core.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the login, registration and profile forms rest on. */
class ValidatorTest {

    @Test
    fun emailNeedsUserDomainAndTopLevelDomain() {
        assertTrue(Validator.isEmailValid("ana.garcia@example.com"))
        // A domain with no dot fails, and so does a space in the user part.
        assertFalse(Validator.isEmailValid("ana.garcia@example"))
        assertFalse(Validator.isEmailValid("ana garcia@example.com"))
    }

    @Test
    fun passwordNeedsDigitLetterSymbolAndEightCharacters() {
        assertTrue(Validator.isPasswordValid("Secret-123"))
        // Secret123 lacks only the symbol, Se-1 only the length, and Secret -123 has every part
        // yet fails for the space.
        assertFalse(Validator.isPasswordValid("Secret123"))
        assertFalse(Validator.isPasswordValid("Se-1"))
        assertFalse(Validator.isPasswordValid("Secret -123"))
    }

    @Test
    fun pinIsExactlyFourDigits() {
        // A leading zero stays valid, so the PIN is judged as text of four digits rather than as a
        // number.
        assertTrue(Validator.isPinValid("0420"))
        assertFalse(Validator.isPinValid("042"))
        assertFalse(Validator.isPinValid("04a0"))
    }
}
