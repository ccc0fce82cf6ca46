/*
 * Minimal holder for an optional license type code; unlike its sibling models, it is not
 * Serializable.
 */
package com.melledor.core.models

data class DrivingLicenseType(
    val code: String?
)
