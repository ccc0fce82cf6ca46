/*
 * Wraps a nullable, mutable code that lint restricts to IdentificationCode constants.
 */
package com.melledor.core.models

data class IdentificationType(
    @IdentificationCode
    var code: String?
)
